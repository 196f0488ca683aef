/*
 * Shows visit records for a date range and a chosen staff member as an expandable list, loading
 * pages through VisitHistoryPresenter and displaying them with VisitHistoryAdapter. initView sets
 * the presenter's end date to today, its start date from DateUtils.addOrSubDay1(-6), and its
 * person to the logged-in user; initData then triggers the first refresh. Each refresh clears the
 * shared datas list before calling presenter.loadData, and every result is appended to that same
 * list, while load-more appends without clearing. Changing either date or the person updates the
 * presenter and asks the refresh layout to reload. Tapping a row toggles its expansion so that at
 * most one row is open.
 */
package com.yq.chain.visit.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.bean.VisitHistryBean;
import com.yq.chain.callback.Recyclerview2OnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.presenter.VisitHistoryPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访记录
 */
public class VisitHistoryActivity extends BaseActivity implements VisitHistoryView,Recyclerview2OnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.tv_per)
    TextView tv_per;
    /**
     * Shared with mAdapter by reference. It is cleared at each refresh start and filled by
     * loadData.
     */
    private List<VisitHistryBean.Child> datas=new ArrayList<>();
    private VisitHistoryPresenter presenter;
    private VisitHistoryAdapter mAdapter;
    /**
     * Stays empty until initView finds a logged-in user or a person is picked. It is passed to the
     * person picker as intent_id.
     */
    private  String userId="";//人员id
    //部门id
    private String departId="0";
    @Override
    protected int setViewId() {
        return R.layout.yq_act_visit_history;
    }

    @OnClick({R.id.tv_date,R.id.tv_per,R.id.tv_end_date})
    public void onClickListener(View v) {
        // Picking a start date stores it on the presenter, then asks the refresh layout to reload
        // with the new range.
        if (v.getId() == R.id.tv_date) {//选择时间
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    presenter.setBeginDate(time);
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        }

        // This check is not chained to the start-date check with else, but the ids differ, so at
        // most one date branch runs per click.
        if (v.getId() == R.id.tv_end_date) {//选择时间
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    presenter.setEndDate(time);
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        } else if (v.getId() == R.id.tv_per) {
            // The person picker opens only when checkPermission accepts this key. Its result comes
            // back through onActivityResult with request code 1000.
            if (checkPermission("M.P.OA.Visit.VisitRecord")) {
                Intent intent = new Intent(this, UsersListActivity.class);
                intent.putExtra("intent_id", userId);
                intent.putExtra("intent_object", departId);
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_show_all",true);
                startActivityForResult(intent, 1000);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first selected person is used. A cancelled picker or an empty selection leaves
        // the current person filter and list unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            ArrayList<UserListChildBean> datas = data.getParcelableArrayListExtra("intent_datas");
            if (datas != null && datas.size() > 0) {
                UserListChildBean bean = datas.get(0);
                userId=bean.getId();
                tv_per.setText(bean.getName());
                presenter.setBusinessUserId(userId);
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        }
    }
    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("拜访记录");
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1 , DisplayUtils.dp2px(this, 0), -855310));
        // The adapter gets the same datas instance, so later clears and additions show after each
        // refrush call.
        mAdapter = new VisitHistoryAdapter(this, datas,this);
        mRecyclerView.setAdapter(mAdapter);

        // Created before the setters below, because every one of them stores a filter on it.
        presenter = new VisitHistoryPresenter(this);
        String endDate= DateUtils.longToDate(System.currentTimeMillis());//当前时间
        tv_end_date.setText(endDate);
        presenter.setEndDate(endDate);

        String starDate= DateUtils.addOrSubDay1(-6);//开始时间
        tvDate.setText(starDate);
        presenter.setBeginDate(starDate);


        // Defaults the person filter to the logged-in user. With no stored user or an empty id,
        // userId stays empty and no business user is set on the presenter.
        UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
        if (userBean != null) {
            User user = userBean.getUser();
            if (user != null) {
                if (!StringUtils.isEmpty(user.getId())) {
                    userId=user.getId();
                    if (!StringUtils.isEmpty(user.getName())) {
                        tv_per.setText(user.getName());
                    } else {
                        tv_per.setText("");
                    }
                    presenter.setBusinessUserId(userId);
                }
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing first makes a refresh replace the list rather than append to it, since loadData
        // always adds to the list.
        datas.clear();
        presenter.loadData();
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // The list is not cleared here, so the next page is appended below the rows already shown.
        presenter.loadMore();
    }

    @Override
    public void loadData(VisitHistryBean bean) {
        // A null bean or null items leave the list and the display unchanged.
        if (bean != null) {
            if (bean.getItems() != null) {
                datas.addAll(bean.getItems());
                mAdapter.refrush(datas);
            }
        }
    }

    @Override
    public void destory() {
        super.destory();
        refreshFinish();
    }

    @Override
    public void deteleSuccess() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Works as an accordion: the tapped row flips and every other row closes. For example,
        // with rows 0 to 2 and row 1 open, tapping row 1 closes all rows, and tapping row 2 opens
        // only row 2.
        for (int i = 0; i < datas.size(); i++) {
            if (i == position && !datas.get(position).isOpen()) {
                datas.get(i).setOpen(true);
            } else {
                datas.get(i).setOpen(false);
            }
        }
        mAdapter.refrush(datas);
    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onLongItemClick(int position) {

    }
}
