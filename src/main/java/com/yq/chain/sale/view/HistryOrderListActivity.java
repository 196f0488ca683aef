/*
 * Lists the order history for one customer, whose id arrives in the launching intent under
 * "intent_id" and is passed to HistryOrderListPresenter when it is created. Refresh clears datas
 * and calls presenter.loadData(), load-more calls presenter.loadMore(), and pages come back
 * through loadData, which appends them to the list the adapter shares. Tapping a row opens a
 * delivery-order or a sale-order detail screen depending on that row.
 */
package com.yq.chain.sale.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.sale.presenter.HistryOrderListPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description:历史订单列表
 */
public class HistryOrderListActivity extends BaseActivity implements SaleOrderListView, RecyclerviewOnItemClickListener {

    RecyclerView mRecyclerView;
    private SaleOrderListAdapter mAdapter;
    private List<SaleOrderListBean.Child> datas = new ArrayList<>();
    private HistryOrderListPresenter presenter;
    private String cusId="";
    @Override
    protected int setViewId() {
        return R.layout.yq_act_base;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("历史订单");
        setImmersionBar();
        // getStringExtra returns null when the extra is absent; the presenter is built only after
        // the id is read, because the id goes into its constructor.
        cusId = getIntent().getStringExtra("intent_id");
        presenter=new HistryOrderListPresenter(this,cusId);
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        //添加ItemDecoration，实现Item的分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10), 0xFFF2F2F2));
        mAdapter = new SaleOrderListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Each resume reloads from the first page; this screen has no filters to restore.
        if(refreshLayout!=null) {
            refreshLayout.autoRefresh();
        }


    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Cleared first because loadData only appends.
        datas.clear();
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        presenter.loadMore();
    }

    @Override
    public void destory() {
        super.destory();
        refreshFinish();
    }

    @Override
    public void onItemClick(int pos) {
        // Out-of-range positions are ignored; rows flagged isNeedDeliver open
        // DeliverOrderDetailActivity and all others SaleOrderDetailActivity, both with the row id
        // under "intent_id".
        if (pos < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(pos).getId());
            if(datas.get(pos).isNeedDeliver()) {
                startAct(DeliverOrderDetailActivity.class, bundle);
            }else{
                startAct(SaleOrderDetailActivity.class, bundle);
            }
        }
    }


    @Override
    public void loadData(List<SaleOrderListBean.Child> datas) {
        // A null page leaves the list as it is but still redraws it.
        if (datas != null) {
            this.datas.addAll(datas);
        }
        mAdapter.refrush(this.datas);
    }
}
