package com.py.iplug.ui.rgb;

import com.py.iplug.baseic.BasePresenterImpl;
import com.py.iplug.model.parser.ControlParser;

/**
 * Presenter of the RGB lighting screen. Each colour goes to the head unit as system request 0x59
 * [r, g, b]; auto mode as 0x5B [1/0].
 */
public class RGBPresenter extends BasePresenterImpl<RGBContract.View> implements RGBContract.Presenter {

    @Override
    public void onWhite() {
        sendColor(255, 255, 255);
    }

    @Override
    public void onCyan() {
        sendColor(0, 255, 255);
    }

    @Override
    public void onPurple() {
        sendColor(128, 0, 128);
    }

    @Override
    public void onOrange() {
        sendColor(255, 165, 0);
    }

    @Override
    public void onRed() {
        sendColor(255, 0, 0);
    }

    @Override
    public void onGreen() {
        sendColor(0, 255, 0);
    }

    @Override
    public void onBlue() {
        sendColor(0, 0, 255);
    }

    /**
     * The activity passes the wheel's colour as (r, b, g); the bytes still go out as r, g, b.
     */
    @Override
    public void onUser(int r, int b, int g) {
        sendColor(r, g, b);
    }

    @Override
    public void onAuto(boolean on) {
        ControlParser.getInstance().system().request((byte) 0x5B, (byte) (on ? 1 : 0));
        mView.isAutoRGB(on);
    }

    @Override
    public void onDestroy() {
        // Nothing to release: the presenter holds no timers or receivers.
    }

    private void sendColor(int r, int g, int b) {
        ControlParser.getInstance().system().request((byte) 0x59, (byte) r, (byte) g, (byte) b);
    }
}
