package com.py.iplug.utils;

import com.py.iplug.baseic.IPlugApplication;

/**
 * Small helpers for the app's package name and the head unit's text fields.
 */
public class CommandUtils {

    public static String getAppPackageName() {
        return IPlugApplication.getContext().getPackageName();
    }

    /**
     * Drops the zero characters that pad fixed-size text fields and trims the rest. Null stays
     * null.
     */
    public static String messyCode(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\u0000", "").trim();
    }
}
