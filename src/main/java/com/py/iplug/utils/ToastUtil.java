package com.py.iplug.utils;

import android.widget.Toast;

import com.py.iplug.baseic.IPlugApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {

    public static void setToast(String text) {
        Toast.makeText(IPlugApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
