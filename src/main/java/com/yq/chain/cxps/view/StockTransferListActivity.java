/*
 * Shows stock transfer bills in a tabbed, date-bounded list and opens a bill's detail on tap. The
 * tabs and the two date labels push a bill status key and a begin and end date into the presenter,
 * then ask refreshLayout to refresh. onRefreshStart empties the shared datas list and calls
 * presenter.loadData, and onLoadMoreStart calls presenter.loadMore. Each page arrives through
 * loadData, which appends its items to datas. That same list object is held by the adapter, so
 * appending and refreshing it redraws the rows.
 */
package com.yq.chain.cxps.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.StockTransferListBean;
import com.yq.chain.callback.Recyclerview2OnItemClickListener;
import com.yq.chain.cxps.presenter.StockTransferListPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.PickerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class StockTransferListActivity extends BaseActivity implements StockTransferListView, Recyclerview2OnItemClickListener {

    RecyclerView mRecyclerView;
    TabLayout tlTab;
    /**
     * Tab titles; a tab's index is the position the listener in initView maps to a bill status
     * key.
     */
    private String[] mTitle = {"全部", "已保存", "已提交", "已审核", "已执行"};
    private StockTransferListAdapter mAdapter;
    private StockTransferListPresenter presenter;
    /**
     * Holds the last selected tab position; it stays -1 until the listener first fires.
     */
    private int indexTab = -1;
    /**
     * The adapter holds this same list object, so clear and addAll here change what it shows.
     */
    private List<StockTransferListBean.Child> datas = new ArrayList<>();
    TextView tvDate;
    TextView tv_end_date;
    private String dateBgin = "";

    /**
     * Called for clicks on both date labels and dispatched by view id. Each picker's OK callback
     * updates one bound in the presenter before refreshing, so the new query uses it.
     */
    public void onClickListener(View v) {
        if (v.getId() == R.id.tv_date) {
            PickerViewUtils.showDateDialog(StockTransferListActivity.this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    //设置开始时间
                    presenter.setBeginDate(date);
                    //重新加载数据
                    if (refreshLayout != null) {
                        // Reloads with the new begin date together with the current end date and
                        // status key.
                        refreshLayout.autoRefresh();
                    }
                }
            });
        } else if (v.getId() == R.id.tv_end_date) {
            PickerViewUtils.showDateDialog(StockTransferListActivity.this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    presenter.setEndDate(date);
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });

        }
    }

    /**
     * The presenter must exist before the date setters and before any tab selection reaches the
     * listener. That listener is registered only after the tabs are added, so selecting the first
     * added tab does not call it.
     */
    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("仓库调拨");
        setTopRightRes(R.drawable.yq_td_top_add);
        //初始化tab
        for (int x = 0; x < mTitle.length; x++) {
            // TabLayout selects the first tab added to an empty layout, so tab 0 starts selected.
            tlTab.addTab(tlTab.newTab().setText(mTitle[x]), x);
        }
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // 10 dp is converted to pixels for the gap between rows, drawn in #f2f2f2.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10), Color.parseColor("#f2f2f2")));
        // This activity is passed as the click listener, so row taps come back to onItemClick.
        mAdapter = new StockTransferListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);

        presenter = new StockTransferListPresenter(this);
        //默认结束时间

        String endDateTime = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(endDateTime);
        // The label and the presenter get the same string, so the shown end date matches the
        // query.
        presenter.setEndDate(endDateTime);

        //设置开始时间
        String beignDate = DateUtils.getTimesMonthBeginDay();
        tvDate.setText(beignDate);
        // Same pairing for the begin date, taken from DateUtils.getTimesMonthBeginDay.
        presenter.setBeginDate(beignDate);

        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.e("onTabSelected" + tab.getPosition());
                indexTab = tab.getPosition();
                // Maps tab positions 1 to 4 to the keys Saved, Submited, Approved and Executed;
                // position 0 sets an empty key.
                switch (tab.getPosition()) {
                    case 0:
                        presenter.setBillStatusKey("");
                        break;
                    case 1:
                        presenter.setBillStatusKey("Saved");
                        break;
                    case 2:
                        presenter.setBillStatusKey("Submited");
                        break;
                    case 3:
                        presenter.setBillStatusKey("Approved");
                        break;
                    case 4:
                        presenter.setBillStatusKey("Executed");
                        break;
                }
                //重新加载数据
                if (refreshLayout != null) {
                    // Reselecting the current tab does nothing, because onTabReselected is empty.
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
    protected int setViewId() {
        return R.layout.yq_act_stock_transfer_list;
    }


    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        //仓库调拨，增加按钮权限
        if(checkPermission("M.O.Warehouse.StockTransfer.Add")){
            startAct(StockTransferAddActivity.class);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新加载数据
        if (refreshLayout != null) {
            // Runs on every return to the foreground, so for example a bill saved on the add
            // screen shows up when the user comes back.
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing first means the first page replaces the old rows, because loadData only
        // appends.
        datas.clear();
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // Later pages go through loadData without a clear, so they add to the end of the list.
        presenter.loadMore();
    }

    @Override
    public void loadData(StockTransferListBean bean) {
        if (bean != null && bean.getItems() != null) {
            // A null bean or null item list leaves the list as it is.
            datas.addAll(bean.getItems());
            mAdapter.refrush(datas);
        }
    }

    @Override
    public void destory() {
        super.destory();
        // Calls refreshFinish after the base handling of this BaseView callback.
        refreshFinish();
    }

    @Override
    public void onItemClick(int position) {
        // Guards against a position past the list, for example a tap on a row that is outdated
        // after a clear.
        if (position < datas.size()) {
            Bundle bundle = new Bundle();
            // The detail screen gets the bill id under the key intent_id.
            bundle.putString("intent_id", datas.get(position).getId());
            startAct(StockTransferDetailActivity.class, bundle);
        }

    }

    @Override
    public void onLongItemClick(int position) {

    }
}
