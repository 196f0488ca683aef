/*
 * Builds a centered modal form with name and phone fields and hands the entered values to an
 * AddCustomDialogListen. The constructor creates the Dialog and wires its views. Setters then
 * adjust texts and visibility, and show() opens the form with the name field ready for typing. On
 * OK, onClick validates the input and only then passes the trimmed name and phone to the listener.
 * Both buttons hide the keyboard and dismiss, which also drops the manager's dialog reference.
 */
package com.yq.chain.dialog;

import android.app.Dialog;
import android.content.Context;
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
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;
import com.yq.chain.utils.Validator;

public class AddCustomDialogManager implements OnClickListener {

    private Context context;
    private Dialog dialog;
    private Button ok, cancel;
    /**
     * Optional; each callback call is null-checked, so without a listener clicks still validate
     * and close the dialog.
     */
    private AddCustomDialogListen dao;
    private EditText edtName, edtTel;
    private TextView title;

    public interface AddCustomDialogListen {

        public void cancleEditClickListen();

        public void okEditClickListen(String name, String tel);

    }

    public void setEditDialogListen(AddCustomDialogListen dao) {
        this.dao = dao;
    }

    public AddCustomDialogManager(Context context) {
        this.context = context;
        initDialog();
        initView();
    }

    /**
     * Called only from the constructor. The width is the screen width minus 100 px with CENTER
     * gravity, so a 1080 px wide screen gives a 980 px dialog with 50 px on each side.
     */
    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.YQ_my_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yq_add_custom_dialog_layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = displayMetrics.widthPixels - 100;
            window.setAttributes(lp);
        }
    }

    /**
     * Views are looked up inside the dialog's content, so this must follow initDialog; OK is
     * forced visible here and stays so until hideOkBtn runs.
     */
    private void initView() {

        ok = (Button) dialog.findViewById(R.id.ok);
        ok.setVisibility(View.VISIBLE);
        cancel = (Button) dialog.findViewById(R.id.cancel);
        edtName = (EditText) dialog.findViewById(R.id.edt_name);
        edtTel = (EditText) dialog.findViewById(R.id.edt_tel);
        title = (TextView) dialog.findViewById(R.id.title);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

    }


    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        // Text already in the name field, such as from setDialogContant, is selected so typing
        // replaces it; then the keyboard is raised for that field.
        if (!StringUtils.checkTextIsEmpty(edtName)) {
            edtName.selectAll();
        }
        SystemUtils.showInputWindow2(edtName);
    }

    public void hideOkBtn() {
        if (ok != null) {
            ok.setVisibility(View.GONE);
        }
    }

    public void hideCancelBtn() {
        if (cancel != null) {
            cancel.setVisibility(View.GONE);
        }
    }

    public void hideTitle() {
        if (title != null) {
            title.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog reference is dropped after dismissing, so a later show() on this manager finds
     * null and opens nothing; a new manager is needed to ask again. If the dialog is not showing,
     * nothing changes.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setDialogContant(String message) {
        if (edtName != null) {
            edtName.setText(message);
        }

    }

    public void setDialogCancel(String message) {
        if (cancel != null) {
            cancel.setText(message);
        }

    }

    public void setDialogOk(String message) {
        if (ok != null) {
            ok.setText(message);
        }

    }

    /**
     * Unlike the other setters, this also makes the title visible, undoing hideTitle.
     */
    public void setDialogTitle(String message) {
        if (title != null) {
            title.setText(message);
            title.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (dao != null) {
                    dao.cancleEditClickListen();
                }
                SystemUtils.hideSoftInput(context, edtName);
                dismiss();

                break;
            case R.id.ok:
                // Checks run in order: name present, phone present, then phone passes
                // Validator.isMobile on its trimmed text. The first failure shows a toast and
                // returns, so the dialog stays open and the listener is not called.
                if (StringUtils.checkTextIsEmpty(edtName)) {
                    MyToastUtils.show(context, "请输入姓名");
                    return;
                }
                if (StringUtils.checkTextIsEmpty(edtTel)) {
                    MyToastUtils.show(context, "请输入电话");
                    return;
                }
                if (!Validator.isMobile(edtTel.getText().toString().trim())) {
                    MyToastUtils.show(context, "电话格式不正确");
                    return;
                }

                if (dao != null) {
                    dao.okEditClickListen(edtName.getText().toString().trim(), edtTel.getText().toString().trim());
                }
                SystemUtils.hideSoftInput(context, edtName);
                dismiss();
                break;
            default:
                break;
        }

    }

}
