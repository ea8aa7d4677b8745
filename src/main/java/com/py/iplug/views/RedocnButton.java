/*
 * A Button subclass with no behaviour of its own: each constructor only passes its arguments to
 * the matching Button constructor, so it acts as a plain Button.
 */
package com.py.iplug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button used for the Redocn-styled buttons of the layouts.
 */
public class RedocnButton extends Button {

    public RedocnButton(Context context) {
        super(context);
    }

    public RedocnButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedocnButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
