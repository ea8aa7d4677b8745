package com.py.iplug.ui.menu.auxin;

import com.py.iplug.ui.menu.mediaBottom.MediaBottomContract;

/**
 * Contract of the AUX IN screen: the media bar only, no controls of its own.
 */
public interface AUXINContract {
    interface View extends MediaBottomContract.View {
    }

    interface Presenter {
    }
}
