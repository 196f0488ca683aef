/*
 * Shows a centred toast through the ToastUtils library.
 */
package com.yq.chain.utils;

import android.content.Context;
import android.view.Gravity;

import com.hjq.toast.ToastUtils;

/**
 * 提示，与 BaseActivity.toast 相同：居中显示
 */
public class MyToastUtils {

    public static void show(Context context, String msg) {
        // Gravity is reapplied on each call; null messages print as null.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show("" + msg);
    }
}
