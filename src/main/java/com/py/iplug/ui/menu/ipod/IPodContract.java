/*
 * Declares the iPod playback screen on top of the shared media bar. The track texts, file count,
 * repeat, intro and random states and both play times reach the view as ready strings, and the
 * presenter has one request for each of these items plus one for the play position.
 */
package com.py.iplug.ui.menu.ipod;

import com.py.iplug.ui.menu.mediaBottom.MediaBottomContract;

/**
 * Contract of the iPod playback screen: track texts, play time and the repeat/random/intro options.
 */
public interface IPodContract {
    interface View extends MediaBottomContract.View {
        void setTitle(String title);

        void setAlbumArtist(String albumArtist);

        void setFileCount(String fileCount);

        void setRepeat(String repeat);

        void setIntro(String intro);

        void setRandom(String random);

        void setTotalTime(String totalTime);

        void setCurrTime(String currTime);

        void setPlayProgress(int progress);
    }

    interface Presenter {
        void requestPlayProgress(int progress);

        void requestTitleInfo();

        void requestFileCount();

        void requestTime();

        void requestRepeat();

        void requestRandom();

        void requestIntro();
    }
}
