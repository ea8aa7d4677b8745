package com.py.iplug.ui.menu.usb;

import com.py.iplug.model.parser.SMode;
import com.py.iplug.ui.menu.mediaBottom.TrackPresenter;

/**
 * Presenter of the USB playback screen: shows the track texts and closes the screen once the head
 * unit leaves USB mode.
 */
public class USBPresenter extends TrackPresenter<USBContract.View> implements USBContract.Presenter {
    public USBPresenter() {
        super(SMode.MODE_USB);
    }
}
