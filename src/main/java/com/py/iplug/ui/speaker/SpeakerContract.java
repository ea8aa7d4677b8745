/*
 * Splits the speaker screen into a passive view and a presenter: the presenter's on* methods take
 * the user's taps, and the view's setters take what to display, values as ready-made text and bar
 * positions as ints. The mid, zone and fader rows also have their own visibility setters, which
 * take an int state.
 */
package com.py.iplug.ui.speaker;

import com.py.iplug.baseic.BaseView;

/**
 * Contract of the speaker settings screen: EQ preset, bass/middle/treble, balance/fader, loudness,
 * mute and zones.
 */
public interface SpeakerContract {
    /**
     * Bass, mid and treble each take a value text, a maximum and separate left and right progress
     * values; balance and fader take the text and left and right progress, with no maximum.
     */
    interface View extends BaseView {
        void selectZone1(boolean fgSelected);

        void selectZone2(boolean fgSelected);

        /**
         * Unlike the select* flags, which are named for selection, this flag is named for hiding.
         */
        void setMuteVisibility(boolean fgHide);

        void setZoneLayoutVisibility(int State);

        void selectLoudness(boolean fgSelected);

        void selectMute(boolean fgSelected);

        void setTypeNo(String no);

        void setBassValue(String bass);

        void setBassMax(int bassMax);

        void setBassProgressLeft(int progressLeft);

        void setBassProgressRight(int progressRight);

        void setMidVisibility(int state);

        void setMid(String Mid);

        void setMidMax(int MidMax);

        void setMidProgressLeft(int MidProgressLeft);

        void setMidProgressRight(int MidProgressRight);

        void Treble(String Treble);

        void setTrebleMax(int TrebleMax);

        void setTrebleProgressLeft(int TrebleProgressLeft);

        void setTrebleProgressRight(int TrebleProgressRight);

        void Balance(String Balance);

        void setBalanceProgressLeft(int BalanceProgressLeft);

        void setBalanceProgressRight(int BalanceProgressRight);

        void Fader(String Fader);

        void setFaderProgressLeft(int FaderProgressLeft);

        void setFaderProgressRight(int FaderProgressRight);

        void setFaderLayoutVisibility(int State);
    }

    /**
     * Up and Down come in pairs for each stepped value; loudness, mute and beep are single taps,
     * and onZone takes a selection flag.
     */
    interface Presenter {
        void onZone(int SelectFlag);

        void onTypeNoUp();

        void onTypeNoDown();

        void onBassUp();

        void onBassDown();

        void onMinUp();

        void onMinDown();

        void onTrebleUp();

        void onTrebleDown();

        void onBalanceUp();

        void onBalanceDown();

        void onFaderUp();

        void onFaderDown();

        void onLoudness();

        void onMute();

        void onBeep();

        /**
         * Called when the screen goes away, so an implementation can release what it holds.
         */
        void onDestroy();
    }
}
