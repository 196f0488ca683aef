/*
 * Shows a filterable, paged list of delivery orders: five tabs, a begin date and an end date each
 * set a filter on a DeliverOrderListPresenter, and every filter change ends in
 * refreshLayout.autoRefresh(). The refresh hook onRefreshStart empties datas before
 * presenter.loadData(), while load-more calls presenter.loadMore(). The presenter hands rows back
 * through loadData, which appends them and redraws the adapter. The same datas list is shared with
 * the adapter and with onItemClick, which opens DeliverOrderDetailActivity for the tapped row.
 * initView must run before the pickers or tabs are used, because it creates the presenter they
 * write to.
 */
package com.yq.chain.sale.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.sale.presenter.DeliverOrderListPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.PickerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliverOrderListActivity extends BaseActivity implements SaleOrderListView, RecyclerviewOnItemClickListener {

    RecyclerView mRecyclerView;
    private SaleOrderListAdapter mAdapter;
    TabLayout tlTab;
    /**
     * Tab titles in display order; initView adds each at its array index, so a tab's position is
     * also the type code later passed to presenter.setType.
     */
    private String[] mTitle = {"全部", "待配送", "待审核", "配送中", "已完成"};
    /**
     * Last tab position the user picked; it stays -1 until a tab is selected, so onResume skips
     * reselection on the first resume.
     */
    private int indexTab = -1;
    /**
     * Single list shared with the adapter: loadData appends to it and onRefreshStart clears it, so
     * the adapter always shows the pages loaded since the last refresh.
     */
    private List<SaleOrderListBean.Child> datas = new ArrayList<>();
    TextView tvDate;
    TextView tv_end_date;
    TextView tv_ywy;
    private DeliverOrderListPresenter presenter;
    private String ywyId = "";
    @Override
    protected int setViewId() {
        return R.layout.yq_act_deliver_order_list;
    }

    public void onClickListener(View v) {
        if (v.getId() == R.id.tv_date) {
            // Each picker callback pushes the chosen date to the presenter first and only then
            // refreshes, so the reload already uses the new range.
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    presenter.setBeginDate(date);
                    // refreshLayout may be null, so the refresh is guarded; the presenter date is
                    // updated either way.
                    if(refreshLayout!=null) {
                        refreshLayout.autoRefresh();
                    }

                }
            });
        } else if (v.getId() == R.id.tv_end_date) {
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    presenter.setEndDate(date);
                    if(refreshLayout!=null) {
                        refreshLayout.autoRefresh();
                    }

                }
            });
        }else if(v.getId()==R.id.tv_ywy){

        }
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("配送订单列表");
        setImmersionBar();
        for (int i = 0; i < mTitle.length; i++) {
            tlTab.addTab(tlTab.newTab().setText(mTitle[i]), i);
        }

        presenter = new DeliverOrderListPresenter(this);
        // The default range runs from DateUtils.getTimesMonthBeginDay() to the current time; each
        // bound is written to its TextView and to the presenter, so the display and the first
        // query agree.
        String endTime = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(endTime);
        presenter.setEndDate(endTime);
        String startTime = DateUtils.getTimesMonthBeginDay();
        tvDate.setText(startTime);
        presenter.setBeginDate(startTime);
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        //添加ItemDecoration，实现Item的分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10), 0xFFF2F2F2));
        // The adapter gets the same datas instance, and this activity as its item-click listener,
        // which routes taps to onItemClick.
        mAdapter = new SaleOrderListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);


        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.e("onTabSelected" + tab.getPosition());
                // The position is remembered for onResume; cases 0 to 4 pass the same number to
                // setType, so picking the third tab (position 2) calls setType(2) and then
                // reloads.
                indexTab = tab.getPosition();
                switch (tab.getPosition()) {
                    case 0:
                        presenter.setType(0);
                        break;
                    case 1:
                        presenter.setType(1);
                        break;
                    case 2:
                        presenter.setType(2);
                        break;
                    case 3:
                        presenter.setType(3);
                        break;
                    case 4:
                        presenter.setType(4);
                        break;
                }
                if(refreshLayout!=null) {
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Every return to this screen reloads the list, so rows changed while the user was away
        // are fetched again.
        if(refreshLayout!=null) {
            refreshLayout.autoRefresh();
        }
        // Reselects the remembered tab by position; with indexTab at -1 none of the branches run,
        // so the first resume only refreshes.
        if (indexTab == 0) {
            tlTab.getTabAt(0).select();
        } else if (indexTab == 1) {
            tlTab.getTabAt(1).select();
        } else if (indexTab == 2) {
            tlTab.getTabAt(2).select();
        } else if (indexTab == 3) {
            tlTab.getTabAt(3).select();
        } else if (indexTab == 4) {
            tlTab.getTabAt(4).select();
        }
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing before loading matters because loadData only appends; without it a refresh
        // would repeat the earlier pages.
        datas.clear();
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // No clearing here: loadData adds the next page after the rows already shown.
        presenter.loadMore();
    }

    @Override
    public void destory() {
        super.destory();
        // Ends any running refresh or load-more indicator once the base teardown is done.
        refreshFinish();
    }

    @Override
    public void onItemClick(int pos) {
        // Ignores a position past the current list, such as a tap arriving after a refresh has
        // cleared datas; the row's id goes to the detail screen under "intent_id".
        if (pos < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(pos).getId());
            startAct(DeliverOrderDetailActivity.class, bundle);
        }
    }

    @Override
    public void loadData(List<SaleOrderListBean.Child> datas) {
        // A null page adds nothing but still redraws the adapter, so a refresh that just cleared
        // the list shows it empty.
        if (datas != null) {
            this.datas.addAll(datas);
        }
        mAdapter.refrush(this.datas);
    }
}
