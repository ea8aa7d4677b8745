/*
 * Looks up the media bar's widgets once, in the constructor, and then lets the screen attach click
 * listeners and reach the widgets whose state changes. An id the layout lacks leaves its field
 * null; that button's setter then throws and its getter returns null.
 */
package com.py.iplug.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.obdetia.dualiplugp2.R;

/**
 * The media bar of a screen: volume down/up, play, previous, next, power and settings buttons and
 * the volume SeekBar.
 */
public class ButtomViewBuilder {

    private ImageView ivDown;
    private ImageView ivUp;
    private ImageView ivPlay;
    private ImageView ivPrev;
    private ImageView ivNext;
    private ImageView ivPower;
    private ImageView ivSetting;
    private SeekBar seekBar;

    /**
     * Call this after the activity's setContentView, because before it findViewById finds nothing
     * and every field stays null.
     */
    public ButtomViewBuilder(Activity activity) {
        ivDown = activity.findViewById(R.id.iv_down);
        ivUp = activity.findViewById(R.id.iv_up);
        ivPlay = activity.findViewById(R.id.iv_play);
        ivPrev = activity.findViewById(R.id.iv_prev);
        ivNext = activity.findViewById(R.id.iv_next);
        ivPower = activity.findViewById(R.id.iv_power);
        ivSetting = activity.findViewById(R.id.iv_setting);
        seekBar = activity.findViewById(R.id.sb_volume);
    }

    /**
     * Each setter replaces any listener set earlier on that button, since a view holds one click
     * listener.
     */
    public void setDownOnClickListener(View.OnClickListener listener) {
        ivDown.setOnClickListener(listener);
    }

    public void setUpOnClickListener(View.OnClickListener listener) {
        ivUp.setOnClickListener(listener);
    }

    public void setPlayOnClickListener(View.OnClickListener listener) {
        ivPlay.setOnClickListener(listener);
    }

    public void setPrevOnClickListener(View.OnClickListener listener) {
        ivPrev.setOnClickListener(listener);
    }

    public void setNextOnClickListener(View.OnClickListener listener) {
        ivNext.setOnClickListener(listener);
    }

    public void setPowerOnClickListener(View.OnClickListener listener) {
        ivPower.setOnClickListener(listener);
    }

    public void setSettOnClickListener(View.OnClickListener listener) {
        ivSetting.setOnClickListener(listener);
    }

    /**
     * Only down, prev, next, play and the SeekBar have getters; the up, power and setting buttons
     * are reached only through their listener setters.
     */
    public ImageView getIvDown() {
        return ivDown;
    }

    public ImageView getIvPrev() {
        return ivPrev;
    }

    public ImageView getIvNext() {
        return ivNext;
    }

    public ImageView getIvPlay() {
        return ivPlay;
    }

    /**
     * There is no setter here for the volume SeekBar's change listener, so the caller sets it on
     * the bar this getter returns.
     */
    public SeekBar getSeekBar() {
        return seekBar;
    }
}
