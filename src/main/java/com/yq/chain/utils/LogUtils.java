/*
 * Each method forwards to the matching android.util.Log level under one shared tag, and prints
 * only when the debug flag is on.
 */
package com.yq.chain.utils;

import android.util.Log;

import com.yq.chain.BuildConfig;

/**
 * 日志，统一 TAG；BuildConfig.IS_SHOW_DEBUG 为 false 时不输出
 */
public class LogUtils {
    private static final String TAG = "yq_chain";

    public static void v(String msg) {
        if (BuildConfig.IS_SHOW_DEBUG) {
            // Concatenation turns a null message into the text null, since Log throws on a null
            // message.
            Log.v(TAG, "" + msg);
        }
    }

    public static void d(String msg) {
        if (BuildConfig.IS_SHOW_DEBUG) {
            Log.d(TAG, "" + msg);
        }
    }

    public static void i(String msg) {
        if (BuildConfig.IS_SHOW_DEBUG) {
            Log.i(TAG, "" + msg);
        }
    }

    public static void w(String msg) {
        if (BuildConfig.IS_SHOW_DEBUG) {
            Log.w(TAG, "" + msg);
        }
    }

    public static void e(String msg) {
        if (BuildConfig.IS_SHOW_DEBUG) {
            Log.e(TAG, "" + msg);
        }
    }
}
