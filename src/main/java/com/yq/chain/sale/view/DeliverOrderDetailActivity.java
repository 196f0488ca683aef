/*
 * Shows one sale order and lets the user move it through its status workflow from this screen.
 * initView reads the tenant's dispatch flag and sets up the item list. initData asks the presenter
 * to load the order named by the intent id and picks the user's managed warehouse. The presenter
 * answers through loadData, which stores the order and redraws every field and the bottom buttons.
 * Button clicks branch on the order's bill status and deliver status, check permissions and call
 * presenter actions; every success callback except delete reloads the order so the screen shows
 * the new status.
 */
package com.yq.chain.sale.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.dialog.DeliverdDialogManager;
import com.yq.chain.dialog.DispatchedDialogManager;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.sale.presenter.DeliverOrderDetailPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DeliverOrderDetailView so the presenter can push the loaded order and action results
 * back to this screen.
 */
public class DeliverOrderDetailActivity extends BaseActivity implements DeliverOrderDetailView {

    @BindView(R.id.tv_status)
    TextView tv_status;  //状态
    @BindView(R.id.tv_name)
    TextView tv_name;  //客户名称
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
    @BindView(R.id.tv_cz3)
    TextView tvCz3;

    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.tv_zdr)
    TextView tv_zdr;
    @BindView(R.id.tv_shr)
    TextView tv_shr;
    @BindView(R.id.tv_shsj)
    TextView tv_shsj;
    @BindView(R.id.rl_psr)
    RelativeLayout rl_psr;
    @BindView(R.id.tv_psr)
    TextView tv_psr;
    @BindView(R.id.tv_pssj)
    TextView tv_pssj;
    @BindView(R.id.tv_ck)
    TextView tv_ck;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;    //根据集合记录数，动态添加布局

    private DeliverOrderDetailPresenter presenter;

    /**
     * Null until the presenter's first loadData; the customer link, the debt link and the first
     * two action buttons do nothing while it is null.
     */
    private SaleOrderDetailBean detailBean;

    private SaleOrderDetailAdapter mAdapter;

    private String orderId = "";

    /**
     * Item list shown by the adapter; refrushUI clears and refills this same list instead of
     * replacing it, then hands it back to the adapter's refrush.
     */
    private List<SaleOrderDetailBean.OrderItem> datas = new ArrayList<>();

    /**
     * Logged-in user's id, set in initData and compared with the order's deliverer id before
     * delivery can be completed; stays empty if no user is stored.
     */
    private String userId = "";

    /**
     * Tenant setting read in initView; while it is false the dispatch button stays hidden whatever
     * the order's state.
     */
    private boolean isSaleOrderIsNeedDispatch = false;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_sale_order_detail;
    }

    @Override
    public void initView() {
        super.initView();

        setTopTitle("订单详情");
        setImmersionBar();
        setTopRightTxt("客户欠款");

        // A missing user bean or tenant leaves the dispatch flag false.
        UserBean userBean =SharedPreUtils.getInstanse().getUserBean(this);
        if (userBean != null && userBean.getTenant()!=null){
            isSaleOrderIsNeedDispatch = userBean.getTenant().isSaleOrderIsNeedDispatch();
        }

        // Order id reused by every reload after an action; getStringExtra gives null if the intent
        // lacks the extra.
        orderId = getIntent().getStringExtra("intent_id");
        presenter = new DeliverOrderDetailPresenter(this);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        //设置自定义禁止滑动
        mRecyclerView.setNestedScrollingEnabled(false);
        //设置分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1f), 0xfff2f2f2));
        mAdapter = new SaleOrderDetailAdapter(this,datas);
        mRecyclerView.setAdapter(mAdapter);
        // Hidden until a loaded status tells refrushBottomLayout which buttons apply.
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        if(detailBean!=null){
            Bundle bundle =new Bundle();
            bundle.putString("intent_id",detailBean.getCustomerId());
            startAct(ReceivableStatisticsDetailActivity.class,bundle);
        }
    }

    /**
     * Copies each field of detailBean into its view, writing an empty string for missing values so
     * text left from an earlier load is always overwritten.
     */
    private void refrushUI(){
        if(detailBean!=null){
            if(!StringUtils.isEmpty(detailBean.getCustomerName())){
                tv_name.setText(detailBean.getCustomerName());
            }else {
                tv_name.setText("");
            }
            // Starts empty so a missing status name clears the label instead of leaving the
            // previous one.
            String status ="";
            if(!StringUtils.isEmpty(detailBean.getBillStatusName())){
                status+=detailBean.getBillStatusName();
            }
            tv_status.setText(status);
            if(!StringUtils.isEmpty(detailBean.getOrderCode())){
                tv_ddbh.setText(detailBean.getOrderCode());
            }else {
                tv_ddbh.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getCreationTime())){
                tv_xdsj.setText(detailBean.getCreationTime());
            }else {
                tv_xdsj.setText("");
            }
            // Amounts get the yuan sign only when present, so an amount of 120.5 shows as ￥120.5
            // and a missing one shows nothing.
            if(!StringUtils.isEmpty(detailBean.getAmount())){
                tv_ddje.setText("￥"+detailBean.getAmount());
            }else {
                tv_ddje.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getDiscountAmount())){
                tv_zkje.setText("￥"+detailBean.getDiscountAmount());
            }else {
                tv_zkje.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getPaidAmount())){
                tv_sfje.setText("￥"+detailBean.getPaidAmount());
            }else {
                tv_sfje.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getSettlementStatusName())){
                tv_fkzt.setText(detailBean.getSettlementStatusName());
            }else {
                tv_fkzt.setText("");
            }

            if(!StringUtils.isEmpty(detailBean.getNote())){
                tv_bz.setText(detailBean.getNote());
            }else {
                tv_bz.setText("");
            }

            if(!StringUtils.isEmpty(detailBean.getCreatorUserName())){
                tv_zdr.setText(detailBean.getCreatorUserName());
            }else {
                tv_zdr.setText("");
            }

            // The approval time is shown only when an approver name exists; with no approver both
            // views are cleared even if a time is present.
            if(!StringUtils.isEmpty(detailBean.getApprovedUserName())){
                tv_shr.setText(detailBean.getApprovedUserName());
                if(!StringUtils.isEmpty(detailBean.getApprovedTime())){
                    tv_shsj.setText(detailBean.getApprovedTime());
                }else {
                    tv_shsj.setText("");
                }
            }else {
                tv_shr.setText("");
                tv_shsj.setText("");
            }

            // Same rule as the approver: no deliverer name clears both the deliverer and the
            // delivery time.
            if(!StringUtils.isEmpty(detailBean.getDeliverUserName())){
                tv_psr.setText(detailBean.getDeliverUserName());
                if(!StringUtils.isEmpty(detailBean.getDeliverTime())){
                    tv_pssj.setText(detailBean.getDeliverTime());
                }else {
                    tv_pssj.setText("");
                }
            }else {
                tv_psr.setText("");
                tv_pssj.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getWarehouseName())){
                tv_ck.setText(detailBean.getWarehouseName());
            }else {
                tv_ck.setText("");
            }

            //分派授权(分派选项)
            if(isSaleOrderIsNeedDispatch && "Approved".equals(detailBean.getBillStatusKey()) && detailBean.isBilled() && !detailBean.isDispatched()){
                // Reached only when dispatch is required, the order is Approved, billed and not
                // yet dispatched; the permission is checked with the no-toast variant here, unlike
                // the click handlers, which use checkPermission.
                if(checkPermissionNoToast("M.O.Sale.SaleOrder.Dispatch")){
                    tvCz3.setVisibility(View.VISIBLE);
                }else{
                    tvCz3.setVisibility(View.GONE);
                }
            }else{
                tvCz3.setVisibility(View.GONE);
            }

            datas.clear();
            datas.addAll(detailBean.getOrderItems());
            mAdapter.refrush(datas);

            // Runs after the fields so the buttons follow the same bill status just shown.
            refrushBottomLayout(detailBean.getBillStatusKey());
        }
    }

    /**
     * Maps the bill status to the labels of the two main buttons; onClickListener branches on the
     * same keys, so labels here and actions there must change together. For example, Approved with
     * deliver status Delivering shows only the first button, labelled as delivery complete, while
     * Approved with any deliver status other than Deliverable or Delivering hides the whole bar.
     */
    private void refrushBottomLayout(String billStatusKey) {
        //已保存，已提交，已审核   Saved
        switch (billStatusKey){
            case "Saved":
                bottomLayout.setVisibility(View.VISIBLE);
                // Visibility is set again in every case because a previous load may have hidden
                // the bar or the second button.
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
                tvCz2.setVisibility(View.VISIBLE);
                if("Deliverable".equals(detailBean.getDeliverStatusKey())){  //待发货
                    tvCz1.setText("反审核");
                    tvCz2.setText("开始配送");
                }else if("Delivering".equals(detailBean.getDeliverStatusKey())){  //已发货
                    tvCz1.setText("配送完成");
                    tvCz2.setVisibility(View.GONE);
                }else {
                    bottomLayout.setVisibility(View.GONE);
                }
                break;
            // Any other status hides the bar.
            default:
                bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The loaded order arrives through loadData.
        presenter.loadData(orderId);

        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
        if(userBean !=null){
            User user = userBean.getUser();
            if(user!=null){
                userId=user.getId();
            }
            if(userBean.getTenant()!=null){
                // The warehouse is set only when a tenant exists and the user manages a warehouse;
                // otherwise it is null and the delivery buttons show the no-warehouse message
                // instead of acting.
                if(user!=null && !StringUtils.isEmpty(user.getManagedWarehouseId())){
                    selectWarehouse = new BaseSelectBean(user.getManagedWarehouseName(),user.getManagedWarehouseId(),"");
                }else {
                    selectWarehouse = null;
                }
            }else {
                selectWarehouse = null;
            }
        }else {
            selectWarehouse = null;
        }
    }

    @OnClick({R.id.tv_name, R.id.tv_cz1, R.id.tv_cz2, R.id.tv_cz3})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_name: //客户
                if (detailBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_id", detailBean.getCustomerId());
                    // Store customers open TempZDDetailActivity and Dealer customers open
                    // TempJXSDetailActivity; any other customer type opens nothing.
                    if("Store".equals(detailBean.getCustomerTypeKey())){
                        startAct(TempZDDetailActivity.class,bundle);
                    }else if("Dealer".equals(detailBean.getCustomerTypeKey())){
                        startAct(TempJXSDetailActivity.class,bundle);
                    }
                }
                break;
            case R.id.tv_cz1:
                if (detailBean != null) {
                    //已保存，已提交，已审核   Saved
                    String billStatusKey = detailBean.getBillStatusKey();

                    switch (billStatusKey){
                        case "Saved":
                            // Deleting asks for confirmation first; like every presenter action it
                            // sends the order id together with its row version.
                            if(checkPermission("M.O.Sale.SaleOrder.Delete")){
                                TiShiDialogManager manager = new TiShiDialogManager(this);
                                manager.setContextTxt("确定要删除该订单吗？");
                                manager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                                    @Override
                                    public void okClickListen() {
                                        // Reads detailBean when OK is tapped, so it uses whichever
                                        // order is loaded at that moment.
                                        presenter.delOrder(detailBean.getId(),detailBean.getRowVer());
                                    }

                                    @Override
                                    public void cancelClickListen() {

                                    }
                                });
                                manager.show();
                            }
                            break;
                        case "Submited":
                            if(checkPermission("M.O.Sale.SaleOrder.UnSubmit")){
                                presenter.reSubmitOrder(detailBean.getId(),detailBean.getRowVer());
                            }

                            break;
                        case "Approved":
                            if("Deliverable".equals(detailBean.getDeliverStatusKey())){  //待发货
                                if(checkPermission("M.O.Sale.SaleOrder.UnApprove")){
                                    presenter.reVerifyOrder(detailBean.getId(),detailBean.getRowVer());
                                }
                            }else if("Delivering".equals(detailBean.getDeliverStatusKey())){  //已发货
                                // Only the user recorded as deliverer may complete delivery; an
                                // empty deliverer id blocks everyone.
                                if(StringUtils.isEmpty(detailBean.getDeliverUserId())||!detailBean.getDeliverUserId().equals(userId)){
                                    showMsg("您不能进行改操作！");
                                    // This break leaves the status switch, so the delivery dialog
                                    // is not built.
                                    break;
                                }
                                // Completing delivery also needs the managed warehouse, which is
                                // passed into the dialog.
                                if(selectWarehouse==null){
                                    showMsg(Constants.NO_WAREHOUSE_TOAST1);
                                    break;
                                }
                                DeliverdDialogManager manager = new DeliverdDialogManager(this,
                                        detailBean,selectWarehouse);
                                manager.setEditDialogListen(new DeliverdDialogManager.DeliverdDialogListen(){
                                    @Override
                                    public void okEditClickListen(String warehouseId,String timeString,String deliverStates,String deliverRemark){
                                        // The dialog supplies warehouse, time, deliver state and
                                        // remark; the order id and row version come from
                                        // detailBean.
                                        presenter.deliveredOreder(detailBean.getId(),detailBean.getRowVer(),warehouseId, timeString,deliverStates,deliverRemark);
                                    }

                                    @Override
                                    public void cancleEditClickListen() {

                                    }
                                });
                                manager.show();
                            }else {
                                // Approved orders whose deliver status is neither Deliverable nor
                                // Delivering offer no first-button action.
                                showMsg("您不能进行改操作！");
                            }
                            break;
                        default:
                            // An unknown status hides the bar.
                            bottomLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
            case R.id.tv_cz2:
                if (detailBean != null) {
                    //已保存，已提交，已审核   Saved
                    String billStatusKey = detailBean.getBillStatusKey();

                    switch (billStatusKey){
                        case "Saved":
                            if(checkPermission("M.O.Sale.SaleOrder.Submit")){
                                presenter.submitOrder(detailBean.getId(),detailBean.getRowVer());
                            }

                            break;
                        case "Submited":
                            if(checkPermission("M.O.Sale.SaleOrder.Approve")){
                                presenter.verifyOrder(detailBean.getId(),detailBean.getRowVer());
                            }
                            break;
                        case "Approved":
                            // The warehouse is checked before the deliver status, so without a
                            // managed warehouse the message shows even when the status is not
                            // Deliverable.
                            if(selectWarehouse !=null){
                                if("Deliverable".equals(detailBean.getDeliverStatusKey())){  //待发货
                                    presenter.deliveringOrder(detailBean.getId(),detailBean.getRowVer());
                                }
                            }else {
                                showMsg(Constants.NO_WAREHOUSE_TOAST1);
                            }
                            break;
                        default:
                            bottomLayout.setVisibility(View.GONE);
                            break;
                    }


                }
                break;
            case R.id.tv_cz3:
                // Builds the dispatch dialog from the loaded order and the managed warehouse.
                DispatchedDialogManager manager = new DispatchedDialogManager(this,
                        detailBean,selectWarehouse);
                manager.setEditDialogListen(new DispatchedDialogManager.DeliverdDialogListen(){
                    @Override
                    public void okEditClickListen(String targetOrderId, String rowVersion,String userId,String remark){
                        // The dialog's order id and row version arguments are not used; those come
                        // from detailBean, and userId here is the dialog's chosen user, which
                        // shadows the field holding the logged-in user.
                        presenter.dispatchedOreder(detailBean.getId(),detailBean.getRowVer(),userId, remark);
                    }

                    @Override
                    public void cancleEditClickListen() {

                    }
                });
                manager.show();
                break;
        }
    }

    /**
     * Managed warehouse from initData; null when there is no user, no tenant or no managed
     * warehouse id.
     */
    private BaseSelectBean selectWarehouse;

    @Override
    public void loadData(SaleOrderDetailBean detailBean) {
        this.detailBean = detailBean;
        refrushUI();
    }

    @Override
    public void deleteSuccess() {
        showMsg("删除成功");
        finish();
    }

    @Override
    public void submitSuccess() {
        presenter.loadData(orderId);
    }

    @Override
    public void reSubmitSuccess() {
        presenter.loadData(orderId);
    }

    @Override
    public void verifySuccess() {
        presenter.loadData(orderId);
    }

    @Override
    public void reVerifySuccess() {
        presenter.loadData(orderId);
    }

    @Override
    public void deliveringSuccess() {
        presenter.loadData(orderId);
    }

    @Override
    public void dispatchedSuccess() {
        // Reloading clears the dispatch button, which refrushUI hides once the order reports it is
        // dispatched.
        presenter.loadData(orderId);
    }
}
