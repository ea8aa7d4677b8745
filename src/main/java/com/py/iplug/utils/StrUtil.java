package com.py.iplug.utils;

/**
 * String checks.
 */
public class StrUtil {

    /**
     * True when the text is not null and not empty (after trimming, when trim is true).
     */
    public static boolean isNotEmpty(String text, boolean trim) {
        if (text == null) {
            return false;
        }
        return !(trim ? text.trim() : text).isEmpty();
    }
}
