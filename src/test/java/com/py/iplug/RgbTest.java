/*
 * Drives the RGB screen against the HeadUnit and checks the frames it writes. Each frame is group,
 * command, data length, then data, and every frame here is in the system group 0x0A. A colour
 * button and a release on the wheel both send command 0x59 with three colour bytes. The auto
 * switch sends 0x5B with one on/off byte and toggles its own selected state.
 */
package com.py.iplug;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.ui.rgb.RGBActivity;
import com.py.iplug.views.ColorPickerView;

import org.junit.Test;

/** RGB lighting, opened from the main menu of a head unit that reports RGB. */
public class RgbTest extends AppRun {

    @Test
    public void colourButtonSendsItsColour() {
        openRgb();
        host.click(R.id.btnOrange);
        assertArrayEquals(new byte[]{0x0A, 0x59, 3, (byte) 255, (byte) 165, 0}, headUnit.getLastWrite());
    }

    @Test
    public void releaseOnTheWheelSendsTheColourThereAndMovesTheMarker() {
        openRgb();
        ColorPickerView wheel = host.top().findViewById(R.id.colorPickerView);
        // Straight below the centre, at the edge: a quarter turn clockwise from red.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight();
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle();
        assertArrayEquals(new byte[]{0x0A, 0x59, 3, (byte) 128, (byte) 255, 0}, headUnit.getLastWrite());
        View marker = host.top().findViewById(R.id.img_picker);
        // The marker's centre, in its parent's coordinates, must land within 1 pixel of the touch
        // point offset by the wheel's left and top edges.
        assertEquals(wheel.getLeft() + x, marker.getX() + marker.getWidth() / 2f, 1);
        assertEquals(wheel.getTop() + y, marker.getY() + marker.getHeight() / 2f, 1);
    }

    @Test
    public void autoOnThenOff() {
        openRgb();
        host.click(R.id.auto);
        assertArrayEquals(new byte[]{0x0A, 0x5B, 1, 1}, headUnit.getLastWrite());
        assertTrue(host.top().findViewById(R.id.auto).isSelected());
        host.click(R.id.auto);
        assertArrayEquals(new byte[]{0x0A, 0x5B, 1, 0}, headUnit.getLastWrite());
        assertFalse(host.top().findViewById(R.id.auto).isSelected());
    }

    private void openRgb() {
        // Set first, so the unit reports RGB lighting and accepts mode 0x0D before the main menu
        // is opened.
        headUnit.setRgb(true);
        assertEquals(RGBActivity.class, openMode("RGB").getClass());
    }
}
