/*
 * Shows a centered, screen-wide confirmation dialog for delivering a sales order. It displays the
 * order's customer, code and status and the preselected warehouse, plus fields for a payment
 * amount, a discount amount and a settlement account. While the views are bound, initData requests
 * the settlement account list from the server and fills accountDatas in its callback; the account
 * picker reads that list when tapped. On OK the dialog checks that a warehouse exists and that an
 * account is chosen whenever a payment amount is typed, then passes amounts, warehouse code and
 * account code to the DeliverdDialogListen, hides the keyboard and dismisses. Cancel notifies the
 * listener, hides the keyboard and dismisses.
 */
package com.yq.chain.dialog;

import com.yq.chain.BuildConfig;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.bean.SettlementAccountsBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 确认提交的dialog
 */

public class DeliverdDialogManager implements View.OnClickListener {
    private Dialog dialog;
    private Context context;
    private Button ok;
    private Button cancel;
    private TextView tv_fhck,tv_name,tv_code,tv_status,tv_jszh;
    private RelativeLayout rl_fhck;
    private DeliverdDialogListen dao;
    private EditText et_fkje;
    private EditText et_zkje;
    /**
     * Order shown in the header. It may be null, in which case the header fields keep their layout
     * text.
     */
    private SaleOrderDetailBean detailBean;
    //发货仓库
    private BaseSelectBean selectWarehouse;
    //结算账号
    private BaseSelectBean selectAccount;
    public void setEditDialogListen(DeliverdDialogListen dao) {
        this.dao = dao;
    }
    /**
     * Filled only by the settlement-account response, so it stays empty until that request
     * succeeds with at least one entry.
     */
    private List<BaseSelectBean> accountDatas = new ArrayList<>();
    /**
     * The warehouse is fixed at construction and nothing in this class changes it; OK is refused
     * while it is null.
     */
    public DeliverdDialogManager(Context context, SaleOrderDetailBean detailBean, BaseSelectBean selectWarehouse) {
        this.context = context;
        this.detailBean = detailBean;
        this.selectWarehouse = selectWarehouse;
        initDialog();
        initView();
    }

    /**
     * 初始化dialog框
     */
    private void initDialog() {
        // Always builds a new dialog, since the constructor is the only caller and the field
        // starts null.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.YQ_my_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yq_delivered_dialog_layout);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // 设置弹出框的宽度，全屏适配
            WindowManager m = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics d = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(d);
            android.view.WindowManager.LayoutParams p = window
                    .getAttributes();
            // Full display width in pixels, so the dialog spans the screen horizontally.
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

        tv_name = dialog.findViewById(R.id.tv_name);
        tv_code = dialog.findViewById(R.id.tv_code);
        tv_status = dialog.findViewById(R.id.tv_status);
        tv_fhck = dialog.findViewById(R.id.tv_fhck);
        tv_jszh = dialog.findViewById(R.id.tv_jszh);
        rl_fhck = dialog.findViewById(R.id.rl_fhck);
        et_fkje = dialog.findViewById(R.id.et_fkje);
        et_zkje = dialog.findViewById(R.id.et_zkje);

        rl_fhck.setOnClickListener(this);
        tv_jszh.setOnClickListener(this);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        if(detailBean != null){
            if(!StringUtils.isEmpty(detailBean.getCustomerName())){
                tv_name.setText(detailBean.getCustomerName());
            }
            // Built from an empty string so tv_status is always overwritten, ending up blank when
            // the bean has no status name.
            String statusStr = "";
            if(!StringUtils.isEmpty(detailBean.getBillStatusName())){
                statusStr = statusStr+detailBean.getBillStatusName();
            }
            tv_status.setText(statusStr);
            if(!StringUtils.isEmpty(detailBean.getOrderCode())){
                tv_code.setText(detailBean.getOrderCode());
            }
        }

        if(selectWarehouse != null){
            tv_fhck.setText(selectWarehouse.getName());
        }
        // Started last, once the views exist. Its result only feeds accountDatas, not any view.
        initData();
    }
    //初始化数据
    private void initData(){
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map, so the GET carries no query values. The list is filled
        // only inside the callback, not by this call itself.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetSettlementAccounts", this, params, new BaseJsonCallback<SettlementAccountsBean>() {
            @Override
            public void onSuccess(Response<SettlementAccountsBean> response) {
                try {
                    SettlementAccountsBean accountsBean = response.body();
                    if (accountsBean != null && accountsBean.isSuccess()) {
                        List<SettlementAccountsBean.Child> datas = accountsBean.getResult();
                        // An empty or unsuccessful response leaves any earlier list untouched
                        // instead of clearing it.
                        if (datas != null && datas.size() > 0) {
                            accountDatas.clear();
                            for (SettlementAccountsBean.Child data: datas
                                 ) {
                                // Maps each account's name, id and owner into the BaseSelectBean
                                // type the picker works with.
                                accountDatas.add(new BaseSelectBean(data.getName(),data.getId(),data.getAccountOwner()));
                            }

                        }

                    }
                }catch (Exception e){
                    // Any error while reading or mapping the response is printed and swallowed.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 展现dialog
     */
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
            case R.id.tv_jszh:
                //账号
                if(accountDatas == null || accountDatas.size() == 0){
                    MyToastUtils.show(context,"请到后台添加结算账户");
                    return;
                }
                PickerViewUtils.selectStatus(context, "选择结算账户", accountDatas, tv_jszh, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean baseSelectBean) {
                        // Stores the choice for OK; selectAccount stays null until the user picks
                        // an entry here.
                        selectAccount = baseSelectBean;
                    }
                });
                break;
            case R.id.ok:
                if (selectWarehouse == null) {
                    MyToastUtils.show(context, Constants.NO_WAREHOUSE_TOAST1);
                    return;
                }
                // An account is demanded only when a payment amount is entered; a blank amount
                // lets OK pass without one.
                if(!StringUtils.checkTextIsEmpty(et_fkje)){
                    if(selectAccount == null){
                        MyToastUtils.show(context,"请选举结算账号");
                        return;
                    }
                }
                if(dao !=null){
                    // Blank fields default to "0", and typed text is forwarded unparsed, e.g.
                    // payment 50 with a blank discount sends ("50", "0", warehouse code, account
                    // code).
                    String money = "0";
                    if(!StringUtils.checkTextIsEmpty(et_fkje)){
                        money = et_fkje.getText().toString().trim();
                    }
                    String zkje = "0";
                    if(!StringUtils.checkTextIsEmpty(et_zkje)){
                        zkje = et_zkje.getText().toString().trim();
                    }
                    String saveCode = selectWarehouse.getCode();
                    // Stays "0" only when no account was picked, which the earlier check limits to
                    // a blank payment amount.
                    String accountCode = "0";
                    if(selectAccount != null){
                        accountCode = selectAccount.getCode();
                    }
                    dao.okEditClickListen(money,zkje,saveCode,accountCode);
                }
                // The keyboard is hidden before dismissing, whether or not a listener is set.
                SystemUtils.hideSoftInput(context,et_fkje);
                dismiss();
                break;

            case R.id.cancel:
                if(dao !=null){
                    dao.cancleEditClickListen();
                }
                SystemUtils.hideSoftInput(context,et_fkje);
                dismiss();
                break;

        }
    }

    /**
     * Callback for the two buttons; jsId receives the account code, or "0" when none was picked.
     */
    public interface DeliverdDialogListen{
        void cancleEditClickListen();
        void okEditClickListen(String money,String zkje,String saveCode,String jsId);
    }
}
