package com.py.iplug.ui.menu.usb;

import com.py.iplug.ui.menu.mediaBottom.TrackContract;

/**
 * Contract of the USB playback screen: the track title and an "artist / album" line.
 */
public interface USBContract {
    interface View extends TrackContract.View {
    }

    interface Presenter {
    }
}
