/*
 * Keeps a single process-wide dialog whose content view is built in code. show() builds the dialog
 * only when none exists for the given context; otherwise it just updates the message. A show()
 * from another context first dismisses the old dialog. Both show() and dismiss() catch
 * RuntimeException from the window and then drop their references, so after a failure the next
 * show() builds afresh.
 */
package com.yq.chain.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yq.chain.R;

/**
 * The app's one loading dialog: a spinner with a short text over the screen that shows it.
 * show() replaces a dialog still open on another screen; dismiss() closes it and lets the
 * screen go.
 */
public class LoadingDialogUtils {

    /**
     * Created lazily by the synchronized getInstance; the dialog fields themselves are not guarded
     * by that lock.
     */
    private static LoadingDialogUtils instance;

    private Dialog dialog;
    /**
     * The context the current dialog was built with; comparing it by identity is how show()
     * notices a different screen.
     */
    private Context dialogContext;
    /**
     * Assigned by createContent, so it is non-null whenever dialog is.
     */
    private TextView tvMsg;

    private LoadingDialogUtils() {
    }

    public static synchronized LoadingDialogUtils getInstance() {
        if (instance == null) {
            instance = new LoadingDialogUtils();
        }
        return instance;
    }

    /**
     * An empty message shows "加载中...". A null or finishing screen shows nothing.
     */
    public void show(Context context, String msg) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // E.g. null, "" or "   " all become "加载中...", while " ok " is shown untrimmed.
        String text = msg == null || msg.trim().length() == 0 ? "加载中..." : msg;
        if (dialog != null && dialogContext != context) {
            dismiss();
        }
        if (dialog == null) {
            dialogContext = context;
            dialog = new Dialog(context, R.style.YQ_my_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(createContent(context));
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
        }
        tvMsg.setText(text);
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (RuntimeException e) {
            // The screen's window is already gone.
            e.printStackTrace();
            // Forgetting the dialog makes the next show() build a new one instead of reusing this
            // one.
            dialog = null;
            dialogContext = null;
        }
    }

    public void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException e) {
                // The screen's window is already gone.
                e.printStackTrace();
            }
        }
        // Cleared even if dismiss threw, so the old screen is no longer referenced here.
        dialog = null;
        dialogContext = null;
        tvMsg = null;
    }

    private View createContent(Context context) {
        int padding = dp(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(dp(context, 120));
        GradientDrawable bg = new GradientDrawable();
        // Black at alpha 0xCC, about 80% opaque, with 8 dp rounded corners.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp(context, 8));
        layout.setBackgroundDrawable(bg);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        tvMsg = new TextView(context);
        tvMsg.setTextColor(0xFFFFFFFF);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMsg.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(context, 12);
        layout.addView(tvMsg, lp);
        return layout;
    }

    /**
     * Converts dp to whole pixels by truncation, e.g. 20 dp at density 1.5 gives 30 px.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
