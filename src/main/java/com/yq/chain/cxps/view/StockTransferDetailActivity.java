/*
 * Shows one stock transfer bill and lets the user move it through its states. initView reads the
 * user's managed warehouse id and the bill id from the intent, builds the presenter and sets up
 * the item list; initData then asks the presenter for the bill. The result comes back through
 * loadData, which stores the bean and redraws the header, the item rows and the action bar from
 * it. The two action buttons call different presenter methods depending on the bill's status key.
 * Every success callback except delete reloads the same bill, so the screen is redrawn from a
 * fresh load, while delete shows a message and closes.
 */
package com.yq.chain.cxps.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.StockTransferDetailBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.cxps.presenter.StockTransferDetailPresenter;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 调拨单详情
 */
public class StockTransferDetailActivity extends BaseActivity implements StockTransferDetailView {

    /**
     * These view fields are assigned by StockTransferDetailActivity_ViewBinding and cleared again
     * by its unbind, so they must not be used before binding or after unbinding.
     */
    TextView tv_status;
    TextView tv_name;
    TextView tv_ddbh;
    TextView tv_xdsj;
    TextView tv_drck;
    TextView tv_dcck;
    TextView tv_shr;
    TextView tv_shsj;
    LinearLayout bottomLayout;
    TextView tvCz1;
    TextView tvCz2;
    TextView tv_bz;
    TextView tv_zdr;
    RecyclerView mRecyclerView;

    /**
     * Bill id from the intent extra "intent_id"; getStringExtra returns null if the extra is
     * absent, replacing this empty default. The same id is reused for every reload after an
     * action.
     */
    private String orderId = "";

    private StockTransferDetailPresenter presenter;
    private StockTransferDetailAdapter mAdapter;

    /**
     * Backing list shared with the adapter: the adapter is built with this same list object and
     * refrushUI refills it in place rather than replacing it.
     */
    private List<StockTransferDetailBean.Child> datas = new ArrayList<StockTransferDetailBean.Child>();
    /**
     * Last loaded bill; null until the first load, and the click handlers do nothing while it is
     * null.
     */
    private StockTransferDetailBean detailBean;
    /**
     * Id of the warehouse the logged-in user manages, or empty; it is only compared when executing
     * an approved bill.
     */
    private String managedWarehouseId = "";

