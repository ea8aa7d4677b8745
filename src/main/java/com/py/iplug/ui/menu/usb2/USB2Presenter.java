/*
 * Track presenter fixed to the second USB source. It passes SMode.MODE_USB2 to TrackPresenter and
 * inherits all its behaviour.
 */
package com.py.iplug.ui.menu.usb2;

import com.py.iplug.model.parser.SMode;
import com.py.iplug.ui.menu.mediaBottom.TrackPresenter;

public class USB2Presenter extends TrackPresenter<USB2Contract.View> implements USB2Contract.Presenter {
    public USB2Presenter() {
        super(SMode.MODE_USB2);
    }
}
