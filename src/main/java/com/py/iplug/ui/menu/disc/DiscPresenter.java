package com.py.iplug.ui.menu.disc;

import com.py.iplug.model.parser.SMode;
import com.py.iplug.ui.menu.mediaBottom.TrackPresenter;

/**
 * Presenter of the disc playback screen: shows the track texts and closes the screen once the head
 * unit leaves disc mode.
 */
public class DiscPresenter extends TrackPresenter<DiscContract.View> implements DiscContract.Presenter {
    public DiscPresenter() {
        super(SMode.MODE_DISC);
    }
}
