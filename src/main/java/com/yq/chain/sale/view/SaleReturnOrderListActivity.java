/*
 * Shows a paged list of sales return orders, filtered by a date range, a salesperson, a status tab
 * and, when a store is passed in, that store's customer. Each filter change goes into the
 * presenter first, then a refresh reloads the list. onRefreshStart empties the shared list and
 * asks the presenter to load; the presenter hands rows back through loadData, which appends them.
 * The adapter holds the same list instance. Tapping a row opens the order's detail by id, and the
 * top right button opens a new return order form for the same store.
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
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.sale.presenter.SaleReturnOrderListPresenter;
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

import butterknife.BindView;
import butterknife.OnClick;

public class SaleReturnOrderListActivity extends BaseActivity implements SaleOrderListView, RecyclerviewOnItemClickListener  {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_ywy)
    TextView tv_ywy;

    private SaleReturnOrderListPresenter presenter;
    private SaleReturnOrderListAdapter mAdapter;
    /**
     * One list instance is shared with the adapter: refresh empties it, and loadData appends to
     * it.
     */
    private List<SaleOrderListBean.Child> datas = new ArrayList<SaleOrderListBean.Child>();
    private StoresDetailBean storesDetailBean;
    /**
     * A tab's position, 0 to 3, is the status type sent to the presenter.
     */
    private String[] mTitle = {"全部", "未退款","退款中","已退款"};
    /**
     * Stays -1 until the first tab selection is delivered.
     */
    private int indexTab = -1;
    /**
     * An empty id is sent to the presenter when the salesperson label shows all salespeople.
     */
    private String ywyId = "";

    @OnClick({R.id.tv_date, R.id.tv_end_date,R.id.tv_ywy})
    public void onClickListener(View v) {
        if (v.getId() == R.id.tv_date) {
            // After the date is confirmed, the new begin date goes to the presenter before the
            // refresh, so the reload uses it.
            PickerViewUtils.showDateDialog(this, tvDate, false,new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    presenter.setBeginDate(date);
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });

        } else if (v.getId() == R.id.tv_end_date) {
            //        切换时间段查询
            PickerViewUtils.showDateDialog(this, tv_end_date, false,new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    presenter.setEndDate(date);
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        } else  if (v.getId() == R.id.tv_ywy) {
//            切换业务员
            if(!checkPermissionNoToast("M.O.Sale.SaleReturnOrder.Approve") && !checkPermissionNoToast("M.O.Sale.SaleReturnOrder.Execute")){
                showMsg("对不起，您没有该权限，请联系公司管理员。");
            }else{
                // The current id is passed so the picker can show the current choice; request code
                // 200 is matched in onActivityResult.
                Intent intent = new Intent(this,UsersListActivity.class);
                intent.putExtra("intent_id",ywyId);
                intent.putExtra("intent_object","0");
                intent.putExtra("intent_show_all",true);
                intent.putExtra("intent_type",true);
                startActivityForResult(intent,200);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("销售退货");
        setTopRightRes(R.drawable.yq_td_top_add);
        setImmersionBar();
        // May be null when the screen is opened without a store; then no customer filter is set.
        storesDetailBean = (StoresDetailBean)getIntent().getSerializableExtra("intent_object");
        for (int i = 0; i < mTitle.length; i++) {
            // Each tab is added at index i, so its position matches the switch in onTabSelected.
            tlTab.addTab(tlTab.newTab().setText(mTitle[i]), i);
        }
        presenter = new SaleReturnOrderListPresenter(this);
        if(storesDetailBean != null){
            presenter.setCustomerId(storesDetailBean.getCustomerId());
        }

        // The default range runs from the first day of this month to today; each date is both
        // shown and sent to the presenter.
        String nowDate = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(nowDate);
        presenter.setEndDate(nowDate);
        String beginDate = DateUtils.getTimesMonthBeginDay();
        tvDate.setText(beginDate);
        presenter.setBeginDate(beginDate);

        // Users with approve or execute permission start with all salespeople. Others are limited
        // to their own saved user id; if the saved user bean or user is missing, ywyId stays empty
        // and no salesperson is sent.
        if(checkPermissionNoToast("M.O.Sale.SaleReturnOrder.Approve") || checkPermissionNoToast("M.O.Sale.SaleReturnOrder.Execute")){
            ywyId = "";
            presenter.setBusinessUserId(ywyId);
            tv_ywy.setText("全部");
        }else{
            UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
            if(userBean != null){
                User user = userBean.getUser();
                if(user != null){
                    ywyId = user.getId();
                    presenter.setBusinessUserId(ywyId);
                    tv_ywy.setText(""+user.getName());
                }
            }
        }

        //        退货单列表
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off, so an enclosing scroll container handles the scrolling.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Rows are separated by a 10dp light grey divider.
        RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(this, 10), 0xFFF2F2F2);
        mRecyclerView.addItemDecoration(divider);
        // The activity is the adapter's row click listener, so taps come back to onItemClick.
        mAdapter = new SaleReturnOrderListAdapter(this,datas,this);
        mRecyclerView.setAdapter(mAdapter);
//        tab切换
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                LogUtils.e("onTabSelected" + tab.getPosition());
                indexTab =  tab.getPosition();
                // Positions 0 to 3 set the matching type; any other position leaves the type
                // unchanged but still refreshes.
                switch (tab.getPosition()){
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
                }

                if (refreshLayout != null) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 200 changes the filter; a cancelled picker leaves
        // everything as it was.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            List<UserListChildBean> users = data.getParcelableArrayListExtra("intent_datas");
            // When the returned list is empty, only this field is cleared; the presenter and the
            // label keep the previous salesperson, and the list is still refreshed.
            ywyId = "";
            if (users != null && users.size() > 0) {
                // Only the first chosen user is used, even if several are returned.
                UserListChildBean bean = users.get(0);
                ywyId = bean.getId();
                presenter.setBusinessUserId(ywyId);
                tv_ywy.setText("" + bean.getName());
            }

            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        Bundle bundle = new Bundle();
        // The store bean is passed on as it is, null included.
        bundle.putSerializable("intent_object",storesDetailBean);
        startAct(SaleReturnOrderActivity.class,bundle);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_sale_return_order_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list when the user comes back from the detail or
        // new order screens.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing first makes a refresh replace the rows instead of adding a second copy.
        datas.clear();
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // No clearing here, so loadData appends the next page after the current rows.
        presenter.loadMore();
    }

    @Override
    public void destory() {
        super.destory();
        // Ends any running refresh or load animation when the screen is torn down.
        refreshFinish();
    }

    @Override
    public void onItemClick(int position) {
        // A stale position past the end of the list is ignored instead of throwing.
        if (position < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(position).getId());
            startAct(SaleReturnOrderDetailActivity.class, bundle);
        }
    }


    @Override
    public void loadData(List<SaleOrderListBean.Child> datas) {
        // Null input adds nothing, but the adapter is still told to redraw.
        if(datas != null){
            this.datas.addAll(datas);
        }
        mAdapter.refrush(this.datas);
    }
}
