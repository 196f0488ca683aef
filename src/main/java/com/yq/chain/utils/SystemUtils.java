/*
 * Hides and shows the soft keyboard and opens the dial and SMS screens. The keyboard helpers need
 * a window token, taken from the focused view or from the given EditText. The dial and SMS helpers
 * trim the number, build a tel: or smsto: Intent and hand it to start, which adds NEW_TASK outside
 * an Activity and logs when no app can take the Intent.
 */
package com.yq.chain.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.yq.chain.base.BaseActivity;

/**
 * 软键盘、拨号、短信
 */
public class SystemUtils {

    /**
     * 隐藏当前界面的软键盘；BaseActivity 交给它自己的 hideSoftKeyBoard
     */
    public static void hideInputWindow(Context context) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideSoftKeyBoard();
            return;
        }
        // Only an Activity has a focused view whose window token can close the keyboard, so any
        // other context is ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused there is no window token, so the call is skipped.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏某个输入框（如对话框中的）弹出的软键盘
     */
    public static void hideSoftInput(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 输入框获取焦点并弹出软键盘；对话框刚显示时窗口还没拿到焦点，所以稍后再弹
     */
    public static void showInputWindow2(final EditText editText) {
        if (editText == null) {
            return;
        }
        // Focus is taken at once, so the delayed showSoftInput finds this view already focused.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 200);
    }

    /**
     * 打开拨号界面并填好号码（不需要拨打电话权限，由用户在拨号界面确认）
     */
    public static void callPhone(Context context, String phone) {
        // A blank number returns before any Intent is built, so the dialer never opens empty.
        if (context == null || StringUtils.isEmpty(phone)) {
            return;
        }
        // Trimming keeps stray spaces out of the Uri; for example, " 123 " becomes tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        start(context, intent);
    }

    /**
     * 打开短信界面，收件人为该号码
     */
    public static void sendSmsWithNumber(Context context, String phone) {
        if (context == null || StringUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone.trim()));
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an Activity from a non-Activity context, such as an Application, needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("no activity for " + intent);
        }
    }
}
