/*
 * Shows a full-width dialog for recording a receipt against one receivable, or a refund when the
 * bill is a red bill. It displays the debt amount and takes a pay amount, a discount amount and a
 * settlement account. While the dialog is being built, initData requests the settlement accounts
 * from the server. Tapping the account field opens a picker over whatever has arrived, and the
 * choice is kept in selectAccount. OK checks that an amount was entered and an account picked,
 * then passes the receivable id, the amounts, and the account's code and description to
 * ReceivableStatisticsDialogListen.
 */
package com.yq.chain.dialog;

import com.yq.chain.BuildConfig;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.ReceivableStatisticsDetailBean;
import com.yq.chain.bean.SettlementAccountsBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReceivableStatisticsDialogManager implements View.OnClickListener {
    private Dialog dialog;
    private TextView title;
    private TextView tv_name;
    private TextView tv_jszh;
    private EditText et_fkje;
    private EditText et_zkje;
    private Button ok;
    private Button cancel;
    private Context context;

    /**
     * Filled by the account request and empty until that request succeeds; the picker refuses to
     * open while it is empty.
     */
    private List<BaseSelectBean> accountDatas = new ArrayList<>();
    /**
     * Set only from the picker callback; null until the user picks an account.
     */
    private BaseSelectBean selectAccount;
    private ReceivableStatisticsDetailBean.Child detailBean;

    public void setEditDialogListen(ReceivableStatisticsDialogListen dao) {
        this.dao = dao;
    }

    private ReceivableStatisticsDialogListen dao;

    /**
     * A null detailBean leaves the layout's own title and debt text, and OK then sends a null
     * receivable id.
     */
    public ReceivableStatisticsDialogManager(Context context, ReceivableStatisticsDetailBean.Child detailBean) {
        this.context = context;
        this.detailBean = detailBean;
        initDialog();
        initView();
    }

    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.YQ_my_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yq_dialog_receivable_statistics_layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); //  获取窗口对象
            Display defaultDisplay = windowManager.getDefaultDisplay(); //  获取屏幕宽、高用
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            WindowManager.LayoutParams layoutParams = window.getAttributes(); //  获取对话框当前的参数值
            layoutParams.width = displayMetrics.widthPixels;
            window.setAttributes(layoutParams);
        }
    }

    private void initView() {
        ok = (Button) dialog.findViewById(R.id.ok);
        title = (TextView) dialog.findViewById(R.id.title);
        cancel = (Button) dialog.findViewById(R.id.cancel);
        tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        tv_jszh = (TextView) dialog.findViewById(R.id.tv_jszh);
        et_fkje = (EditText) dialog.findViewById(R.id.et_fkje);
        et_zkje = (EditText) dialog.findViewById(R.id.et_zkje);
        tv_jszh.setOnClickListener(this);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        if (detailBean != null) {
            if (detailBean.isRedBill()) {
                title.setText("退款");
            } else {
                title.setText("收款");
            }
            String receivableTitle = "欠款金额：";
            // The debt amount is appended only when present; otherwise the label text is shown
            // alone.
            if (!StringUtils.isEmpty(detailBean.getDebtAmount())) {
                receivableTitle = receivableTitle + detailBean.getDebtAmount();
            }
            tv_name.setText(receivableTitle);
        }
        initData();
    }

    private void initData() {
        // The request is asynchronous, so the dialog can be shown and the account field tapped
        // before the list arrives.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetSettlementAccounts", this, new HashMap(), new BaseJsonCallback<SettlementAccountsBean>() {
            @Override
            public void onSuccess(Response<SettlementAccountsBean> responseData) {
                try {
                    SettlementAccountsBean bean = responseData.body();
                    if (bean != null && bean.isSuccess()) {
                        List<SettlementAccountsBean.Child> datas = bean.getResult();
                        // A failed or empty result leaves any earlier accounts in place. Each
                        // server entry is wrapped in a BaseSelectBean built from its name, id and
                        // QR image path.
                        if (datas != null && datas.size() > 0) {
                            accountDatas.clear();
                            for (SettlementAccountsBean.Child child : datas) {
                                accountDatas.add(new BaseSelectBean(child.getName(), child.getId(), child.getQrCodeImagePath()));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any error while reading the body is printed and otherwise ignored, leaving
                    // the account list as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    public void show() {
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

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Nulling the dialog makes later show and dismiss calls do nothing, so this instance
            // cannot be reopened.
            dialog = null;
        }
    }

    public void setDialogCancel(String comfirm) {
        if (cancel != null) {
            cancel.setText(comfirm);
        }
    }

    public void setDialogOk(String canle) {
        if (ok != null) {
            ok.setText(canle);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // Order matters. With an amount typed but no account, this returns first. The
                // empty-amount check below rejects the remaining case, so the listener call is
                // reached only with both an amount and a selected account.
                if (!StringUtils.checkTextIsEmpty(et_fkje) && selectAccount == null) {
                    MyToastUtils.show(context, "请选举结算账号");
                    return;
                }
                if (dao != null) {
                    if (StringUtils.checkTextIsEmpty(et_fkje)) {
                        MyToastUtils.show(context, "请输入付款金额");
                        return;
                    }
                    String receivePrice = et_fkje.getText().toString().trim();
                    // An empty discount is sent as the string "0". Amounts are passed as the typed
                    // text, not parsed.
                    String discountPrice = "0";
                    if (!StringUtils.checkTextIsEmpty(et_zkje)) {
                        discountPrice = et_zkje.getText().toString().trim();
                    }
                    String bankCardNo = "0";
                    if (selectAccount != null) {
                        bankCardNo = selectAccount.getCode();
                    }
                    dao.okEditClickListen(detailBean != null ? detailBean.getArReceivableId() : null, receivePrice,
                            discountPrice, bankCardNo, selectAccount.getDesc());
                }
                SystemUtils.hideSoftInput(context, et_fkje);
                dismiss();
                break;
            case R.id.cancel:
                if (dao != null) {
                    dao.cancleEditClickListen();
                }
                SystemUtils.hideSoftInput(context, et_fkje);
                dismiss();
                break;
            case R.id.tv_jszh:
                // The picker opens only after accounts have loaded; otherwise a toast asks for
                // settlement accounts to be added on the back end.
                if (accountDatas == null || accountDatas.size() == 0) {
                    MyToastUtils.show(context, "请到后台添加结算账户");
                    return;
                }
                PickerViewUtils.selectStatus(context, "选择结算账户", accountDatas, tv_jszh, new
                        BaseStatusCallback() {
                            @Override
                            public void onSelectStatus(BaseSelectBean bean) {
                                selectAccount = bean;
                            }
                        });
                break;
        }
    }

    /**
     * okEditClickListen gets the receivable id or null, the pay amount, the discount, the account
     * code and the account description, in that order.
     */
    public interface ReceivableStatisticsDialogListen {
        void cancleEditClickListen();

        void okEditClickListen(String barCode, String payPrice, String discountPrice,
                               String bankCard, String bankName);
    }
}
