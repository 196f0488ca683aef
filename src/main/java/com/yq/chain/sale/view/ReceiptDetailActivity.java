/*
 * Shows one receipt loaded by id and offers the actions that its status allows. initView creates
 * the presenter and reads the id from the intent, and initData asks the presenter to load it.
 * Results come back through the ReceiptDetailView callbacks: loadData stores the bean and redraws
 * the screen, and each status-change success reloads the same id so the screen and buttons follow
 * the new status. The two bottom buttons stand for different actions per status key, so the key
 * switch in refrushBottomLayout and the one in onClickListener must be kept in step.
 */
package com.yq.chain.sale.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.ReceiptDetailBean;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.sale.presenter.ReceiptDetailPresenter;
import com.yq.chain.utils.StringUtils;

public class ReceiptDetailActivity extends BaseActivity implements ReceiptDetailView {


    /**
     * Assigned by ReceiptDetailActivity_ViewBinding and set back to null on unbind, so these views
     * must not be used after unbinding.
     */
    TextView tv_status;
    TextView tv_name;
    TextView tv_skbh;
    TextView tv_djlx;
    TextView tv_xdsj;
    TextView tv_jszh;
    TextView tv_zkje;
    TextView tv_sfje;
    TextView tv_bz;
    LinearLayout bottomLayout;
    TextView tvCz1;
    TextView tvCz2;
    TextView tv_zdr;
    TextView tv_shr;
    TextView tv_shsj;
    private ReceiptDetailPresenter presenter;
    /**
     * Replaced in initView by the intent_id extra, which is null if the caller sent none; every
     * reload reuses this same id.
     */
    private String receiptId = "";
    /**
     * Null until the first load arrives; the click handlers check it, so taps made before then do
     * nothing.
     */
    private ReceiptDetailBean detailBean;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_receipt_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("收款单详情");
        setImmersionBar();
        presenter = new ReceiptDetailPresenter(this);
        // initData passes receiptId to the presenter, so it depends on this assignment running
        // first.
        receiptId = getIntent().getStringExtra("intent_id");
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadData(receiptId);
    }

    @Override
    public void loadData(ReceiptDetailBean bean) {
        this.detailBean = bean;
        refrushUI();
    }

    /**
     * Each text view is set only when its value is non-empty; otherwise the view keeps the text it
     * already had. The maker, approver and approval-time views are instead cleared to empty. For
     * example, with no approver name, both the approver and approval-time views are blanked even
     * when an approval date is present.
     */
    private void refrushUI() {
        if (detailBean != null) {
            if (!StringUtils.isEmpty(detailBean.getCustomerName())) {
                tv_name.setText(detailBean.getCustomerName());
            }
            if (!StringUtils.isEmpty(detailBean.getBillStatusName())) {
                tv_status.setText(detailBean.getBillStatusName());
            }
            if (!StringUtils.isEmpty(detailBean.getReceiptCode())) {
                tv_skbh.setText(detailBean.getReceiptCode());
            }
            if (!StringUtils.isEmpty(detailBean.getReceiptTypeName())) {
                tv_djlx.setText(detailBean.getReceiptTypeName());
            }
            if (!StringUtils.isEmpty(detailBean.getCreationTime())) {
                tv_xdsj.setText(detailBean.getCreationTime());
            }
            if (!StringUtils.isEmpty(detailBean.getSettlementAccountName())) {
                tv_jszh.setText(detailBean.getSettlementAccountName() + "");
            }
            // Amounts are shown as the received string with a currency sign in front, with no
            // number formatting.
            if (!StringUtils.isEmpty(detailBean.getDiscountAmount())) {
                tv_zkje.setText("￥" + detailBean.getDiscountAmount());
            }
            if (!StringUtils.isEmpty(detailBean.getAmount())) {
                tv_sfje.setText("￥" + detailBean.getAmount());
            }
            if (!StringUtils.isEmpty(detailBean.getNote())) {
                tv_bz.setText(detailBean.getNote());
            }
            if(!StringUtils.isEmpty(detailBean.getCreatedUserName())){
                tv_zdr.setText(detailBean.getCreatedUserName());
            }else{
                tv_zdr.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getApprovedUserName())){
                tv_shr.setText(detailBean.getApprovedUserName());
                if(!StringUtils.isEmpty(detailBean.getApprovedDate())){
                    tv_shsj.setText(detailBean.getApprovedDate());
                }else{
                    tv_shsj.setText("");
                }
            }else{
                tv_shr.setText("");
                tv_shsj.setText("");
            }
            // A verified receipt hides the action bar whatever its status; otherwise the status
            // key picks which buttons appear.
            if (detailBean.isVerified()) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                refrushBottomLayout(detailBean.getBillStatusKey());
            }
        }
    }

    /**
     * Sets up the bottom buttons per status key. Saved shows both buttons, which onClickListener
     * maps to delete and submit. Submited shows both, for unsubmit and approve. Approved shows
     * only the first, for unapprove. Any other key hides the bar. The visibility of the second
     * button is set again in each case because the same views are reused across reloads.
     */
    private void refrushBottomLayout(String key) {
        switch (key) {
            case "Saved":
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz2.setVisibility(View.VISIBLE);
                tvCz1.setText("删除");
                tvCz2.setText("提交");
                break;
            case "Submited":
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz2.setVisibility(View.VISIBLE);
                tvCz1.setText("反提交");
                tvCz2.setText("审核");
                break;
            case "Approved":
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz2.setVisibility(View.GONE);
                tvCz1.setText("反审核");
                tvCz2.setText("");
                break;
            default:
                bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Tells the bound views apart by id. Each bottom-button action first passes checkPermission
     * with its own permission string and does nothing if that check fails.
     */
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_cz1:
                if (detailBean != null) {
                    switch (detailBean.getBillStatusKey()) {
                        case "Saved":
                            // Only deletion asks for confirmation: the presenter is called from
                            // the dialog's OK button, and cancel does nothing.
                            if (checkPermission("M.O.Finance.Receivable.Receipt.Delete")) {
                                TiShiDialogManager dialogManager = new TiShiDialogManager(this);
                                dialogManager.setContextTxt("确定要删除该收款单吗？");
                                dialogManager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                                    @Override
                                    public void okClickListen() {
                                        // Each status call sends the id and row version taken from
                                        // the most recently loaded bean.
                                        presenter.delOrder(detailBean.getId(), detailBean.getRowVer());
                                    }

                                    @Override
                                    public void cancelClickListen() {

                                    }
                                });
                                dialogManager.show();
                            }
                            break;
                        case "Submited":
                            if (checkPermission("M.O.Finance.Receivable.Receipt.UnSubmit")) {
                                presenter.reSubmitOrder(detailBean.getId(), detailBean.getRowVer());
                            }
                            break;
                        case "Approved":
                            if (checkPermission("M.O.Finance.Receivable.Receipt.UnApprove")) {
                                presenter.reVerifyOrder(detailBean.getId(), detailBean.getRowVer());
                            }
                            break;
                        default:
                            // An unknown key hides the bar, which matches the default case in
                            // refrushBottomLayout.
                            bottomLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
            case R.id.tv_cz2:
                if (detailBean != null) {
                    switch (detailBean.getBillStatusKey()) {
                        case "Saved":
                            if (checkPermission("M.O.Finance.Receivable.Receipt.Submit")) {
                                presenter.submitOrder(detailBean.getId(), detailBean.getRowVer());
                            }
                            break;
                        case "Submited":
                            if (checkPermission("M.O.Finance.Receivable.Receipt.Approve")) {
                                presenter.verifyOrder(detailBean.getId(), detailBean.getRowVer());
                            }
                            break;
                        case "Approved":
                            // The second button is hidden for Approved, so this case has nothing
                            // to do.
                            break;
                        default:
                            bottomLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
            case R.id.tv_name:
                if(detailBean!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_id", detailBean.getCustomerId());
                    // Only the key Dealer opens TempJXSDetailActivity; any other key, or a null
                    // one, opens TempZDDetailActivity. Both receive the customer id under
                    // intent_id.
                    if("Dealer".equals(detailBean.getCustomerTypeKey())){
                        startAct(TempJXSDetailActivity.class, bundle);
                    }else{
                        startAct(TempZDDetailActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Override
    public void deleteSuccess() {
        // Closes the screen after deletion, since there is no receipt left to reload.
        showMsg("删除成功");
        finish();
    }

    @Override
    public void submitSuccess() {
        // Reloading, rather than editing the bean in place, brings in the new status, row version
        // and buttons from the server's response.
        presenter.loadData(receiptId);
    }

    @Override
    public void reSubmitSuccess() {
        presenter.loadData(receiptId);
    }

    @Override
    public void verifySuccess() {
        presenter.loadData(receiptId);
    }


    @Override
    public void reVerifySuccess() {
        presenter.loadData(receiptId);
    }


    /**
     * Required by ReceiptDetailView; this screen takes no action here.
     */
    @Override
    public void executeSuccess() {

    }


}
