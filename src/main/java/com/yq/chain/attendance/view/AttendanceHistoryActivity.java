/*
 * Shows a paged list of attendance records and lets the user filter them by a date range. initView
 * creates the presenter and the adapter, which shares the datas list with this activity. A refresh
 * clears that list and asks the presenter for data, while load-more asks it for more. The
 * presenter hands rows back through loadData, which appends them and redraws. The top-right button
 * opens a date dialog that prefills the presenter's current range, stores the chosen range in the
 * presenter and starts a new refresh.
 */
package com.yq.chain.attendance.view;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yq.chain.R;
import com.yq.chain.attendance.presenter.AttendanceHistoryPresenter;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.AttendanceListBean;
import com.yq.chain.dialog.BeginDateDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class AttendanceHistoryActivity extends BaseActivity implements AttendanceHistoryView {


    /**
     * Filled by AttendanceHistoryActivity_ViewBinding from R.id.recyclerview, so it is only usable
     * after binding and is null again after unbind.
     */
    RecyclerView mRecyclerView;


    /**
     * The adapter holds this same list instance, so clearing or appending here changes what the
     * adapter shows once it is notified.
     */
    private List<AttendanceListBean.Child> datas = new ArrayList<>();
    private AttendanceHistoryAdapter mAdapter;
    private AttendanceHistoryPresenter presenter;

    @Override
    protected int setViewId() {
        // The shared base layout is used, so it must contain the recyclerview id the binding looks
        // up.
        return R.layout.yq_act_base;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("考勤记录");
        setTopRightRes(R.drawable.yq_td_top_sx);
        setImmersionBar();
        // Created before any refresh can start, because onRefreshStart and onLoadMoreStart call
        // the presenter without a null check.
        presenter = new AttendanceHistoryPresenter(this);

        WrapContentLinearLayoutManager mLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The divider is 1 dp thick, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), Color.parseColor("#F2F2F2")));
        mAdapter = new AttendanceHistoryAdapter(AttendanceHistoryActivity.this, datas);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        // The dialog opens with the presenter's current begin and end dates as its starting
        // values.
        BeginDateDialogManager mEditDialog = new BeginDateDialogManager(this, presenter.getBeginDate(), presenter.getEndDate());
        mEditDialog.setEditDialogListen(new BeginDateDialogManager.BeginDateDialogListen() {
            @Override
            public void okEditClickListen(String startDate, String endDate) {
                if (presenter != null) {
                    presenter.setBeginAndEndDate(startDate, endDate);
                }
                if (refreshLayout != null) {
                    // A refresh is started so the list is reloaded with the newly chosen range.
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void cancleEditClickListen() {

            }
        });
        mEditDialog.show();
    }

    @Override
    public void initData() {
        super.initData();
        // The first load goes through the refresh layout rather than a direct presenter call, so
        // the initial load follows the same path as a pull-to-refresh.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void loadData(List<AttendanceListBean.Child> beanList) {
        // A null list leaves the rows unchanged. Otherwise rows are appended, so load-more pages
        // pile up after the rows a refresh cleared.
        if (beanList != null) {
            datas.addAll(beanList);
            mAdapter.refrush(datas);
        }
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Old rows are dropped before the request, but the adapter is not notified until loadData
        // runs, so stale rows stay on screen until then.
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
        // Ends any refresh or load-more indicator that is still running when the screen is torn
        // down.
        refreshFinish();
    }
}
