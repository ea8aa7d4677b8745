package com.py.iplug.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Waiting dialog with a spinner. At most one is current; clear() dismisses it.
 */
public class LoadDialog extends Dialog {

    private static LoadDialog current;

    public LoadDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }

    @Override
    public void show() {
        clear();
        current = this;
        super.show();
    }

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
