/*
 * Shows one sale return order and lets the user move it through its approval steps. initView reads
 * the order id from the intent, creates the presenter and sets up the item list. initData asks the
 * presenter for the order and, as a separate request, loads the company's warehouses into a
 * selection list. The presenter reports back through loadData, which stores the order and redraws
 * every field, the item list and the bottom action bar. The two action buttons change meaning with
 * the bill status, and each action first passes a permission check. A successful status change
 * reloads the order so the screen follows the new state, while a successful delete closes the
 * screen.
 */
package com.yq.chain.sale.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.yq.chain.sale.presenter.SaleReturnOrderDetailPresenter;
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

public class SaleReturnOrderDetailActivity extends BaseActivity implements SaleReturnOrderDetailView{

    /**
     * None of these views is assigned in this class. They must already be set when initView runs,
     * because it uses mRecyclerView and bottomLayout directly.
     */
    TextView tv_name;//客户名称
    TextView tv_status;//状态
    TextView tv_ddbh;//订单编号
    TextView tv_xdsj;//下单时间
    TextView tv_ddje;//订单金额
    TextView tv_zkje;//折扣金额
    TextView tv_sfje;//实付金额
    TextView tv_fkzt;//付款状态
    TextView tv_bz;//备注
    TextView tv_zdr;//制单人
    TextView tv_shr;//审核人
    TextView tv_shsj;//审核时间
    TextView tv_ck;//发货仓库
    RecyclerView mRecyclerView;
    LinearLayout bottomLayout;
    /**
     * Both the label and the action of these two buttons come from the current bill status.
     */
    TextView tvCz1;//操作1
    TextView tvCz2;//操作2

    private SaleReturnOrderDetailPresenter presenter;
    /**
     * Replaced in initView by the intent extra. getStringExtra returns null when the extra is
     * absent, and that value is what reaches the presenter.
     */
    private String orderId="";//订单ID
    /**
     * Last order delivered by the presenter. It stays null until the first loadData, and the click
     * handlers check it, so taps before loading do nothing.
     */
    private SaleOrderDetailBean detailBean;
    private SaleOrderDetailAdapter mAdapter;
    /**
     * A single list instance shared with the adapter. refrushUI refills it in place rather than
     * replacing it.
     */
    private List<SaleOrderDetailBean.OrderItem> datas=new ArrayList<>();
    /**
     * Filled by the warehouse request in initData, and cleared only when the server returns at
     * least one warehouse.
     */
    private List<BaseSelectBean> warehousesDatas=new ArrayList<>();

    @Override
    protected int setViewId() {
        return R.layout.yq_act_sale_return_order_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("退货订单详情");
        setImmersionBar();
        setTopRightTxt("客户欠款");
        // Id of the order to show, read under the same "intent_id" key that this screen uses for
        // the bundles it passes on.
        orderId=getIntent().getStringExtra("intent_id");
        presenter=new SaleReturnOrderDetailPresenter(this);

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not take part in a parent's nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Adds a divider 1 dp high, in opaque light gray, between item rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,DisplayUtils.dp2px(this,1), 0xFFF2F2F2));
        mAdapter=new SaleOrderDetailAdapter(this,datas);
        mRecyclerView.setAdapter(mAdapter);
        // The action bar stays hidden until an order with one of the handled statuses is loaded.
        bottomLayout.setVisibility(View.GONE);

    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        // Needs the loaded order for its customer id. Before loading, a tap does nothing.
        if(detailBean!=null) {
            Bundle bundle=new Bundle();
            bundle.putString("intent_id",detailBean.getCustomerId());
            startAct(ReceivableStatisticsDetailActivity.class,bundle);
        }
    }

