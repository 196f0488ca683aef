/*
 * Shows a centered, screen-wide dialog in which the user picks a start date and an end date, then
 * confirms or cancels. The constructor builds the dialog and binds its views at once, filling both
 * date fields from the strings passed in. Tapping either field hands that TextView to
 * PickerViewUtils.showDateDialog. Confirming requires a start date, reports both dates to the
 * registered BeginDateDialogListen and dismisses; cancelling notifies the same listener and
 * dismisses. Dismissing clears the dialog reference, so an instance cannot be shown again.
 */
package com.yq.chain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;

public class BeginDateDialogManager implements View.OnClickListener{
    private Dialog dialog;
    private Context context;
    private Button ok;
    private Button cancel;
    private String beginDtae = "";
    /**
     * End date given to the constructor. On confirm it is replaced by the end field's trimmed text
     * only when that field is not empty, so an untouched empty field sends back the constructor's
     * value.
     */
    private String endDate = "";
    private TextView tv_kssj,tv_jssj;
    /**
     * Optional listener. When it is null, OK and cancel still validate and dismiss but report
     * nothing.
     */
    private BeginDateDialogListen dao;
    public BeginDateDialogManager(Context context, String beginDtae, String endDate) {
        this.context = context;
        this.beginDtae = beginDtae;
        this.endDate = endDate;
        initDialog();
        initView();
    }

    /**
     * Can be set after construction, because the listener is read only inside onClick.
     */
    public void setEditDialogListen(BeginDateDialogListen dao){
        this.dao = dao;
    }

    /**
     * 初始化dialog框
     */
    private void initDialog() {
        // The field is always null here, since the private constructor call is the only caller, so
        // a new dialog is built each time.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.YQ_my_dialog);
            // Must run before setContentView, because Android rejects window feature requests once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yq_dialog_begin_date_layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // 设置弹出框的宽度，全屏适配
            WindowManager m = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics d = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(d);
            android.view.WindowManager.LayoutParams p = window
                    .getAttributes();
            // Stretches the window to the default display's full pixel width, e.g. 1080 on a
            // 1080x1920 screen. The height is left to the style and layout.
            p.width = d.widthPixels;
            window.setAttributes(p);
        }
    }

    /**
     * 初始化dialog
     */
    private void initView() {
        ok = (Button) dialog.findViewById(R.id.ok);
        cancel = (Button) dialog.findViewById(R.id.cancel);
        tv_kssj = dialog.findViewById(R.id.tv_kssj);
        tv_jssj = dialog.findViewById(R.id.tv_jssj);
        // An empty constructor value leaves the layout's own default text in the field.
        if(!StringUtils.isEmpty(beginDtae)){
            tv_kssj.setText(beginDtae);
        }
        if(!StringUtils.isEmpty(endDate)){
            tv_jssj.setText(endDate);
        }
        tv_kssj.setOnClickListener(this);
        tv_jssj.setOnClickListener(this);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * 展现dialog
     */
    public void show() {
        // Does nothing after dismiss(), because dismiss nulls the dialog and nothing recreates it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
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

    /**
     * Acts only on a showing dialog. It then drops the reference, which also turns later show()
     * calls into no-ops.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
            dialog = null;
        }
    }

    public void setDialogCancel(String cacel) {
        if (cancel != null) {
            cancel.setText(cacel);
        }
    }

    public void setDialogOk(String okStr) {
        if (ok != null) {
            ok.setText(okStr);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_kssj:
                PickerViewUtils.showDateDialog(context, tv_kssj, false, null);
                break;
            case R.id.tv_jssj:
                PickerViewUtils.showDateDialog(context, tv_jssj, false, null);
                break;

            case R.id.ok:
                // A start date is mandatory; the end date may stay empty.
                if (StringUtils.checkTextIsEmpty(tv_kssj)) {
                    MyToastUtils.show(context, "请选择开始时间");
                    return;
                }
                if(dao !=null){
                    // Always true here given the check above. The end field is optional, so an
                    // empty one keeps the previous endDate.
                    if(!StringUtils.checkTextIsEmpty(tv_kssj)){
                        beginDtae = tv_kssj.getText().toString().trim();
                    }
                    if(!StringUtils.checkTextIsEmpty(tv_jssj)){
                        endDate = tv_jssj.getText().toString().trim();
                    }
                    dao.okEditClickListen(beginDtae, endDate);
                }
                // Dismisses even when no listener is set.
                dismiss();
                break;

            case R.id.cancel:
                if(dao !=null){
                    dao.cancleEditClickListen();
                }
                dismiss();
                break;

        }
    }

    public interface BeginDateDialogListen{
        void cancleEditClickListen();
        void okEditClickListen(String beginTime,String endDate);
    }
}
