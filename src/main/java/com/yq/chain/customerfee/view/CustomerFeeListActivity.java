/*
 * Shows the fee list, filtered by a begin date, an end date and a user id, with paged results
 * loaded through CustomerFeeListPresenter. initView sets the filters first: start of month to
 * today, and the user as either empty or the logged-in user, depending on permission. Every filter
 * change and every resume calls refreshLayout.autoRefresh. onRefreshStart then clears the shared
 * list and reloads, while load-more appends through loadData. Tapping a row opens
 * CustomerFeeDetailActivity with the fee id. The top-right button opens CustomerFeeAddActivity
 * with the store object this screen received.
 */
package com.yq.chain.customerfee.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.CustomerFeeListBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.customerfee.presenter.CustomerFeeListPresenter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.visit.view.UsersListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 费用列表
 */
public class CustomerFeeListActivity extends BaseActivity implements CustomerFeeListView, RecyclerviewOnItemClickListener {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_ywy)
    TextView tv_ywy;

    private CustomerFeeListAdapter mAdapter;
    private CustomerFeeListPresenter presenter;
    /**
     * The same instance is given to the adapter, so it is cleared and appended in place and never
     * reassigned.
     */
    private List<CustomerFeeListBean.Child> datas = new ArrayList<>();
    private StoresDetailBean storesDetailBean;
    /**
     * An empty string goes with the 全部 label; otherwise it holds the chosen or logged-in user's
     * id.
     */
    private String ywyId = "";

    @Override
    protected int setViewId() {
        return R.layout.yq_act_customer_fee_list;
    }

    /**
     * Each picked date goes straight to the presenter, then a refresh starts. refreshLayout is
     * inherited, hence the null checks.
     */
    @OnClick({R.id.tv_date, R.id.tv_end_date, R.id.tv_ywy})
    public void onClickListener(View view) {
        if (view.getId() == R.id.tv_date) {
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    presenter.setBeginDate(date);
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        } else if (view.getId() == R.id.tv_end_date) {
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    presenter.setEndDate(date);
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        } else if (view.getId() == R.id.tv_ywy) {
            // The user picker opens only when checkPermission passes. It receives the current
            // ywyId, and request code 200 is matched in onActivityResult.
            if (checkPermission("M.O.Finance.Receivable.CustomerFee.Approve")) {
                Intent intent = new Intent(this, UsersListActivity.class);
                intent.putExtra("intent_id", ywyId);
                intent.putExtra("intent_object", "0");
                intent.putExtra("intent_show_all", true);
                intent.putExtra("intent_type", true);
                startActivityForResult(intent, 200);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("费用列表");
        setImmersionBar();
        setTopRightRes(R.drawable.yq_td_top_add);
        storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");
        presenter = new CustomerFeeListPresenter(this);

        // Each date is written to both its TextView and the presenter, so the shown filter and the
        // queried filter agree.
        String timesOnce = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(timesOnce);
        presenter.setEndDate(timesOnce);

        String timesMonthBeginDay = DateUtils.getTimesMonthBeginDay();
        tvDate.setText(timesMonthBeginDay);
        presenter.setBeginDate(timesMonthBeginDay);
        // With the approve permission the user filter starts empty. Without it, the filter is the
        // logged-in user. If no user is stored, ywyId stays empty and setBusinessUserId is not
        // called.
        if (checkPermissionNoToast("M.O.Finance.Receivable.CustomerFee.Approve")) {
            ywyId = "";
            presenter.setBusinessUserId(ywyId);
            tv_ywy.setText("全部");
        } else {
            UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
            if (userBean != null) {
                User user = userBean.getUser();
                if (user != null) {
                    ywyId = user.getId();
                    presenter.setBusinessUserId(ywyId);
                    tv_ywy.setText(user.getName() + "");
                }
            }
        }

        presenter.setStoresDetailBean(storesDetailBean);
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Adds a 10dp vertical divider between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL, DisplayUtils.dp2px(this, 10), -855310));
        // The adapter shares datas by reference and reports row taps back to this activity.
        mAdapter = new CustomerFeeListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_object", storesDetailBean);
        startAct(CustomerFeeAddActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // The filter is first reset to empty and 全部, then overwritten by the first
                // selected user only. A null or empty selection therefore leaves it unfiltered.
                ArrayList<UserListChildBean> list = data.getParcelableArrayListExtra("intent_datas");
                ywyId = "";
                presenter.setBusinessUserId(ywyId);
                tv_ywy.setText("全部");
                if (list != null) {
                    if (list.size() > 0) {
                        UserListChildBean bean = list.get(0);
                        ywyId = bean.getId();
                        presenter.setBusinessUserId(ywyId);
                        tv_ywy.setText(bean.getName() + "");
                    }
                }
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // This runs on first display and on every return from the add, detail or picker screens,
        // so the list reloads each time.
        super.onResume();
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing before loadData makes the first page replace the old rows instead of adding to
        // them.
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
    public void onItemClick(int position) {
        // The adapter's listener captures the position at bind time. This check skips taps on
        // positions that no longer exist after the list has shrunk.
        if (position < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(position).getId());
            startAct(CustomerFeeDetailActivity.class, bundle);
        }
    }

    @Override
    public void loadData(List<CustomerFeeListBean.Child> list) {
        if (list != null) {
            datas.addAll(list);
        }
        mAdapter.refrush(datas);
    }
}
