package com.py.iplug.ui.menu.disc;

import com.py.iplug.ui.menu.mediaBottom.MediaBottomContract;

/**
 * Contract of the disc playback screen: the track title and an "artist / album" line.
 */
public interface DiscContract {
    interface View extends MediaBottomContract.View {
        void setTitle(String title);

        void setAlbumArtist(String albumArtist);

        String getTitles();

        String getAlbumArtists();
    }

    interface Presenter {
    }
}
