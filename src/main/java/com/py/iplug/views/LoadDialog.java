package com.py.iplug.views;

import android.app.Dialog;

/**
 * The waiting dialog. At most one is current; clear() dismisses it.
 */
public class LoadDialog {

    private static Dialog current;

    /**
     * Dismisses the current dialog, if any.
     */
    public static void clear() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }
}
