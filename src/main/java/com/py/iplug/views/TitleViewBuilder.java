/*
 * Finds a screen's title text and back button once, then lets the screen set the title and the
 * back action on them.
 */
package com.py.iplug.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdetia.dualiplugp2.R;

/**
 * The title bar of a screen: title text (R.id.title_text) and back button (R.id.title_back).
 */
public class TitleViewBuilder {

    private TextView titleText;
    private ImageView titleBack;

    /**
     * Build this after setContentView: findViewById returns null for an id the layout lacks, and
     * the matching setter would then throw.
     */
    public TitleViewBuilder(Activity activity) {
        titleText = activity.findViewById(R.id.title_text);
        titleBack = activity.findViewById(R.id.title_back);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        titleBack.setOnClickListener(listener);
    }
}
