/*
 * Declares the radio screen. The view shows the frequency text, its unit, the band name, three
 * seek bars, six preset labels with a selected flag each, and the scan and store states. The
 * presenter sends tune, seek, band, scan, store and preset requests to the head unit.
 */
package com.py.iplug.ui.menu.radio;

import com.py.iplug.ui.menu.mediaBottom.MediaBottomContract;

/**
 * Contract of the radio screen: frequency, band, seek bars, presets, and the tune/seek/preset
 * requests.
 */
public interface RadioContract {
    interface View extends MediaBottomContract.View {
        /**
         * Each takes a View visibility constant; RadioPresenter shows exactly one bar (FM, AM or
         * weather) for the current band and sets the other two to GONE.
         */
        void fmSeekBarVisibility(int visibility);

        void amSeekBarVisibility(int visibility);

        void weatherSeekBarVisibility(int visibility);

        /**
         * RadioPresenter passes a position from 0 to 100 within the band's range, e.g. FM 9770
         * gives 50.
         */
        void fmSeekBarProgress(int progress);

        void amSeekBarProgress(int progress);

        void weatherSeekBarProgress(int progress);

        /**
         * Receives text already formatted by the band: "87.50" for FM 8750, "530" for AM; setFrqHz
         * gets "MHz" or "kHz" to match.
         */
        void setCurrFrq(String frq);

        void setBandType(String band);

        void setFrqHz(String hz);

        void setPresetScan(boolean flag);

        void setAutoStore(boolean flag);

        void setPreset1(String text);

        void setPreset2(String text);

        void setPreset3(String text);

        void setPreset4(String text);

        void setPreset5(String text);

        void setPreset6(String text);

        /**
         * RadioPresenter sets these six from one preset number, so at most one is true, and a
         * preset number of 0 leaves all six false.
         */
        void setSelectP1(boolean flag);

        void setSelectP2(boolean flag);

        void setSelectP3(boolean flag);

        void setSelectP4(boolean flag);

        void setSelectP5(boolean flag);

        void setSelectP6(boolean flag);
    }

    interface Presenter {
        void onDestroy();

        void requestTuneUp();

        void requestTuneDown();

        void requestSeekUp();

        void requestSeekDown();

        void requestBandChange();

        void requestPresetScan();

        void requestAutoStore();

        void requestSelectPreset(int preset);

        void requestPresetSave(int preset);
    }
}
