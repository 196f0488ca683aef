/*
 * Collects and submits a new receipt. initData fetches the receipt-type options and the settlement
 * accounts into two lists the pickers read from; the user picks a customer through
 * CustomerListActivity (request code 1000), a type and an account, and types the amounts. The
 * top-right submit checks the inputs in a fixed order and shows a confirmation dialog, and only
 * its OK button calls saveReceipt, which posts the JSON from getOrderJson and closes the screen
 * when the server reports success. The three selection fields stay null until picked, and
 * getOrderJson relies on the submit checks having passed.
 */
package com.yq.chain.sale.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.bean.ReceiptMsgBean;
import com.yq.chain.bean.SettlementAccountsBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.customer.view.CustomerListActivity;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.utils.JsonParseUtils;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReceiptAddActivity extends BaseActivity {

/**
 * Views read on submit: as getOrderJson maps them, et_fkje holds the payment amount, et_zkje the
 * discount amount and ed_bz the note.
 */
TextView tv_djlx;
TextView tv_khmc;
TextView tv_jszh;
EditText et_fkje;
EditText et_zkje;
EditText ed_bz;

    /**
     * Filled by initData's two requests; a picker opened before a response arrives shows whatever
     * its list holds at that moment.
     */
    private List<BaseSelectBean> receiptTypeDatas=new ArrayList<>();
    private List<BaseSelectBean> accountDatas=new ArrayList<>();

    /**
     * Null until chosen; onTopRightTxtClick refuses to submit while any of these three is null.
     */
    private BaseSelectBean selectReceiptType;
    private CustomerChild customerChild;
    private BaseSelectBean selectAccount;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_receipt_add;
    }

    public void onClickListener(View v) {
        if (v.getId() == R.id.rl_khmc) {
            Intent intent = new Intent(ReceiptAddActivity.this, CustomerListActivity.class);
            // The current customer's id is sent only when a customer has already been chosen.
            if (customerChild != null) {
                intent.putExtra("intent_id", customerChild.getId());
            }
            intent.putExtra("intent_type", true);
            intent.putExtra("intent_class_type", 2);
            startActivityForResult(intent, 1000);
        } else if (v.getId() == R.id.tv_djlx) {
            PickerViewUtils.selectStatus(this, "选择是否配送", receiptTypeDatas, tv_djlx, new BaseStatusCallback() {
                @Override
                public void onSelectStatus(BaseSelectBean bean) {
                    selectReceiptType = bean;
                }
            });
        } else if (v.getId() == R.id.tv_jszh) {
            // Accounts come only from the server; with none loaded, a toast is shown and the
            // picker is not opened.
            if(accountDatas==null||accountDatas.size()==0){
                MyToastUtils.show(this,"请到后台添加结算账户");
                return;
            }

            PickerViewUtils.selectStatus(this, "选择结算账户", accountDatas, tv_jszh, new BaseStatusCallback() {
                @Override
                public void onSelectStatus(BaseSelectBean bean) {
                    selectAccount = bean;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with RESULT_OK is handled; from the returned "intent_datas" list just
        // the first customer is kept, and an empty or absent list leaves the earlier choice.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                ArrayList<CustomerChild> datas = data.getParcelableArrayListExtra("intent_datas");
                if (datas != null && datas.size() > 0) {
                    customerChild = datas.get(0);
                    tv_khmc.setText("" + customerChild.getName());
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("添加收款单");
        setImmersionBar();
        setTopRightTxt("提交");





    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();



        // Checks run type, customer, account, then payment amount; the first failure shows its
        // message and stops, so the dialog only opens once all required input is present.
        if (selectReceiptType == null) {
            showMsg("请选择单据类型");
            return;
        }

        if (customerChild == null) {
            showMsg("请选择客户名称");
            return;
        }
        if (selectAccount == null) {
            showMsg("请选择结算账号");
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_fkje)) {
            showMsg("请填写付款金额");
            return;
        }

        // The confirmation text is the account line, the amount line, then the question; with 120
        // typed, the amount line ends in ￥120.
        String content = "";
        content += "结算账号：" + selectAccount.getName() + "\n";
        if (StringUtils.checkTextIsEmpty(et_fkje)) {
            content += "付款金额：￥0\n";
        } else {
            content += "付款金额：￥" + et_fkje.getText().toString() + "\n";
        }

        content += "请确认以上信息是否正确？";


        TiShiDialogManager tiShiDialogManager = new TiShiDialogManager(this);
        tiShiDialogManager.setContextTxt(content);
        // The account's desc is handed to the dialog as its QR image URL.
        if(selectAccount!=null) {
            tiShiDialogManager.setImgQrUrl(selectAccount.getDesc());
        }
        tiShiDialogManager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
            @Override
            public void okClickListen() {
                // Saving happens only on confirmation; the cancel handler does nothing here.
                saveReceipt();
            }

            @Override
            public void cancelClickListen() {

            }
        });
        tiShiDialogManager.show();
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>();
        params.put("enumTypeKey", "ReceiptType");
        // Receipt types come from the enum lookup keyed "ReceiptType"; the list is cleared before
        // refilling, so a repeated call does not duplicate options.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/SysDict/GetEnumItems", this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                receiptTypeDatas.clear();
                receiptTypeDatas.addAll(JsonParseUtils.parseJsonEnumItems(response.body()));
            }
        });
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetSettlementAccounts", this, new HashMap<String, String>(), new BaseJsonCallback<SettlementAccountsBean>() {
            @Override
            public void onSuccess(Response<SettlementAccountsBean> response) {

                try {
                    SettlementAccountsBean bean = response.body();
                    if (bean == null || !bean.isSuccess()) {
                        return;
                    }
                    List<SettlementAccountsBean.Child> carprovinceBeans = bean.getResult();
                    // The account list is replaced only when the server returns at least one
                    // account; each entry carries name, id and QR image path into a
                    // BaseSelectBean.
                    if (carprovinceBeans != null && carprovinceBeans.size() > 0) {
                        accountDatas.clear();
                        for (SettlementAccountsBean.Child child : carprovinceBeans) {
                            accountDatas.add(new BaseSelectBean(child.getName(), child.getId(), child.getQrCodeImagePath()));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private JSONObject getOrderJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Dereferences customerChild, selectReceiptType and selectAccount, which the submit
            // checks ensure are non-null before saveReceipt can run.
            jsonObject.put("customerId", customerChild.getId());
            jsonObject.put("customerTypeKey",customerChild.getCustomerTypeKey());
            jsonObject.put("billStatusKey", "Submited");
            // The type is sent by its desc and the account by its code.
            jsonObject.put("receiptTypeKey",selectReceiptType.getDesc());
            jsonObject.put("settlementAccountId", selectAccount.getCode());
            // A blank discount or payment field is sent as "0" and a blank note as an empty
            // string; filled fields are trimmed before sending.
            if(StringUtils.checkTextIsEmpty(et_zkje)){
                jsonObject.put("discountAmount", "0");
            }else{
                jsonObject.put("discountAmount", et_zkje.getText().toString().trim());
            }
            if(StringUtils.checkTextIsEmpty(et_fkje)){
                jsonObject.put("amount", "0");
            }else{
                jsonObject.put("amount", et_fkje.getText().toString().trim());
            }
            if(StringUtils.checkTextIsEmpty(ed_bz)){
                jsonObject.put("note", "");
            }else{
                jsonObject.put("note", ed_bz.getText().toString().trim());
            }



        } catch (Exception e) {

        }
        return jsonObject;
    }

    private void saveReceipt(){
        // The progress view is hidden in onFinish, which OkGo calls after success and failure
        // alike, so the early returns below still hide it.
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Receipt/Save", this, getOrderJson(), new BaseJsonCallback<ReceiptMsgBean>() {
            @Override
            public void onSuccess(Response<ReceiptMsgBean> response) {
                try {
                    ReceiptMsgBean bean = response.body();
                    if (bean == null || !bean.isSuccess()) {
                        return;
                    }
                    ReceiptMsgBean registerBean = bean.getResult();



                    // A result code of "1" means saved, and the screen closes; any other code
                    // shows the server's message, or a generic failure text when that message is
                    // empty.
                    if("1".equals(registerBean.getCode())){
                        showMsg("提交成功");
                        finish();
                    }else {
                        if (!StringUtils.isEmpty(registerBean.getMessage())) {
                            showMsg("" + registerBean.getMessage());
                        } else {
                            showMsg("提交失败");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
            }
        });
    }
}
