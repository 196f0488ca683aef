/* Stand-in for the hjq Toast library (com.hjq.toast): shows texts with android.widget.Toast, one at a time, on the main
   thread, with the gravity last set. */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static Handler handler;
    private static Toast current;
    private static boolean hasGravity;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
        handler = new Handler(Looper.getMainLooper());
    }

    /** Applies to every later toast. */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.hasGravity = true;
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void show(final CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    private static void showNow(CharSequence text) {
        if (current != null) {
            current.cancel();
        }
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // This stub uses the platform's default toast look. The real library draws the text in its
        // own styled view.
        current = Toast.makeText(application, text, duration);
        if (hasGravity) {
            current.setGravity(gravity, xOffset, yOffset);
        }
        current.show();
    }
}