    /**
     * Copies each field of detailBean into its view. When StringUtils.isEmpty reports a value
     * empty, the view gets an empty string, so no text survives from a previous load. Amounts get
     * a ￥ prefix: an amount of 120.50 shows as ￥120.50.
     */
    private void refrushUI(){
        if(detailBean!=null){
            if(!StringUtils.isEmpty(detailBean.getCustomerName())){
                tv_name.setText(detailBean.getCustomerName());
            }else{
                tv_name.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getBillStatusName())){
                tv_status.setText(detailBean.getBillStatusName());
            }else{
                tv_status.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getOrderCode())){
                tv_ddbh.setText(detailBean.getOrderCode());
            }else{
                tv_ddbh.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getCreationTime())){
                tv_xdsj.setText(detailBean.getCreationTime());
            }else{
                tv_xdsj.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getAmount())){
                tv_ddje.setText("￥"+detailBean.getAmount());
            }else{
                tv_ddje.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getDiscountAmount())){
                tv_zkje.setText("￥"+detailBean.getDiscountAmount());
            }else{
                tv_zkje.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getPaidAmount())){
                tv_sfje.setText("￥"+detailBean.getPaidAmount());
            }else{
                tv_sfje.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getSettlementStatusName())){
                tv_fkzt.setText(detailBean.getSettlementStatusName());
            }else{
                tv_fkzt.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getNote())){
                tv_bz.setText(detailBean.getNote());
            }else{
                tv_bz.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getCreatorUserName())){
                tv_zdr.setText(detailBean.getCreatorUserName());
            }else{
                tv_zdr.setText("");
            }
            // The approval time is shown only together with an approver. Without an approver, both
            // views are cleared even if a time is present.
            if(!StringUtils.isEmpty(detailBean.getApprovedUserName())){
                tv_shr.setText(detailBean.getApprovedUserName());
                if(!StringUtils.isEmpty(detailBean.getApprovedTime())){
                    tv_shsj.setText(detailBean.getApprovedTime());
                }else{
                    tv_shsj.setText("");
                }
            }else{
                tv_shr.setText("");
                tv_shsj.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getWarehouseName())){
                tv_ck.setText(detailBean.getWarehouseName());
            }else{
                tv_ck.setText("");
            }
            // Items are replaced inside the shared list, and then the adapter is asked to redraw
            // it.
            datas.clear();
            datas.addAll(detailBean.getOrderItems());
            mRecyclerView.removeAllViews();
            mAdapter.refrush(datas);
            // The action bar is recomputed on every load, so it follows status changes made by the
            // buttons.
            refrushBottomLayout(detailBean.getBillStatusKey());
        }
    }

    //根据状态刷新底栏状态
    private void refrushBottomLayout(String billStatusKey) {
        // Status keys are compared exactly, including the spelling "Submited". Saved gives
        // delete/submit, Submited gives unsubmit/approve, and Approved gives unapprove/execute.
        // Any other key hides the bar.
        switch (billStatusKey){
            case "Saved"://未提交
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
            default:
                bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The order request and the warehouse request run independently, and neither waits for the
        // other.
        presenter.loadData(orderId);

        String url = BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses";
        HashMap<String,String> params = new HashMap<>();
        OkGoUtils.get(url,this,params,new BaseJsonCallback<WarehousesBean>() {
            @Override
            public void onSuccess(Response<WarehousesBean> response) {
                try {
                    final WarehousesBean bean=response.body();
                    // Only a successful response with at least one warehouse replaces the list. A
                    // failed or empty result keeps the earlier entries.
                    if(bean!=null&&bean.isSuccess()){
                        List<WarehousesBean.Child> results=bean.getResult();
                        if(results!=null&&results.size()>0){
                            warehousesDatas.clear();
                            for(WarehousesBean.Child item:results){
                                // Each warehouse becomes a selection entry holding its name, id
                                // and licence plate number.
                                warehousesDatas.add(new BaseSelectBean(item.getName(),item.getId(),item.getLicencePlateNo()));
                            }
                        }
                    }
                }catch (Exception e){
                    // Any exception thrown in this callback only prints a stack trace.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Dispatches by view id. For both action buttons, the action is chosen from the current bill
     * status with the same keys refrushBottomLayout uses for the labels, so the label and the
     * action match.
     */
    public void onClickListener(View view){
        switch (view.getId()){
            case R.id.tv_name://点击客户名称查看详情
                if(detailBean!=null){
                    Bundle bundle=new Bundle();
                    bundle.putString("intent_id",detailBean.getCustomerId());
                    // The customer type picks the detail screen. A type other than Store or Dealer
                    // opens nothing.
                    if("Store".equals(detailBean.getCustomerTypeKey())){//零售店
                        startAct(TempZDDetailActivity.class,bundle);
                    }else if("Dealer".equals(detailBean.getCustomerTypeKey())){//经销商
                        startAct(TempJXSDetailActivity.class,bundle);
                    }
                }
                break;
            case R.id.tv_cz1://操作按钮1
                if(detailBean!=null) {
                    // Each case checks its permission first and returns without acting when
                    // checkPermission is false.
                    switch (detailBean.getBillStatusKey()){
                        case "Saved"://未提交 删除
                            if(!checkPermission("M.O.Sale.SaleOrder.Delete")){//没有权限
                                return;
                            }
                            // Delete asks for confirmation first. Only the OK button calls the
                            // presenter, and cancel does nothing.
                            TiShiDialogManager tiShiDialogManager=new TiShiDialogManager(this);
                            tiShiDialogManager .setContextTxt("确定要删除该订单吗？");
                            tiShiDialogManager .setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                                @Override
                                public void okClickListen() {
                                    // Every action sends the order id together with the row
                                    // version that came with the last load.
                                    presenter.delOrder(detailBean.getId(),detailBean.getRowVer());
                                }

                                @Override
                                public void cancelClickListen() {

                                }
                            });
                            tiShiDialogManager .show();
                            break;
                        case "Submited"://已提交 反提交
                            if(!checkPermission("M.O.Sale.SaleOrder.UnSubmit")){//没有权限
                                return;
                            }
                            // Unsubmit and unapprove run at once, with no confirmation dialog.
                            presenter.reSubmitOrder(detailBean.getId(),detailBean.getRowVer());
                            break;
                        case "Approved"://已审核 反审核
                            if(!checkPermission("M.O.Sale.SaleOrder.UnApprove")){//没有权限
                                return;
                            }
                            presenter.reVerifyOrder(detailBean.getId(),detailBean.getRowVer());
                            break;
                        default:
                            // For a status neither button handles, the bar is hidden again.
                            bottomLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
            case R.id.tv_cz2://操作按钮2
                if(detailBean!=null){
                    switch (detailBean.getBillStatusKey()){
                        case "Saved"://未提交 提交
                            if(!checkPermission("M.O.Sale.SaleOrder.Submit")){//没有权限
                                return;
                            }
                            presenter.submitOrder(detailBean.getId(),detailBean.getRowVer());
                            break;
                        case "Submited"://已提交 审核
                            if(!checkPermission("M.O.Sale.SaleOrder.Approve")){//没有权限
                                return;
                            }
                            presenter.verifyOrder(detailBean.getId(),detailBean.getRowVer());
                            break;
                        case "Approved"://已审核 执行
                            if(!checkPermission("M.O.Sale.SaleOrder.Execute")){//没有权限
                                return;
                            }
                            // The order's own warehouse id is used unless it is empty or "0". For
                            // example, an id of "0" falls through to the current user's managed
                            // warehouse.
                            if(!StringUtils.isEmpty(detailBean.getWarehouseId())&&!"0".equals(detailBean.getWarehouseId())){//订单上有仓库id直接调用执行订单接口
                                presenter.executeOrder(detailBean.getId(),detailBean.getRowVer(),detailBean.getWarehouseId());
                            }else{
                                // The fallback needs a stored user bean that has a tenant, and a
                                // user with a managed warehouse id. If any of these is missing,
                                // the same no-warehouse message is shown and nothing is executed.
                                UserBean userBean= SharedPreUtils.getInstanse().getUserBean(this);
                                if(userBean==null){
                                    showMsg(Constants.NO_WAREHOUSE_TOAST1);
                                    return;
                                }
                                User user=userBean.getUser();
                                if(userBean.getTenant()==null){
                                    showMsg(Constants.NO_WAREHOUSE_TOAST1);
                                    return;
                                }

                                if (null == user || com.yq.chain.utils.StringUtils.isEmpty(user.getManagedWarehouseId())) {
                                    showMsg(Constants.NO_WAREHOUSE_TOAST1);
                                    return;
                                }
                                presenter.executeOrder(detailBean.getId(),detailBean.getRowVer(),user.getManagedWarehouseId());
                            }
                            break;
                        default:
                            bottomLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void loadData(SaleOrderDetailBean bean) {
        // Presenter callback: stores the order so the click handlers can use it, then redraws the
        // screen.
        this.detailBean=bean;
        refrushUI();
    }

    @Override
    public void deleteSuccess() {
        showMsg("删除成功");
        // A deleted order can no longer be shown, so the screen closes.
        finish();
    }

    @Override
    public void submitSuccess() {
        // Reloads so the status, the button labels and the row version all come fresh from the
        // server. The next action then sends the new row version.
        presenter.loadData(orderId);
    }

    @Override
    public void reSubmitSuccess() {
        // After unsubmit, the reload shows the Saved status again if the server reports it.
        presenter.loadData(orderId);
    }

    @Override
    public void verifySuccess() {
        // After approval, the reload shows the unapprove/execute pair once the status is Approved.
        presenter.loadData(orderId);
    }

    @Override
    public void reVerifySuccess() {
        // After unapprove, the reload brings back the labels for whatever status the server now
        // reports.
        presenter.loadData(orderId);
    }

    @Override
    public void executeSuccess() {
        // Execution also reloads. If the new status is none of the three handled keys,
        // refrushBottomLayout hides the bar.
        presenter.loadData(orderId);
    }
}
