package com.py.iplug.ui.menu.mediaBottom;

/**
 * Contract of a track screen with the media bar: the track title and an "artist / album" line.
 */
public interface TrackContract {
    interface View extends MediaBottomContract.View {
        void setTitle(String title);

        void setAlbumArtist(String albumArtist);

        String getTitles();

        String getAlbumArtists();
    }
}
