package com.py.iplug.ui.menu.usb2;

import com.py.iplug.ui.menu.mediaBottom.TrackContract;

/**
 * Contract of the second USB playback screen: the track title and an "artist / album" line.
 */
public interface USB2Contract {
    interface View extends TrackContract.View {
    }

    interface Presenter {
    }
}
