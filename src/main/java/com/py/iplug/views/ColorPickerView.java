package com.py.iplug.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Colour wheel: hue goes round the circle (red to the right, then clockwise through yellow, green,
 * cyan, blue and magenta), white at the centre with saturation growing to the edge. A touch gives
 * the colour under the finger (colorChanged while moving, stopColorChanged on release) and moves
 * the marker image there. Touches outside the wheel are taken at its edge.
 */
public class ColorPickerView extends View {

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageView imgPicker;
    private float pickerOffset;
    private onColorChangedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the marker that follows the finger. sizeDp is the marker's size in dp: it is placed
     * half that far left of and above the touch point, so its centre sits on the point.
     */
    public void setImgPicker(Activity activity, ImageView imgPicker, int sizeDp) {
        this.imgPicker = imgPicker;
        this.pickerOffset = sizeDp * activity.getResources().getDisplayMetrics().density / 2;
    }

    public void setColorChangedListener(onColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        float radius = Math.min(w, h) / 2f;
        huePaint.setShader(new SweepGradient(cx, cy, HUES, null));
        if (radius > 0) {
            whitePaint.setShader(new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF,
                    Shader.TileMode.CLAMP));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, huePaint);
        canvas.drawCircle(cx, cy, radius, whitePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] point = clampToWheel(event.getX(), event.getY());
        int color = colorAt(point[0], point[1]);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                moveMarker(point[0], point[1]);
                if (listener != null) {
                    listener.colorChanged(r, g, b);
                }
                break;
            case MotionEvent.ACTION_UP:
                moveMarker(point[0], point[1]);
                if (listener != null) {
                    listener.stopColorChanged(r, g, b);
                }
                break;
        }
        return true;
    }

    /**
     * The colour (opaque ARGB) at a point of this view, from the point and the view's size only:
     * hue from the angle round the centre (0 to the right, growing clockwise), saturation from the
     * distance to the centre over the radius (1 at and beyond the edge), full brightness.
     */
    private int colorAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float saturation = radius > 0 ? Math.min((float) Math.hypot(dx, dy) / radius, 1f) : 0f;
        double hue = Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0) {
            hue += 360;
        }
        // HSV to RGB with value 1: the hue's sector gives the largest, middle and smallest parts.
        double sector = hue / 60;
        double middle = saturation * (1 - Math.abs(sector % 2 - 1));
        double min = 1 - saturation;
        double r, g, b;
        switch ((int) sector % 6) {
            case 0:
                r = 1;
                g = middle + min;
                b = min;
                break;
            case 1:
                r = middle + min;
                g = 1;
                b = min;
                break;
            case 2:
                r = min;
                g = 1;
                b = middle + min;
                break;
            case 3:
                r = min;
                g = middle + min;
                b = 1;
                break;
            case 4:
                r = middle + min;
                g = min;
                b = 1;
                break;
            default:
                r = 1;
                g = min;
                b = middle + min;
                break;
        }
        return Color.rgb((int) Math.round(r * 255), (int) Math.round(g * 255),
                (int) Math.round(b * 255));
    }

    /**
     * Brings a point outside the wheel back onto its edge, on the line to the centre.
     */
    private float[] clampToWheel(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float distance = (float) Math.hypot(x - cx, y - cy);
        if (distance > radius && distance > 0) {
            x = cx + (x - cx) * radius / distance;
            y = cy + (y - cy) * radius / distance;
        }
        return new float[]{x, y};
    }

    /**
     * Centres the marker on the point, in the coordinates of the marker's parent.
     */
    private void moveMarker(float x, float y) {
        if (imgPicker == null) {
            return;
        }
        int[] wheel = new int[2];
        int[] parent = new int[2];
        getLocationInWindow(wheel);
        ((View) imgPicker.getParent()).getLocationInWindow(parent);
        imgPicker.setX(wheel[0] - parent[0] + x - pickerOffset);
        imgPicker.setY(wheel[1] - parent[1] + y - pickerOffset);
    }

    public interface onColorChangedListener {
        void stopColorChanged(int r, int g, int b);

        void colorChanged(int r, int g, int b);
    }
}
