/*
 * Builds a centred input dialog once in the constructor, and callers can set its title and text
 * before show(). show() selects any existing text and raises the keyboard. Each button reports
 * through the optional EditDialogListen, hides the keyboard and closes the dialog. The Dialog
 * object is kept, so the same manager can be shown again with the last text still in the field.
 */
package com.yq.chain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;

/**
 * Centred dialog with a title and one input field. OK passes the trimmed text (possibly empty)
 * to the listener and closes; cancel tells the listener and closes. With isEditNum the field
 * takes digits only.
 */
public class EditDialogManager implements OnClickListener {

    private Context context;
    private Dialog dialog;
    private Button ok, cancel;
    private EditText edt;
    private TextView title;
    private boolean isEditNum;
    /**
     * Optional; while it is null, both buttons still hide the keyboard and close the dialog
     * without telling anyone.
     */
    private EditDialogListen dao;

    public interface EditDialogListen {

        public void okEditClickListen(String text);

        public void cancleEditClickListen();
    }

    public void setEditDialogListen(EditDialogListen dao) {
        this.dao = dao;
    }

    public EditDialogManager(Context context, boolean isEditNum) {
        this.context = context;
        this.isEditNum = isEditNum;
        // initDialog has to run first, because initView looks up its widgets inside the dialog's
        // content view.
        initDialog();
        initView();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.YQ_my_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yq_edit_dialog_layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is the screen width less 100 pixels (not dp), e.g. a 1080 px screen gives
            // a 980 px dialog.
            lp.width = displayMetrics.widthPixels - 100;
            window.setAttributes(lp);
        }
    }

    private void initView() {
        title = (TextView) dialog.findViewById(R.id.title);
        edt = (EditText) dialog.findViewById(R.id.edt);
        ok = (Button) dialog.findViewById(R.id.ok);
        cancel = (Button) dialog.findViewById(R.id.cancel);
        if (isEditNum) {
            edt.setSingleLine(true);
            edt.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Numeric mode: one line, digit keyboard and at most 10 characters.
            edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Both setters do nothing if the views were not found in the layout.
     */
    public void setDialogTitle(String message) {
        if (title != null) {
            title.setText(message);
        }
    }

    /**
     * Pre-fills the field; the value is not trimmed here, only when OK reads it back.
     */
    public void setDialogContant(String message) {
        if (edt != null) {
            edt.setText(message);
        }
    }

    /**
     * The current text is selected so that typing replaces it, and the keyboard is asked for.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        if (!StringUtils.checkTextIsEmpty(edt)) {
            edt.selectAll();
        }
        SystemUtils.showInputWindow2(edt);
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (dao != null) {
                    dao.cancleEditClickListen();
                }
                // The listener runs before the keyboard is hidden and the dialog closed, so the
                // dialog is still showing during its callback.
                SystemUtils.hideSoftInput(context, edt);
                dismiss();
                break;
            case R.id.ok:
                // Trimmed, so e.g. "  12 " is reported as "12" and a blank field as an empty
                // string.
                String text = edt.getText().toString().trim();
                if (dao != null) {
                    dao.okEditClickListen(text);
                }
                SystemUtils.hideSoftInput(context, edt);
                dismiss();
                break;
            default:
                break;
        }
    }

}
