/*
 * Thin logging wrapper that joins the tag and message and forwards them to the LogUtils method of
 * the same level, gated by one constant flag.
 */
package com.yq.chain.utils;

/**
 * 日志
 */
public class Logger {
    /**
     * A compile-time constant, so turning logging off needs a rebuild.
     */
    private final static boolean LOG_ENABLE = true;

    public static void i(final String TAG, final String msg) {
        if (LOG_ENABLE) {
            // Tag and message are joined with no separator, e.g. tag "A:" and msg "x" log "A:x".
            LogUtils.i(TAG + msg);
        }
    }

    public static void v(final String TAG, final String msg) {
        if (LOG_ENABLE) {
            LogUtils.v(TAG + msg);
        }

    }

    public static void d(final String TAG, final String msg) {
        if (LOG_ENABLE) {
            LogUtils.d(TAG + msg);
        }
    }

    public static void w(final String TAG, final String msg) {
        if (LOG_ENABLE) {
            LogUtils.w(TAG + msg);
        }
    }

    public static void e(final String TAG, final String msg) {
        if (LOG_ENABLE) {
            LogUtils.e(TAG + msg);
        }
    }
}
