package com.py.iplug.baseic;

import android.content.Context;

/**
 * What a presenter may ask of its screen: the screen as a Context, and closing it.
 */
public interface BaseView {

    Context getContext();

    void finishs();
}
