package com.py.iplug.ui.rgb;

import com.py.iplug.baseic.BaseView;

/**
 * Contract of the RGB lighting screen: preset colours, the wheel's colour and auto mode.
 */
public interface RGBContract {
    interface View extends BaseView {
        void isAutoRGB(boolean bool);
    }

    interface Presenter {
        void onWhite();

        void onCyan();

        void onPurple();

        void onOrange();

        void onRed();

        void onGreen();

        void onBlue();

        /** Takes the wheel's colour in the order the activity hands it over: r, b, g. */
        void onUser(int r, int b, int g);

        void onAuto(boolean on);

        void onDestroy();
    }
}