    @Override
    public void initView() {
        super.initView();
        setTopTitle("详情");
        setImmersionBar();
        // Each level is null-checked, so managedWarehouseId stays empty when no user, no nested
        // user or no warehouse id is stored.
        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(StockTransferDetailActivity.this);
        if (userBean != null) {
            User user = userBean.getUser();
            if (user != null) {
                if(!StringUtils.isEmpty(user.getManagedWarehouseId())){
                    managedWarehouseId = user.getManagedWarehouseId();
                }
            }
        }
        orderId = getIntent().getStringExtra("intent_id");
        // The presenter must exist before initData runs, since initData and every success callback
        // call it.
        presenter = new StockTransferDetailPresenter(this);

        WrapContentLinearLayoutManager mWrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        mWrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mWrapContentLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The divider is 1dp converted to pixels, drawn in light gray between the vertical rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(this, 1f), 0xFFF2F2F2));
        mAdapter = new StockTransferDetailAdapter(this, datas);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Copies each header field from detailBean, writing an empty string when a value is empty so a
     * reload never leaves text from the previous state. Nothing happens if no bean has been loaded
     * yet.
     */
    private void refrushUI() {
        if (detailBean != null) {
            if(!StringUtils.isEmpty(detailBean.getCreatorName())){
                tv_name.setText(detailBean.getCreatorName());
                tv_zdr.setText(detailBean.getCreatorName());
            }else{
                tv_name.setText("");
                tv_zdr.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getBillStatusName())){
                tv_status.setText(detailBean.getBillStatusName());
            }else{
                tv_status.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getBillCode())){
                tv_ddbh.setText(detailBean.getBillCode());
            }else{
                tv_ddbh.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getCreationTime())){
                tv_xdsj.setText(detailBean.getCreationTime());
            }else{
                tv_xdsj.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getInWarehouseName())){
                tv_drck.setText("" + detailBean.getInWarehouseName());
            }else{
                tv_drck.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getOutWarehouseName())){
                tv_dcck.setText("" + detailBean.getOutWarehouseName());
            }else{
                tv_dcck.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getApprovedUserName())){
                tv_shr.setText("" + detailBean.getApprovedUserName());
            }else{
                tv_shr.setText("");
            }
            if(!StringUtils.isEmpty(detailBean.getApprovedTime())){
                tv_shsj.setText("" + detailBean.getApprovedTime());
            }else{
                tv_shsj.setText("");
            }
            if (!StringUtils.isEmpty(detailBean.getNote())) {
                tv_bz.setText("" + detailBean.getNote());
            } else {
                tv_bz.setText("");
            }
            // Clearing and refilling the shared list keeps the adapter's reference valid; refrush
            // then tells the list to redraw.
            datas.clear();
            datas.addAll(detailBean.getItems());
            mAdapter.refrush(datas);
            // The action bar is rebuilt last, from the same bean's status key.
            refrushBottomLayout(detailBean.getBillStatusKey());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Initial fetch; the bill arrives later through loadData.
        presenter.loadData(orderId);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_stock_transfer_detail;
    }

    /**
     * Both action buttons are routed here by the view binding. What a tap does depends on the
     * current status key and matches the labels refrushBottomLayout set for it. Each action except
     * execute needs the named permission, and each passes the bill's id and row version to the
     * presenter.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            // The first button steps the bill back: Saved deletes, Submited withdraws the
            // submission, Approved withdraws the approval.
            case R.id.tv_cz1:
                if (detailBean != null) {
                    switch (detailBean.getBillStatusKey()) {
                        case "Saved":
                            if(checkPermission("M.O.Warehouse.StockTransfer.Delete")){
                                // Delete is confirmed first; only okClickListen calls the
                                // presenter, and cancel does nothing.
                                TiShiDialogManager tiShiDialogManager = new TiShiDialogManager(this);
                                tiShiDialogManager.setContextTxt("确定要删除该订单吗？");
                                tiShiDialogManager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                                    @Override
                                    public void okClickListen() {
                                        presenter.deleteOrder(detailBean.getId(),detailBean.getRowVer());
                                    }
                                    @Override
                                    public void cancelClickListen() {
                                    }
                                });
                                tiShiDialogManager.show();
                            }
                            break;
                        case "Submited":
                            if(checkPermission("M.O.Warehouse.StockTransfer.UnSubmit")){
                                presenter.unSubmitOrder(detailBean.getId(),detailBean.getRowVer());
                            }
                            break;
                        case "Approved":
                            if(checkPermission("M.O.Warehouse.StockTransfer.UnApprove")){
                                presenter.reVerifyOrder(detailBean.getId(),detailBean.getRowVer());
                            }
                            break;
                        // Any other status has no action for this button, so the whole bar is
                        // hidden.
                        default:
                            bottomLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
            // The second button moves the bill forward: Saved submits, Submited approves, Approved
            // executes.
            case R.id.tv_cz2:
                if (detailBean != null) {
                    switch (detailBean.getBillStatusKey()) {
                        case "Saved":
                            if(checkPermission("M.O.Warehouse.StockTransfer.Submit")){
                                presenter.submitOrder(detailBean.getId(),detailBean.getRowVer());
                            }
                            break;
                        case "Submited":
                            if(checkPermission("M.O.Warehouse.StockTransfer.Approve")){
                                presenter.verifyOrder(detailBean.getId(),detailBean.getRowVer());
                            }
                            break;
                        case "Approved":
                            // only the manager of the outgoing warehouse may execute
                            if (!StringUtils.isEmpty(managedWarehouseId)
                                    && managedWarehouseId.equals(detailBean.getOutWarehouseId())) {
                                presenter.executeOrder(detailBean.getId(),detailBean.getRowVer());
                            } else {
                                // An empty managedWarehouseId or a different outgoing warehouse
                                // shows a message and sends nothing to the presenter.
                                showMsg("您不是出库仓库管理员，不能操作！");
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

    /**
     * Sets the bar and both labels for each known status, making tvCz2 visible in each of those
     * cases. Any other key hides the whole bar, which matches the default branches in
     * onClickListener.
     */
    private void refrushBottomLayout(String state) {
        switch (state) {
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
                tvCz2.setVisibility(View.VISIBLE);
                tvCz1.setText("反审核");
                tvCz2.setText("执行");
                break;
            default:
                bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void loadData(StockTransferDetailBean detailBean) {
        // The bean is replaced before redrawing, so later clicks act on the newly loaded status
        // and row version.
        this.detailBean = detailBean;
        refrushUI();
    }

    /**
     * Each state change is followed by a reload by orderId, so the labels, the status and the row
     * version come from the new load.
     */
    @Override
    public void unSubmitSuccess() {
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

    @Override
    public void deleteSuccess() {
        showMsg("删除成功");
        finish();
    }
}
