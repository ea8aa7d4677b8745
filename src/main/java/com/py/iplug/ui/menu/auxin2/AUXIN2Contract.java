package com.py.iplug.ui.menu.auxin2;

import com.py.iplug.ui.menu.mediaBottom.MediaBottomContract;

/**
 * Contract of the AUX IN 2 screen: the media bar only, no controls of its own.
 */
public interface AUXIN2Contract {
    interface View extends MediaBottomContract.View {
    }

    interface Presenter {
    }
}
