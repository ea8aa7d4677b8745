/*
 * Forwards to android.util.Log only while the build flag is on, checking it on every call. Each
 * level has a tagged form and a one-argument form that passes TAG to it.
 */
package com.py.iplug.utils;

import android.util.Log;

import com.obdetia.dualiplugp2.BuildConfig;

/**
 * android.util.Log, switched off when BuildConfig.isLogEnable is false. The one-argument forms
 * log under a common tag.
 */
public class LogUtils {
    /**
     * Tag for every message logged through the one-argument methods.
     */
    private static final String TAG = "IPlug";

    public static void d(String tag, String msg) {
        if (BuildConfig.isLogEnable) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.isLogEnable) Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (BuildConfig.isLogEnable) Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.isLogEnable) Log.e(tag, msg);
    }

    /**
     * Delegating here keeps the BuildConfig check in one place per level.
     */
    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }
}
