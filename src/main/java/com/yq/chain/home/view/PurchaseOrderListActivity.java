/*
 * Lists purchase orders page by page, with pull-to-refresh, and opens the detail screen for a
 * tapped row. Every onResume starts a refresh, which clears datas and asks the presenter for the
 * first page. Load-more asks for the next page. Both results arrive in loadData, which appends to
 * datas. A tap passes the row's id under "intent_id", the key the detail screen reads.
 */
package com.yq.chain.home.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.PurchaseOrderListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.home.presenter.PurchaseOrderListPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderListActivity extends BaseActivity implements PurchaseOrderListView, RecyclerviewOnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private PurchaseOrderListAdapter mAdapter;
    private PurchaseOrderListPresenter presenter;
    /**
     * Shared with the adapter, which receives this same list object in initView.
     */
    private List<PurchaseOrderListBean.Child> datas = new ArrayList<>();

    @Override
    protected int setViewId() {
        return R.layout.yq_act_base;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("采购订单列表");
        setImmersionBar();
        presenter = new PurchaseOrderListPresenter(this);
        WrapContentLinearLayoutManager manager=new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Rows are separated by a 10 dp gap in #F2F2F2.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10), Color.parseColor("#F2F2F2")));
        mAdapter = new PurchaseOrderListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means the list is reloaded after coming back from the detail
        // screen, where the status may have changed.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Cleared before loading, so the first page replaces the old rows instead of being
        // appended to them.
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
    public void loadData(List<PurchaseOrderListBean.Child> list) {
        // A null list adds nothing, but the adapter is still told to refresh.
        if (list != null) {
            datas.addAll(list);
        }
        mAdapter.refrush(datas);
    }

    @Override
    public void onItemClick(int position) {
        // The position guard skips taps on positions the list no longer holds.
        if (position < datas.size()) {
            PurchaseOrderListBean.Child child = datas.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", child.getId());
            startAct(PurchaseOrderDetailActivity.class, bundle);
        }
    }
}
