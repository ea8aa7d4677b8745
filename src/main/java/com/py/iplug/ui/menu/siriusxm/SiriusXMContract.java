package com.py.iplug.ui.menu.siriusxm;

import com.py.iplug.ui.menu.mediaBottom.MediaBottomContract;

/**
 * Contract of the SiriusXM screen: the media bar only, no controls of its own.
 */
public interface SiriusXMContract {
    interface View extends MediaBottomContract.View {
    }

    interface Presenter {
    }
}
