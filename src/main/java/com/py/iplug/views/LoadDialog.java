package com.py.iplug.views;

/**
 * The waiting dialog. The screens clear it when they close; none of them shows one, so there is
 * nothing to dismiss.
 */
public class LoadDialog {

    public static void clear() {
    }
}
