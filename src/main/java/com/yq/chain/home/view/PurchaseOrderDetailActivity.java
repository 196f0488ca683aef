/*
 * Shows one purchase order, loaded by id, and lets the user move it through its status steps.
 * initView reads the id from the "intent_id" extra and sets up the presenter and the item list.
 * initData then asks the presenter to load the order. The presenter calls back loadData, which
 * stores the bean and calls refrushUI to fill the header texts, the item rows and the bottom
 * action buttons. Both bottom buttons go through onClickListener, which picks a presenter action
 * from the current bill status after a permission check. Each success callback reloads the same
 * order, so the texts and buttons match the new status.
 */
package com.yq.chain.home.view;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.PurchaseOrderDetailBean;
import com.yq.chain.home.presenter.PurchaseOrderDetailPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderDetailActivity extends BaseActivity implements PurchaseOrderDetailView {
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_ddbh)
    TextView tv_ddbh;
    @BindView(R.id.tv_xdsj)
    TextView tv_xdsj;
    @BindView(R.id.tv_ddje)
    TextView tv_ddje;
    @BindView(R.id.tv_zkje)
    TextView tv_zkje;
    @BindView(R.id.tv_sfje)
    TextView tv_sfje;
    @BindView(R.id.tv_fkzt)
    TextView tv_fkzt;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.tv_cz1)
    TextView tvCz1;
    @BindView(R.id.tv_cz2)
    TextView tvCz2;

    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.tv_zdr)
    TextView tv_zdr;
    @BindView(R.id.tv_shr)
    TextView tv_shr;
    @BindView(R.id.tv_shsj)
    TextView tv_shsj;
    @BindView(R.id.tv_ck)
    TextView tv_ck;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Set once in initView and reused for every reload. If the intent has no "intent_id" extra,
     * getStringExtra returns null and replaces this empty default.
     */
    private String orderId = "";//传过来的id
    private PurchaseOrderDetailPresenter presenter;
    private PurchaseOrderDetailAdapter mAdapter;
    /**
     * The adapter is built with this same list object. refrushUI clears and refills it in place,
     * so the activity and the adapter always read one list.
     */
    private List<PurchaseOrderDetailBean.OrderItem> datas = new ArrayList<>();
    /**
     * Stays null until the first loadData callback. While it is null, refrushUI and
     * onClickListener do nothing.
     */
    private PurchaseOrderDetailBean detailBean;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_purchase_order_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("订单详情");
        setImmersionBar();
        orderId = getIntent().getStringExtra("intent_id");
        // Created before initData runs, because initData calls presenter.loadData straight away.
        presenter = new PurchaseOrderDetailPresenter(this);
        WrapContentLinearLayoutManager manager=new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The divider is 1 dp tall, converted to pixels for the device density, and drawn in
        // #F2F2F2.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(this, 1), Color.parseColor("#F2F2F2")));
        // Gets the shared datas list, which is still empty until the first load.
        mAdapter = new PurchaseOrderDetailAdapter(this, datas);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Each text view gets the bean's value or an empty string. Every field is overwritten on each
     * call, so a reload after an action leaves no stale text from the earlier state.
     */
    private void refrushUI() {
        if (detailBean != null) {
            if (!StringUtils.isEmpty(detailBean.getSupplierName())) {
                tv_name.setText(detailBean.getSupplierName());
            } else {
                tv_name.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getBillStatusKeyName())) {
                tv_status.setText(detailBean.getBillStatusKeyName());
            } else {
                tv_status.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getOrderCode())) {
                tv_ddbh.setText(detailBean.getOrderCode());
            } else {
                tv_ddbh.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getCreationTime())) {
                tv_xdsj.setText(detailBean.getCreationTime());
            } else {
                tv_xdsj.setText("");
            }
            // The ￥ sign is added only when the amount is non-empty. For example, "120.50" shows
            // as "￥120.50", while an empty amount shows nothing instead of a bare sign.
            if (!StringUtils.isEmpty(detailBean.getAmount())) {
                tv_ddje.setText("￥" + detailBean.getAmount());
            } else {
                tv_ddje.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getDiscountAmount())) {
                tv_zkje.setText("￥" + detailBean.getDiscountAmount());
            } else {
                tv_zkje.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getPaidAmount())) {
                tv_sfje.setText("￥" + detailBean.getPaidAmount());
            } else {
                tv_sfje.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getSettlemnetStatusKeyName())) {
                tv_fkzt.setText(detailBean.getSettlemnetStatusKeyName());
            } else {
                tv_fkzt.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getNote())) {
                tv_bz.setText(detailBean.getNote());
            } else {
                tv_bz.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getCreatorName())) {
                tv_zdr.setText(detailBean.getCreatorName());
            } else {
                tv_zdr.setText("");
            }
            // The approval time is shown only when there is an approver name. Without an approver,
            // both fields are blanked even if getApprovedTime has a value.
            if (!StringUtils.isEmpty(detailBean.getApprovedUserName())) {
                tv_shr.setText(detailBean.getApprovedUserName());
                if (!StringUtils.isEmpty(detailBean.getApprovedTime())) {
                    tv_shsj.setText(detailBean.getApprovedTime());
                } else {
                    tv_shsj.setText("");
                }
            } else {
                tv_shr.setText("");
                tv_shsj.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getWarehouseName())) {
                tv_ck.setText(detailBean.getWarehouseName());
            } else {
                tv_ck.setText("");
            }
            // The items are replaced, not appended, so reloading after each action never
            // duplicates rows.
            datas.clear();
            datas.addAll(detailBean.getItems());
            // The current child views are dropped before the adapter is told the data changed, so
            // the rows are laid out again from the refilled list.
            mRecyclerView.removeAllViews();
            mAdapter.refrush(datas);

            // The bottom bar is updated last, from the same status key that onClickListener later
            // switches on.
            refrushBottomLayout(detailBean.getBillStatusKey());
        }
    }

    /**
     * Maps the status key to the bottom buttons. "Saved" shows only tvCz1. "Submited" and
     * "Approved" show both buttons. Any other key hides the whole bar. The keys must match the
     * cases in onClickListener exactly, including the spelling "Submited".
     */
    private void refrushBottomLayout(String billStatusKey) {
        switch (billStatusKey) {
            case "Saved":
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz2.setVisibility(View.GONE);
                tvCz1.setText("提交");
                break;
            case "Submited":
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz2.setVisibility(View.VISIBLE);
                tvCz1.setText("反提交");
                tvCz2.setText("审核");
                break;
            case "Approved":
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz2.setVisibility(View.VISIBLE);
                tvCz1.setText("反审核");
                tvCz2.setText("执行");
                break;
            default:
                bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on orderId and presenter having been set in initView.
        presenter.loadData(orderId);
    }

    /**
     * Both action buttons are routed here by the view binding. The action depends on which button
     * was tapped and on the current status. tvCz1 calls submit, unSubmit or reVerify. tvCz2 calls
     * verify or execute. tvCz2 does nothing in "Saved", where refrushBottomLayout hides it. Each
     * call runs only if checkPermission returns true, and passes the bean's id and row version.
     */
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_cz1:
                if (detailBean != null) {
                    switch (detailBean.getBillStatusKey()) {
                        case "Saved":
                            if (checkPermission("M.O.Purchase.PurchaseOrder.Submit")) {
                                presenter.submitOrder(detailBean.getId(), detailBean.getRowVer());
                            }
                            break;
                        case "Submited":
                            if (checkPermission("M.O.Purchase.PurchaseOrder.UnSubmit")) {
                                presenter.unSubmitOrder(detailBean.getId(), detailBean.getRowVer());
                            }
                            break;
                        case "Approved":
                            if (checkPermission("M.O.Purchase.PurchaseOrder.UnApprove")) {
                                presenter.reVerifyOrder(detailBean.getId(), detailBean.getRowVer());
                            }
                            break;
                        default:
                            // An unknown status hides the bar, the same way refrushBottomLayout
                            // does.
                            bottomLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_cz2:
                if (detailBean != null) {
                    switch (detailBean.getBillStatusKey()) {
                        case "Saved":
                            break;
                        case "Submited":
                            if (checkPermission("M.O.Purchase.PurchaseOrder.Approve")) {
                                presenter.verifyOrder(detailBean.getId(), detailBean.getRowVer());
                            }
                            break;
                        case "Approved":
                            if (checkPermission("M.O.Purchase.PurchaseOrder.Execute")) {
                                // Only the execute action also passes the order's warehouse id.
                                presenter.executeOrder(detailBean.getId(), detailBean.getRowVer(), detailBean.getWarehouseId());
                            }
                            break;
                        default:
                            bottomLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void loadData(PurchaseOrderDetailBean detailBean) {
        // The bean is stored before refrushUI runs, because refrushUI reads the field instead of
        // taking a parameter.
        this.detailBean = detailBean;
        refrushUI();
    }

    @Override
    public void unSubmitSuccess() {
        // Every success callback reloads by orderId instead of changing the bean locally. The next
        // action then uses the fresh status and row version.
        presenter.loadData(orderId);
    }

    @Override
    public void submitSuccess() {
        presenter.loadData(orderId);
    }

    @Override
    public void verifySuccess() {
        presenter.loadData(orderId);
    }

    @Override
    public void unVerifySuccess() {
        presenter.loadData(orderId);
    }

    @Override
    public void executeSuccess() {
        presenter.loadData(orderId);
    }
}
