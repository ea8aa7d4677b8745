package com.py.iplug.ui.menu.usb;

import com.py.iplug.ui.menu.mediaBottom.MediaBottomContract;

/**
 * Contract of the USB playback screen: the track title and an "artist / album" line.
 */
public interface USBContract {
    interface View extends MediaBottomContract.View {
        void setTitle(String title);

        void setAlbumArtist(String albumArtist);

        String getTitles();

        String getAlbumArtists();
    }

    interface Presenter {
    }
}
