package com.py.iplug.ui.menu.usb2;

import com.py.iplug.ui.menu.mediaBottom.MediaBottomContract;

/**
 * Contract of the second USB playback screen: the track title and an "artist / album" line.
 */
public interface USB2Contract {
    interface View extends MediaBottomContract.View {
        void setTitle(String title);

        void setAlbumArtist(String albumArtist);

        String getTitles();

        String getAlbumArtists();
    }

    interface Presenter {
    }
}
