/*
 * Declares the Bluetooth playback screen: a title, an album/artist line and a play/pause icon on
 * top of the shared media bar, plus its own next, previous and play/pause requests.
 */
package com.py.iplug.ui.menu.bt;

import com.py.iplug.ui.menu.mediaBottom.MediaBottomContract;

/**
 * Contract of the Bluetooth playback screen.
 */
public interface BTContract {
    interface View extends MediaBottomContract.View {
        void setTitle(String title);

        void setAlbumArtist(String albumArtist);

        String getAlbumArtist();

        void setPlayPuas(int resId);

        String getTitles();
    }

    interface Presenter {
        void onDestry();

        void requestNext();

        void requestPrev();

        void requestPlayPuas();
    }
}
