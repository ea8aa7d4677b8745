package com.py.iplug.ui.menu.disc;

import com.py.iplug.ui.menu.mediaBottom.TrackContract;

/**
 * Contract of the disc playback screen: the track title and an "artist / album" line.
 */
public interface DiscContract {
    interface View extends TrackContract.View {
    }

    interface Presenter {
    }
}
