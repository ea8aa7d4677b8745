/*
 * Reads and writes string settings in one private preferences file. The file is looked up through
 * the application context on every call, so no caller holds a reference.
 */
package com.py.iplug.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.py.iplug.baseic.IPlugApplication;

/**
 * Strings kept in the application's one preferences file.
 */
public class SharedPreUtils {
    private static final String FILE_NAME = "iplug_config";

    private static SharedPreferences preferences() {
        return IPlugApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    /**
     * apply() writes to disk in the background; a getString right after it already sees the new
     * value.
     */
    public static void saveString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
