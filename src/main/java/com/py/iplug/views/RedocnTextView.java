/*
 * A TextView subclass with no behaviour of its own: each constructor only passes its arguments to
 * the matching TextView constructor, so it acts as a plain TextView.
 */
package com.py.iplug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view used for the Redocn-styled labels of the layouts.
 */
public class RedocnTextView extends TextView {

    public RedocnTextView(Context context) {
        super(context);
    }

    public RedocnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedocnTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
