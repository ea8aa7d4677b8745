/*
 * Colour control screen that passes user input to an RGBPresenter through the inherited mPresenter
 * and gets the auto state back through isAutoRGB. Each preset colour button calls a matching
 * presenter method, and the colour picker forwards a colour through stopColorChanged. The auto
 * button asks for the opposite of its current selected state. The preset buttons also dim while
 * pressed through onTouch.
 */
package com.py.iplug.ui.rgb;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.obdetia.dualiplugp2.R;
import com.py.iplug.baseic.MVPBaseActivity;
import com.py.iplug.views.ColorPickerView;

public class RGBActivity extends MVPBaseActivity<RGBContract.View, RGBPresenter> implements RGBContract.View {

    @BindView(R.id.auto)
    Button auto;
    @BindView(R.id.btnWhite)
    Button btnWhite;
    @BindView(R.id.btnCyan)
    Button btnCyan;
    @BindView(R.id.btnPurple)
    Button btnPurple;
    @BindView(R.id.btnOrange)
    Button btnOrange;
    @BindView(R.id.btnRed)
    Button btnRed;
    @BindView(R.id.btnGreen)
    Button btnGreen;
    @BindView(R.id.btnBlue)
    Button btnBlue;
    @BindView(R.id.img_picker)
    ImageView img_picker;
    @BindView(R.id.colorPickerView)
    ColorPickerView colorPickerView;

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int initViewResId() {
        return R.layout.activity_rgb;
    }

    @Override
    protected RGBPresenter initPresenter() {
        return new RGBPresenter();
    }

    @Override
    protected void initialize() {
        colorPickerView.setImgPicker(this, img_picker, 25);
        // Only stopColorChanged sends a colour; colorChanged is left empty, so colour updates
        // reach the presenter only through the stop callback. The values are passed on in the
        // order r, b, g.
        colorPickerView.setColorChangedListener(new ColorPickerView.onColorChangedListener() {
            @Override
            public void stopColorChanged(int r, int g, int b) {
                mPresenter.onUser(r, b, g);
            }

            @Override
            public void colorChanged(int r, int g, int b) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's onDestroy runs after the activity's own teardown.
        mPresenter.onDestroy();
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        this.finish();
    }

    @OnClick({R.id.btnWhite, R.id.btnCyan, R.id.btnPurple, R.id.btnOrange, R.id.btnRed, R.id.btnGreen, R.id.btnBlue, R.id.auto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnWhite:
                mPresenter.onWhite();
                break;
            case R.id.btnCyan:
                mPresenter.onCyan();
                break;
            case R.id.btnPurple:
                mPresenter.onPurple();
                break;
            case R.id.btnOrange:
                mPresenter.onOrange();
                break;
            case R.id.btnRed:
                mPresenter.onRed();
                break;
            case R.id.btnGreen:
                mPresenter.onGreen();
                break;
            case R.id.btnBlue:
                mPresenter.onBlue();
                break;
            case R.id.auto:
                // The button's selected state is not changed here; it changes only when the
                // presenter calls isAutoRGB, so a click the presenter does not answer leaves the
                // button as it was.
                if (auto.isSelected()) mPresenter.onAuto(false);
                else mPresenter.onAuto(true);
                break;
        }
    }

    @OnTouch({R.id.btnWhite, R.id.btnCyan, R.id.btnPurple, R.id.btnOrange, R.id.btnRed, R.id.btnGreen, R.id.btnBlue})
    public boolean onTouch(View view, MotionEvent event) {
        // Alpha drops to 0.4 on press and returns to 1 on release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.4f);
                break;
            case MotionEvent.ACTION_UP:
                view.setAlpha(1f);
                break;
        }
        // Returning false leaves the event unconsumed, so the click still reaches onViewClicked.
        return false;
    }

    /**
     * Part of RGBContract.View; sets auto's selected state, which the next auto click reads.
     */
    @Override
    public void isAutoRGB(boolean bool) {
        auto.setSelected(bool);
    }
}
