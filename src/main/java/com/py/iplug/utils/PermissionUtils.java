package com.py.iplug.utils;

/**
 * Hook that every screen calls with its permission results; the screens handle the results
 * themselves, so it only logs them.
 */
public class PermissionUtils {

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.d("PermissionUtils", "onRequestPermissionsResult-->requestCode:" + requestCode);
    }
}
