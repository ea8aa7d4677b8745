package com.py.iplug.views;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdetia.dualiplugp2.R;

/**
 * The title bar of a screen: title text (R.id.title_text) and back button (R.id.title_back).
 * Screens without a title bar lack both views, and then the setters do nothing.
 */
public class TitleViewBuilder {

    private TextView titleText;
    private ImageView titleBack;

    public TitleViewBuilder(Activity activity) {
        titleText = activity.findViewById(R.id.title_text);
        titleBack = activity.findViewById(R.id.title_back);
    }

    public void setTitleText(String text) {
        if (titleText != null) {
            titleText.setText(text);
        }
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        if (titleBack != null) {
            titleBack.setOnClickListener(listener);
        }
    }
}
