package com.bz.online.game.utils;

import android.util.Log;

/**
 * Writes the app's log lines to Android's log under one tag.
 */
public class LogUtil {
    public static final String TAG = "BzGame";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
