/*
 * Shows the details of one salesman settlement: the header fields plus three lists of order,
 * receipt and customer product statistics. initView reads the record id from the launching intent
 * and builds each list's adapter over an empty list. initData then calls loadData, which sends a
 * GET with that id; on a successful response it stores the result and calls refrushData.
 * refrushData fills the header text and hands the three lists to the adapters, so the adapters
 * must already exist when the response arrives.
 */
package com.yq.chain.sale.view;

import com.yq.chain.BuildConfig;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.SalesmanSettlementBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务员结账记录详情
 */
public class SalesmanSettlementLogsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_ywy)
    TextView tv_ywy;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_sjje)
    TextView tv_sjje;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.tv_jzr)
    TextView tv_jzr;
    @BindView(R.id.tv_jzsj)
    TextView tv_jzsj;
    @BindView(R.id.order_recyclerview)
    RecyclerView order_recyclerview;
    @BindView(R.id.receipt_recyclerview)
    RecyclerView receipt_recyclerview;
    @BindView(R.id.fee_recyclerview)
    RecyclerView fee_recyclerview;

    // 订单统计
    private SalesmanSettlementListOrderAdapter orderAdapter;
    // 收款统计
    private SalesmanSettlementListReceiptAdapter receiptAdapter;
    // 客户产品统计
    private SalesmanSettlementListProductAdapter productAdapter;

    /**
     * The result part of the last successful response, null until one arrives. refrushData reads
     * every header field from it.
     */
    private SalesmanSettlementBean salesmanSettlementBean;

    // 订单统计
    private List<SalesmanSettlementBean.OrderStatistic> orderStatistics = new ArrayList<>();
    // 收款统计
    private List<SalesmanSettlementBean.ReceiptStatistic> receiptStatistics = new ArrayList<>();
    // 客户产品统计
    private List<SalesmanSettlementBean.CustomerProducts> customerProducts = new ArrayList<>();

    /**
     * Replaced in initView by the "intent_id" extra. If the extra is missing it becomes null, and
     * that null is what goes out as the id parameter.
     */
    private String intentId = "";

    @Override
    public void initView() {
        super.initView();
        setTopTitle("结账记录详情");
        setImmersionBar();

        // This id is the only request parameter loadData sends.
        intentId = getIntent().getStringExtra("intent_id");

        // 统计开销
        LinearLayoutManager layoutStatistics = new WrapContentLinearLayoutManager(this);
        // Each list gets its own vertical layout manager, fixed size and nested scrolling turned
        // off, so the list does not run a nested scroll of its own. fee_recyclerview holds the
        // customer product statistics.
        layoutStatistics.setOrientation(LinearLayoutManager.VERTICAL);
        fee_recyclerview.setLayoutManager(layoutStatistics);
        fee_recyclerview.setHasFixedSize(true);
        fee_recyclerview.setNestedScrollingEnabled(false);
        // Adds a 1dp divider in the opaque ARGB colour 0xFFECECEC between rows. dp2px converts to
        // pixels for the current screen density.
        fee_recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xFFECECEC));
        // The adapter starts with the empty customerProducts list; refrushData later passes it the
        // real list through refrush.
        productAdapter = new SalesmanSettlementListProductAdapter(this, customerProducts);
        fee_recyclerview.setAdapter(productAdapter);

        // 收款记录
        LinearLayoutManager layoutManagerOrder = new WrapContentLinearLayoutManager(this);
        layoutManagerOrder.setOrientation(LinearLayoutManager.VERTICAL);
        receipt_recyclerview.setLayoutManager(layoutManagerOrder);
        receipt_recyclerview.setHasFixedSize(true);
        receipt_recyclerview.setNestedScrollingEnabled(false);
        receipt_recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xFFECECEC));
        receiptAdapter = new SalesmanSettlementListReceiptAdapter(this, receiptStatistics);
        receipt_recyclerview.setAdapter(receiptAdapter);

        // 订单记录
        LinearLayoutManager layoutManagerProduct = new WrapContentLinearLayoutManager(this);
        layoutManagerProduct.setOrientation(LinearLayoutManager.VERTICAL);
        order_recyclerview.setLayoutManager(layoutManagerProduct);
        order_recyclerview.setHasFixedSize(true);
        order_recyclerview.setNestedScrollingEnabled(false);
        order_recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xFFECECEC));
        orderAdapter = new SalesmanSettlementListOrderAdapter(this, orderStatistics);
        order_recyclerview.setAdapter(orderAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Loading starts only here, after initView has built the adapters that refrushData needs.
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The progress indicator shown here is hidden in onFinish, which runs after both success
        // and failure.
        showProgess();
        Map<String, String> params = new HashMap<>();
        params.put("id", intentId);
        String url = BuildConfig.BASE_URL + "/api/services/mobile/SalesmanSettlement/GetSalesmanSettlementLogDetails";
        OkGoUtils.get(url, this, params, new BaseJsonCallback<SalesmanSettlementBean>() {
            @Override
            public void onSuccess(Response<SalesmanSettlementBean> response) {
                // The screen changes only when the body is non-null and isSuccess is true. Any
                // exception while reading it or filling the views is caught here, which leaves the
                // fields as they were.
                try {
                    SalesmanSettlementBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSuccess()) {
                            salesmanSettlementBean = bean.getResult();
                            refrushData();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                // Hides the progress indicator whatever the outcome, so a failed request does not
                // leave it on screen.
                super.onFinish();
                hideProgess();
            }
        });
    }

    /**
     * Does nothing while no result is stored. Each text field falls back to empty text when its
     * value is empty.
     */
    private void refrushData() {
        if (salesmanSettlementBean != null) {
            if (!StringUtils.isEmpty(salesmanSettlementBean.getBusinessUserName())) {
                tv_ywy.setText(salesmanSettlementBean.getBusinessUserName() + "");
            } else {
                tv_ywy.setText("");
            }
            if (!StringUtils.isEmpty(salesmanSettlementBean.getBeginTime())) {
                tv_start_time.setText(salesmanSettlementBean.getBeginTime() + "");
            } else {
                tv_start_time.setText("");
            }
            if (!StringUtils.isEmpty(salesmanSettlementBean.getEndTime())) {
                tv_end_time.setText(salesmanSettlementBean.getEndTime() + "");
            } else {
                tv_end_time.setText("");
            }
            if (!StringUtils.isEmpty(salesmanSettlementBean.getAmount())) {
                // Only the amount gets a prefix: an amount of "120.50" shows as "￥120.50", and an
                // empty amount shows nothing, not a bare sign.
                tv_sjje.setText("￥" + salesmanSettlementBean.getAmount());
            } else {
                tv_sjje.setText("");
            }
            if (!StringUtils.isEmpty(salesmanSettlementBean.getNote())) {
                tv_bz.setText(salesmanSettlementBean.getNote() + "");
            } else {
                tv_bz.setText("");
            }
            if (!StringUtils.isEmpty(salesmanSettlementBean.getUserName())) {
                tv_jzr.setText(salesmanSettlementBean.getUserName() + "");
            } else {
                tv_jzr.setText("");
            }
            if (!StringUtils.isEmpty(salesmanSettlementBean.getSettledTime())) {
                // The settle time is shown exactly as received, while the list adapter formats the
                // same field through DateUtils.getDate.
                tv_jzsj.setText(salesmanSettlementBean.getSettledTime() + "");
            } else {
                tv_jzsj.setText("");
            }

            // Removes each list's current child views before the adapters get new data. A null
            // list from the bean keeps the adapter's previous rows if its refrush works like the
            // list adapter's.
            order_recyclerview.removeAllViews();
            receipt_recyclerview.removeAllViews();
            fee_recyclerview.removeAllViews();

            // 订单统计
            orderAdapter.refrush(salesmanSettlementBean.getOrderStatistics());
            // 收款统计
            receiptAdapter.refrush(salesmanSettlementBean.getReceiptStatistics());
            // 客户产品统计
            productAdapter.refrush(salesmanSettlementBean.getCustomerProductsStatistics());

        }
    }

    /**
     * Returns the layout resource that holds every view bound in
     * SalesmanSettlementLogsDetailActivity_ViewBinding.
     */
    @Override
    protected int setViewId() {
        return R.layout.yq_act_salesman_settlement_logs_detail;
    }
}
