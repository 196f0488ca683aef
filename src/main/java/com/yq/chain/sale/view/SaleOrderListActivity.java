/*
 * Screen listing terminal sales orders, filtered by a date range, a payment-status tab and a
 * salesperson. Each filter change is pushed into SaleOrderListPresenter through a setter, followed
 * by refreshLayout.autoRefresh. That leads to onRefreshStart, which clears the shared datas list
 * and asks the presenter to load. Results come back through loadData, which appends them and
 * redraws the adapter, and the adapter holds that same list. Load-more appends without clearing,
 * and tapping a row opens the delivery-order or the sale-order detail screen depending on the
 * order.
 */
package com.yq.chain.sale.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.sale.presenter.SaleOrderListPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.visit.view.UsersListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *终端销售订单列表
 */
public class SaleOrderListActivity extends BaseActivity implements SaleOrderListView, RecyclerviewOnItemClickListener {
    /**
     * These views are assigned by SaleOrderListActivity_ViewBinding, which also routes clicks on
     * the three text views to onClickListener.
     */
    RecyclerView mRecyclerView;
    TabLayout tlTab;
    TextView tvDate;
    TextView tv_end_date;
    TextView tv_ywy;
    private SaleOrderListPresenter presenter;

    /**
     * The adapter receives this same list object: refresh clears it, loadData appends to it, and
     * onItemClick reads ids from it.
     */
    private List<SaleOrderListBean.Child> datas = new ArrayList<>();//数据
    private SaleOrderListAdapter mAdapter;

    /**
     * A tab's position equals its index here and is passed straight to presenter.setType, so 0
     * means all, 1 unpaid, 2 paying and 3 paid.
     */
    private String[] mTitle = {"全部", "未付款", "付款中", "已付款"};
    /**
     * Records the last selected tab position; it stays -1 until onTabSelected runs.
     */
    private int indexTab = -1;
    /**
     * An empty string stands for all salespeople; the value is also sent to the user picker as the
     * current choice.
     */
    private String ywyId="";//业务员id

    @Override
    protected int setViewId() {
        return R.layout.yq_act_sale_order_list;
    }

    /**
     * Each date picker writes the chosen date into the TextView it is given; its callback then
     * copies the date into the presenter before refreshing, so the query uses the new bound.
     */
    public void onClickListener(View view) {
        if (view.getId() == R.id.tv_date) {
            //开始时间
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String result) {
                    presenter.setBeginDate(result);
                    if (refreshLayout != null)
                        refreshLayout.autoRefresh();
                }
            });
        } else if (view.getId() == R.id.tv_end_date) {
            //结束时间
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String result) {
                    presenter.setEndDate(result);
                    if (refreshLayout != null)
                        refreshLayout.autoRefresh();
                }
            });
        } else if (view.getId() == R.id.tv_ywy) {
            //业务员
            if (checkPermissionNoToast("M.O.Sale.SaleOrder.Approve") || checkPermissionNoToast("M.O.Sale.SaleOrder.Execute")) {
                Intent intent = new Intent(SaleOrderListActivity.this, UsersListActivity.class);
                intent.putExtra("intent_id", ywyId);
                intent.putExtra("intent_object", "0");
                intent.putExtra("intent_show_all", true);
                intent.putExtra("intent_type", true);
                startActivityForResult(intent, 200);
            } else
                showMsg("对不起，您没有该权限，请联系公司管理员。");
        }
    }

    @Override
    public void initView() {
        super.initView();

        setTopTitle("订单列表");
        setImmersionBar();

        for (int i = 0; i < mTitle.length; i++) {
            tlTab.addTab(tlTab.newTab().setText(mTitle[i]), i);
        }
        presenter = new SaleOrderListPresenter(this);

        // The default range runs from the first day of the current month to today, and the label
        // and the presenter are set together so they agree.
        String dateStr = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(dateStr);
        presenter.setEndDate(dateStr);

        dateStr = DateUtils.getTimesMonthBeginDay();
        tvDate.setText(dateStr);
        presenter.setBeginDate(dateStr);

        //默认选中登录用户
        if (checkPermissionNoToast("M.O.Sale.SaleOrder.Approve") || checkPermissionNoToast("M.O.Sale.SaleOrder.Execute")) {
            ywyId ="";
            presenter.setBusinessUserId(ywyId);
            tv_ywy.setText("全部");
        } else {
            UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
            if (userBean != null) {
                User user = userBean.getUser();
                if (user != null) {
                    ywyId = user.getId();
                    presenter.setBusinessUserId(ywyId);
                    tv_ywy.setText("" + user.getName());
                }
            }
        }

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Separates rows with a 10dp light-grey divider.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(this, 10), 0xfff2f2f2));

        // The activity passes itself as the click listener, so row taps reach onItemClick.
        mAdapter = new SaleOrderListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);

        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.e("onTabSelected" + tab.getPosition());
                indexTab = tab.getPosition();
                // Only positions 0 to 3 exist, matching the four tabs added above, and reselecting
                // the current tab does not fire this method.
                switch (tab.getPosition()) {
                    case 0:
                        presenter.setType(0);//全部
                        break;
                    case 1:
                        presenter.setType(1);//未付款
                        break;
                    case 2:
                        presenter.setType(2);//付款中
                        break;
                    case 3:
                        presenter.setType(3);//已付款
                        break;
                }
                if (refreshLayout != null)
                    refreshLayout.autoRefresh();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the user picker's result. Only the first returned user is used. If the returned
        // list is empty, only the local ywyId is cleared, and the presenter id and the label keep
        // their earlier values.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            ArrayList<UserListChildBean> arrayList = data.getParcelableArrayListExtra("intent_datas");
            ywyId ="";
            if (arrayList != null && arrayList.size() > 0) {
                UserListChildBean bean = arrayList.get(0);
                ywyId =  bean.getId();
                presenter.setBusinessUserId(ywyId);
                tv_ywy.setText("" + bean.getName());
            }
            if (refreshLayout != null)
                refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing on every resume reloads the list when the user returns from a detail screen,
        // and it also performs the first load.
        if (refreshLayout != null)
            refreshLayout.autoRefresh();

    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();

        // The list must be cleared before the request, because loadData appends rather than
        // replaces.
        datas.clear();
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // Unlike refresh, nothing is cleared here, so the rows returned by the presenter are added
        // after the existing ones.
        presenter.loadMore();
    }

    @Override
    public void loadData(List<SaleOrderListBean.Child> list) {
        // A null list adds nothing, but the adapter is still redrawn.
        if (list != null)
            datas.addAll(list);

        mAdapter.refrush(datas);
    }

    @Override
    public void destory() {
        super.destory();

        // Calls refreshFinish after the base teardown.
        refreshFinish();
    }

    @Override
    public void onItemClick(int position) {
        // The position is checked again because the list may have been cleared by a refresh since
        // the row was bound.
        if (position < datas.size()) {

            // Orders needing delivery open DeliverOrderDetailActivity and all others open
            // SaleOrderDetailActivity, and both receive the order id under "intent_id".
            if (datas.get(position).isNeedDeliver()) {//是否需要出库
                //出库
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", datas.get(position).getId());
                startAct(DeliverOrderDetailActivity.class, bundle);
            } else {
                //终端销售订单详情
                Bundle bundle = new Bundle();
                bundle.putString("intent_id", datas.get(position).getId());
                startAct(SaleOrderDetailActivity.class, bundle);
            }
        }
    }
}
