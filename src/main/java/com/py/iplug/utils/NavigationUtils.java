package com.py.iplug.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the phone's navigation app.
 */
public class NavigationUtils {
    private static final String WAZE = "com.waze";
    private static final String GOOGLE_MAPS = "com.google.android.apps.maps";

    public static void startWaziApp(Context context) {
        startApp(context, WAZE);
    }

    public static void startGoogleApp(Context context) {
        startApp(context, GOOGLE_MAPS);
    }

    /**
     * Starts the app's launch activity (the launch intent starts a new task); throws when the app is not installed.
     */
    private static void startApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            throw new IllegalStateException(packageName + " is not installed");
        }
        context.startActivity(intent);
    }
}
