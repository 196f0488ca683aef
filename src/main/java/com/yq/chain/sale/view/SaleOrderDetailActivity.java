/*
 * Shows one sale order and drives its status workflow. initView reads the order id from the intent
 * and sets up the item list. initData then asks the presenter for the order and, in a separate
 * request, fetches the company's warehouses into warehousesDatas. The presenter answers through
 * loadData, which stores detailBean and lets refrushUI fill the fields, the item list and the
 * bottom buttons. onClickListener picks each button's action from the current bill status key.
 * After a successful status change the order is reloaded so the screen and buttons follow the new
 * status, while a delete closes the screen.
 */
package com.yq.chain.sale.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.sale.presenter.SaleOrderDetailPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SaleOrderDetailActivity extends BaseActivity implements SaleOrderDetailView {

    /**
     * These view fields are assigned by SaleOrderDetailActivity_ViewBinding, so they are null
     * before binding and again after unbind.
     */
    TextView tv_status;//状态
    TextView tv_name;//客户名称
    TextView tv_ddbh;
    TextView tv_xdsj;
    TextView tv_ddje;
    TextView tv_zkje;
    TextView tv_sfje;
    TextView tv_fkzt;

    LinearLayout bottomLayout;
    TextView tvCz1;
    TextView tvCz2;
    TextView tv_bz;
    RecyclerView mRecyclerView;
    TextView tv_zdr;
    TextView tv_shr;
    TextView tv_shsj;
    RelativeLayout rl_psr;
    TextView tv_psr;
    TextView tv_pssj;
    TextView tv_ck;
    private SaleOrderDetailPresenter presenter;
    /**
     * Last order returned by the presenter. It is null until the first load, which is why every
     * click handler returns early on null.
     */
    private SaleOrderDetailBean detailBean;
    private SaleOrderDetailAdapter mAdapter;
    /**
     * The order id from the intent_id extra, reused for the first load and for every reload after
     * a status change.
     */
    private String orderId = "";
    /**
     * Backing list shared with mAdapter. refrushUI clears and refills this same instance rather
     * than replacing it.
     */
    private List<SaleOrderDetailBean.OrderItem> datas = new ArrayList<>();
    /**
     * Filled by the warehouse request in initData, with each entry holding a warehouse's name, id
     * and licence plate number.
     */
    private List<BaseSelectBean> warehousesDatas = new ArrayList<>();//所有仓库

    @Override
    public void initView() {
        super.initView();
        setTopTitle("订单详情");
        setImmersionBar();
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        orderId = getIntent().getStringExtra("intent_id");
        presenter = new SaleOrderDetailPresenter(this);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1.0F), -855310));
        mAdapter = new SaleOrderDetailAdapter(this, datas);
        mRecyclerView.setAdapter(mAdapter);
        // The buttons and the deliverer row stay hidden until refrushUI knows the status and the
        // deliverer.
        bottomLayout.setVisibility(View.GONE);
        rl_psr.setVisibility(View.GONE);
    }

    /**
     * Each text view gets the bean's value or an empty string, so a reload never leaves a stale
     * value from an earlier state. Amounts get a ￥ prefix only when present: an amount of 120.5
     * shows as ￥120.5, and a missing amount shows as blank.
     */
    private void refrushUI() {
        if(detailBean==null)return;
        if (!StringUtils.isEmpty(detailBean.getCustomerName())) {//客户名称
            tv_name.setText(detailBean.getCustomerName());
        } else {
            tv_name.setText("");
        }
        if (!StringUtils.isEmpty(detailBean.getBillStatusName())) {
            tv_status.setText(detailBean.getBillStatusName());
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
        if (!StringUtils.isEmpty(detailBean.getSettlementStatusName())) {
            tv_fkzt.setText(detailBean.getSettlementStatusName());
        } else {
            tv_fkzt.setText("");
        }
        //未付款显示欠款按钮
        if (!StringUtils.isEmpty(detailBean.getSettlementStatusKey())
                && "UnPaid".equals(detailBean.getSettlementStatusKey())) {
            // The 欠款 link is shown only when the settlement key is UnPaid. Any other key,
            // including an empty one, hides it in the else branch.
            hideOrShowTopRightTxt(true);
            setTopRightTxt("欠款");
        } else {
            hideOrShowTopRightTxt(false);
        }
        if (!StringUtils.isEmpty(detailBean.getNote())) {
            tv_bz.setText(detailBean.getNote());
        } else {
            tv_bz.setText("");
        }

        if (!StringUtils.isEmpty(detailBean.getCreatorUserName())) {
            tv_zdr.setText(detailBean.getCreatorUserName());
        } else {
            tv_zdr.setText("");
        }
        // The approval time is shown only together with an approver name. Without a name, both
        // fields are blanked even if a time exists.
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

        // The deliverer row becomes visible only when a deliverer name exists, following the same
        // pairing rule as the approver.
        if (!StringUtils.isEmpty(detailBean.getDeliverUserName())) {
            rl_psr.setVisibility(View.VISIBLE);
            tv_psr.setText(detailBean.getDeliverUserName());
            if (!StringUtils.isEmpty(detailBean.getDeliverTime())) {
                tv_pssj.setText(detailBean.getDeliverTime());
            } else {
                tv_pssj.setText("");
            }
        } else {
            rl_psr.setVisibility(View.GONE);
            tv_psr.setText("");
            tv_pssj.setText("");
        }
        if (!StringUtils.isEmpty(detailBean.getWarehouseName())) {
            tv_ck.setText(detailBean.getWarehouseName());
        } else {
            tv_ck.setText("");
        }
        // Refills the shared list and hands it to the adapter. The bottom buttons are rebuilt
        // last, from the status key.
        datas.clear();
        datas.addAll(detailBean.getOrderItems());
        mAdapter.refrush(datas);
        refrushBottomLayout(detailBean.getBillStatusKey());
    }

    /**
     * Opens the receivables detail for this order's customer, passing the customer id as
     * intent_id. The link is only visible for unpaid orders.
     */
    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        if(detailBean==null)return;
        Bundle bundle = new Bundle();
        bundle.putString("intent_id",detailBean.getCustomerId());
        startAct(ReceivableStatisticsDetailActivity.class,bundle);
    }

    /**
     * 底部操作布局
     *
     * @param billStatusKey
     */
    private void refrushBottomLayout(String billStatusKey) {
        // A String switch calls hashCode on the key, so billStatusKey must be non-null here.
        // onClickListener derives each button's action again from the same key, so these labels
        // and those actions must stay in step.
        switch (billStatusKey) {
            case "Saved"://已保存
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz1.setText("删除");
                tvCz2.setText("提交");
                break;
            case "Submited"://已提交
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz1.setText("反提交");
                tvCz2.setText("审核");
                break;
            case "Approved"://已审核
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz1.setText("反审核");
                tvCz2.setText("执行");
                break;
            default://其他不显示
                bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The order load and the warehouse request run independently, and neither waits for the
        // other.
        presenter.loadData(orderId);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses", this, new HashMap<>(), new BaseJsonCallback<WarehousesBean>() {
            @Override
            public void onSuccess(Response<WarehousesBean> response) {
                try {
                    WarehousesBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        List<WarehousesBean.Child> result = bean.getResult();
                        // An empty, failed or null response leaves the previous warehouse list
                        // untouched, and only a non-empty result replaces it.
                        if (result != null && result.size() > 0) {
                            warehousesDatas.clear();
                            for (WarehousesBean.Child child : result) {
                                warehousesDatas.add(new BaseSelectBean(child.getName(), child.getId(), child.getLicencePlateNo()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Handles taps on the customer name and the two bottom buttons. The action is chosen from
     * detailBean's status key at tap time, not from the label text. Each status change runs only
     * when checkPermission allows the named permission.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                if(detailBean==null)return;
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", detailBean.getCustomerId());
                // Customer types other than Store and Dealer open nothing.
                if("Store".equals(detailBean.getCustomerTypeKey())){//客户类型为门店
                    startAct(TempZDDetailActivity.class, bundle);
                }else if("Dealer".equals(detailBean.getCustomerTypeKey())){//客户类型为经销商
                    startAct(TempJXSDetailActivity.class, bundle);
                }
                break;
            case R.id.tv_cz1://第一个按钮
                if(detailBean==null)return;
                switch (detailBean.getBillStatusKey()) {
                    case "Saved"://已保存可删除
                        if (checkPermission("M.O.Sale.SaleOrder.Delete")) {
                            // Deletion asks for confirmation first, while the other actions are
                            // sent at once.
                            TiShiDialogManager delDialog = new TiShiDialogManager(this);
                            delDialog.setContextTxt("确定要删除该订单吗？");
                            delDialog.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                                @Override
                                public void okClickListen() {
                                    // Each action sends the order id together with the row version
                                    // from the last load.
                                    presenter.delOrder(detailBean.getId(), detailBean.getRowVer());
                                }

                                @Override
                                public void cancelClickListen() {
                                }
                            });
                            delDialog.show();
                        }
                        break;
                    case "Submited"://已提交可撤销提交
                        if (checkPermission("M.O.Sale.SaleOrder.UnSubmit")) {
                            presenter.reSubmitOrder(detailBean.getId(), detailBean.getRowVer());
                        }
                        break;
                    case "Approved"://已审核可撤销审核
                        if (checkPermission("M.O.Sale.SaleOrder.UnApprove")) {
                            presenter.reVerifyOrder(detailBean.getId(), detailBean.getRowVer());
                        }
                        break;
                    default://其他不显示
                        // An unknown status hides the buttons, matching the default case in
                        // refrushBottomLayout.
                        bottomLayout.setVisibility(View.GONE);
                        break;
                }
                break;
            case R.id.tv_cz2://第二个按钮
                if(detailBean==null)return;
                switch (detailBean.getBillStatusKey()) {
                    case "Saved"://已保存可提交
                        if (checkPermission("M.O.Sale.SaleOrder.Submit")) {
                            presenter.submitOrder(detailBean.getId(), detailBean.getRowVer());
                        }
                        break;
                    case "Submited"://已提交可审核
                        if (checkPermission("M.O.Sale.SaleOrder.Approve")) {
                            presenter.verifyOrder(detailBean.getId(), detailBean.getRowVer());
                        }
                        break;
                    case "Approved"://已审核可执行
                        if (checkPermission("M.O.Sale.SaleOrder.Execute")) {
                            // Worked case: an order with warehouse id "0", and a user whose
                            // managed warehouse id is W1, executes against W1. With no stored user
                            // bean, no tenant, no user or an empty managed warehouse id, a toast
                            // is shown and nothing is sent.
                            if(StringUtils.isEmpty(detailBean.getWarehouseId()) || "0".equals(detailBean.getWarehouseId())){//订单未指定仓库时使用用户管理的仓库
                                UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
                                if (userBean != null) {
                                    User user = userBean.getUser();
                                    if (userBean.getTenant()==null||user == null || StringUtils.isEmpty(user.getManagedWarehouseId())) {
                                        showMsg(Constants.NO_WAREHOUSE_TOAST1);
                                        return;
                                    }
                                    presenter.executeOrder(detailBean.getId(),detailBean.getRowVer(),user.getManagedWarehouseId());
                                }else{
                                    showMsg(Constants.NO_WAREHOUSE_TOAST1);
                                }
                            }else{
                                // An order that names its own warehouse executes against that
                                // warehouse.
                                presenter.executeOrder(detailBean.getId(), detailBean.getRowVer(),detailBean.getWarehouseId());
                            }
                        }
                        break;
                    default://其他不显示
                        bottomLayout.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    @Override
    public void loadData(SaleOrderDetailBean bean) {
        // If the presenter passes null, refrushUI returns early and the views keep their previous
        // contents.
        detailBean = bean;
        refrushUI();
    }


    @Override
    public void deleteSuccess() {
        showMsg("删除成功");
        // The order no longer exists, so the screen closes instead of reloading.
        finish();
    }

    @Override
    public void submitSuccess() {//提交成功刷新数据
        // The reload arrives through loadData, which redraws the status and rebuilds the bottom
        // buttons for the new state. The success callbacks below work the same way.
        presenter.loadData(orderId);
    }

    @Override
    public void reSubmitSuccess() {//撤销提交成功刷新数据
        presenter.loadData(orderId);
    }

    @Override
    public void verifySuccess() {//审核成功刷新数据
        presenter.loadData(orderId);
    }

    @Override
    public void reVerifySuccess() {//撤销审核成功刷新数据
        presenter.loadData(orderId);
    }

    @Override
    public void executeSuccess() {//执行成功刷新数据
        presenter.loadData(orderId);
    }


    @Override
    protected int setViewId() {
        // The layout in which the binding class looks up every view id.
        return R.layout.yq_act_sale_order_detail;
    }
}
