/*
 * Shows one customer fee bill. initView reads the bill id from the intent under "intent_id" and
 * sets up a vertical product list and a three-column image grid. initData then requests the bill
 * from the CustomerFee/Get endpoint using that id. On a successful response the bill is stored in
 * detailBean, and refrushUI copies its header fields into the text views and refills both lists.
 * onClickListener shares detailBean and ignores clicks until a bill has loaded; the bottom action
 * bar starts hidden, and refrushBottomLayout sets its two button labels from a bill status key.
 */
package com.yq.chain.customerfee.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.CustomerFeeDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerFeeDetailActivity extends BaseActivity {
    /**
     * Bill id from the launching intent; it is sent as the id parameter of the detail request.
     */
    private String orderId = "";
    TextView tv_status;
    TextView tv_name;
    TextView tv_ddbh;
    TextView tv_fylx;
    TextView tv_xdsj;
    TextView tv_ddje;
    TextView tv_cjr;
    TextView tv_bz;
    LinearLayout bottomLayout;
    TextView tvCz1;
    TextView tvCz2;
    TextView tv_shr; //审核人
    TextView tv_shsj; //审核日期
    TextView tv_ck; //仓库
    RecyclerView mRecyclerView;
    RecyclerView imgRecyclerView; //图片

    /**
     * The backing lists are created once and handed to the adapters in initView; later loads clear
     * and refill these same instances rather than replacing them.
     */
    private List<CustomerFeeDetailBean.ResFiles> imgDatas = new ArrayList<>();
    private CustomerFeeDetailImgAdapter imgAdapter;
    private List<CustomerFeeDetailBean.OrderItem> datas = new ArrayList<>();
    private List<BaseSelectBean> warehousesDatas = new ArrayList<>(); //仓库

    private CustomerFeeDetailProductAdapter mAdapter;
    /**
     * Null until a detail request succeeds; refrushUI and every click branch that reads it check
     * for null first.
     */
    private CustomerFeeDetailBean detailBean;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_customer_fee_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("详情");
        setImmersionBar();
        // getStringExtra returns null when the extra is missing, and that null replaces the empty
        // default.
        orderId = getIntent().getStringExtra("intent_id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //有固定大小时，提高性能
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off on both lists so that neither list runs its own nested
        // scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        //设置分隔线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xffF2F2F2));
        //创建适配器，并且设置
        mAdapter = new CustomerFeeDetailProductAdapter(this, datas);
        // The adapter receives the same datas list that refrushUI later clears and refills.
        mRecyclerView.setAdapter(mAdapter);

        //初始化网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3,GridLayoutManager.VERTICAL,false);
        // Three columns, which matches the span count 3 given to GridSpacingItemDecoration; the
        // 10dp gap is converted to pixels with DisplayUtils.
        imgRecyclerView.setLayoutManager(gridLayoutManager);
        //有固定大小时，提高性能
        imgRecyclerView.setHasFixedSize(true);
        imgRecyclerView.setNestedScrollingEnabled(false);
        //设置分隔线
        imgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,DisplayUtils.dp2px(this,10),false));
        //创建适配器，并且设置
        imgAdapter = new CustomerFeeDetailImgAdapter(this, imgDatas);
        imgRecyclerView.setAdapter(imgAdapter);

        // Hidden from the start; refrushBottomLayout is the only shown code that makes the bar
        // visible again.
        bottomLayout.setVisibility(View.GONE);

    }

    /**
     * Copies detailBean into the views and does nothing while detailBean is null. Most text fields
     * are set only when the value is non-empty, so an empty value leaves the view's existing text
     * in place. Approver, approval date and warehouse are cleared explicitly instead.
     */
    private void refrushUI(){
        if(detailBean!=null){
            if(!StringUtils.isEmpty(detailBean.getCustomerName())){
                tv_name.setText(detailBean.getCustomerName());
            }
            if(!StringUtils.isEmpty(detailBean.getBillStatusName())){
                tv_status.setText(detailBean.getBillStatusName());
            }
            if(!StringUtils.isEmpty(detailBean.getBillCode())){
                tv_ddbh.setText(detailBean.getBillCode());
            }
            if(!StringUtils.isEmpty(detailBean.getCreationTime())){
                tv_xdsj.setText(detailBean.getCreationTime());
            }
            if(!StringUtils.isEmpty(detailBean.getAmount())){
                // The amount is shown with a ￥ prefix, so "120.5" is displayed as "￥120.5".
                tv_ddje.setText("￥"+detailBean.getAmount());
            }
            if(!StringUtils.isEmpty(detailBean.getCreatorUserName())){
                tv_cjr.setText(""+detailBean.getCreatorUserName());
            }
            if(!StringUtils.isEmpty(detailBean.getNote())){
                tv_bz.setText(""+detailBean.getNote());
            }
            if(!StringUtils.isEmpty(detailBean.getFeeTypeName())){
                tv_fylx.setText(detailBean.getFeeTypeName());
            }
            // The approval date is shown only together with an approver. If the approver is set
            // and the date is empty, the date view is cleared. If there is no approver, both views
            // are cleared even when a date exists.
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
            if(!StringUtils.isEmpty(detailBean.getWarehouseName())){
                tv_ck.setText(detailBean.getWarehouseName());
            }else{
                tv_ck.setText("");
            }
            // The lists are refilled in place because the adapters hold these instances. addAll
            // throws NullPointerException on a null item or file list; the catch in onSuccess then
            // prints the exception, and the remaining steps are skipped.
            datas.clear();
            datas.addAll(detailBean.getItems());
            mAdapter.refrush(datas);
            imgDatas.clear();
            imgDatas.addAll(detailBean.getResFiles());
            imgAdapter.refrush(imgDatas);
        }
    }

    /**
     * Maps a bill status key to the two action labels and shows the bar for the three known keys;
     * any other key hides it. For example, "Submited" sets 反提交 and 审核. A null key throws
     * NullPointerException, because a switch on a String calls hashCode.
     */
    private void refrushBottomLayout(String billStatusKey) {
        switch (billStatusKey) {

            case "Saved": //草稿
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz1.setText("删除");
                tvCz2.setText("提交");
                break;
            case "Submited": //核准中
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz1.setText("反提交");
                tvCz2.setText("审核");
                break;
            case "Approved": //审核通过
                bottomLayout.setVisibility(View.VISIBLE);
                tvCz1.setText("反审核");
                tvCz2.setText("执行");
                break;
            default: //隐藏
                bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * description ： 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        // The bill id set in initView is the only request parameter.
        Map<String, String> params = new HashMap<>();
        params.put("id",orderId);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/CustomerFee/Get", this, params, new BaseJsonCallback<CustomerFeeDetailBean>() {
            @Override
            public void onSuccess(Response<CustomerFeeDetailBean> response) {
                // The try block keeps a failure while reading or showing the bill from escaping
                // the callback; the screen keeps whatever it showed before.
                try {
                    CustomerFeeDetailBean  baseResponse = response.body();
                    // A null body or an isSuccess of false leaves detailBean unchanged, so earlier
                    // data and click behaviour stay as they were.
                    if (baseResponse != null && baseResponse.isSuccess()) {
                        detailBean = baseResponse.getResult();
                        refrushUI();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onClickListener(View v) {
        switch (v.getId()) {
            // Passes the customer id under the same intent_id key this screen reads; customer
            // types other than Store and Dealer open nothing.
            case R.id.tv_name: //客户名称
                if (detailBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_id", detailBean.getCustomerId());
                    if ("Store".equals(detailBean.getCustomerTypeKey())) {
                        startAct(TempZDDetailActivity.class, bundle);
                    } else if ("Dealer".equals(detailBean.getCustomerTypeKey())) {
                        startAct(TempJXSDetailActivity.class, bundle);
                    }
                }
                break;
            // Both action buttons act only on status keys other than Saved, Submited and Approved,
            // where they hide the bar; for those three keys a click has no effect. A null status
            // key throws NullPointerException here.
            case R.id.tv_cz1: //操作按钮一
                if(detailBean!=null){
                    switch (detailBean.getBillStatusKey()) {
                        case "Saved": //草稿
                        case "Submited": //核准中
                        case "Approved": //审核通过
                            break;
                        default: //隐藏
                            bottomLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                break;
            case R.id.tv_cz2: //操作按钮二
                if(detailBean!=null){
                    switch (detailBean.getBillStatusKey()) {
                        case "Saved": //草稿
                        case "Submited": //核准中
                        case "Approved": //审核通过
                            break;
                        default: //隐藏
                            bottomLayout.setVisibility(View.GONE);
                            break;
                    }
                }

                break;
        }
    }
}
