/*
 * Adds no behaviour of its own: each constructor passes straight to TextView, so any styling comes
 * from the attributes the layouts give it.
 */
package com.py.iplug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view used for the Arial-styled labels of the layouts.
 */
public class ArialTextView extends TextView {

    public ArialTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument constructor.
     */
    public ArialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArialTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
