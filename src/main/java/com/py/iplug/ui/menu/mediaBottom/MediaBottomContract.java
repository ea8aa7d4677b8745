/*
 * Declares the media bar that each playback screen's view extends: the volume bar and its maximum,
 * mute, play/pause, and prev/next with their pressed states, plus the presenter calls these
 * controls make.
 */
package com.py.iplug.ui.menu.mediaBottom;

import android.view.MotionEvent;
import android.widget.SeekBar;

import com.py.iplug.baseic.BaseView;

/**
 * Contract of the media bar shared by the playback screens (volume, mute, play/pause, prev/next).
 */
public interface MediaBottomContract {
    interface View extends BaseView {
        void setVolProgress(int progress);

        void setVolMax(int max);

        void setMuteBackgroundResource(int resId);

        void setPlayPause(int resId);

        void setPrevPressed(boolean pressed);

        void setNextPressed(boolean pressed);
    }

    interface Presenter {
        void requestNext();

        /**
         * Next and prev each have a short request and a long-press pair: a down call, and an up
         * call that is given the MotionEvent; both calls return a boolean.
         */
        boolean requestLongNextDown();

        boolean requestLongNextUp(MotionEvent event);

        void requestPrev();

        boolean requestLongPrevDown();

        boolean requestLongPrevUp(MotionEvent event);

        void requestPlayPause();

        void requestMute();

        void requestPlayingState();

        void requestVolUp();

        void requestVolDown();

        /**
         * These two take the arguments of Android's SeekBar.OnSeekBarChangeListener callbacks,
         * where fromUser tells a touch from a change made in code.
         */
        void onVolProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onVolStopTrackingTouch(SeekBar seekBar);
    }
}
