/*
 * Shows a paged list of topic activities filtered by date range, department, employee and search
 * keyword, and opens a tapped item in another screen. Filter controls only change userId,
 * departId, keyWord or the date labels and then call loadData(). loadData() checks the dates and
 * starts the refresh layout's auto refresh. onRefreshStart clears the list and requests page 1,
 * and onLoadMoreStart requests the page held in pageInex. Responses append to datas, which the
 * adapter shares. Department data is fetched once in initData, and the department and employee
 * pickers offer nothing until it has arrived.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.TopicListBean;
import com.yq.chain.bean.TreeDepartmentDataBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.dialog.DepartmentSelectDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;
import com.yq.chain.utils.Utils;
import com.yq.chain.visit.view.UsersListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicListActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.et_seach)
    EditText etSeach;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_yg)
    TextView tv_yg;
    @BindView(R.id.tv_bm)
    TextView tv_bm;

    /**
     * Backing list shared with mAdapter. Only responses add to it, and only onRefreshStart clears
     * it.
     */
    private List<TopicListBean.Child> datas = new ArrayList<>();

    /**
     * An empty string means all employees; it is sent as UserId unchanged.
     */
    private String userId = "";
    /**
     * "0" stands for no department chosen, and the employee picker refuses to open while it holds
     * that value.
     */
    private String departId = "0";//部门id

    @OnClick({R.id.tv_date, R.id.tv_end_date, R.id.tv_yg, R.id.tv_bm})
    public void onClickListener(View view) {
        // The date pickers only set their label and reload; the dates are later sent as each
        // label's trimmed text.
        if (view.getId() == R.id.tv_date) {
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    tvDate.setText(date);
                    loadData();
                }
            });
        }
        if (view.getId() == R.id.tv_end_date) {
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    tv_end_date.setText(date);
                    loadData();
                }
            });
        } else if (view.getId() == R.id.tv_yg) {//选择员工
            // The employee and department can be changed here only with the M.P.OA.Tasting
            // permission; otherwise initView fixes both to the logged-in user.
            if (checkPermission("M.P.OA.Tasting")) {
                // departmentDatas is filled asynchronously by initData, so just after the screen
                // opens it can still be empty.
                if (departmentDatas.size() == 0) {
                    showMsg("暂无员工可选");
                    return;
                }
                if (departId.equals("0")) {
                    ToastUtils.show("请选择部门");
                    return;
                }
                // The current userId and the chosen departId are passed to UsersListActivity,
                // whose result comes back to onActivityResult under request code 1000.
                Intent intent = new Intent(this, UsersListActivity.class);
                intent.putExtra("intent_id", userId);
                intent.putExtra("intent_object", departId);
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_show_all",true);
                startActivityForResult(intent, 1000);
            }
        } else if (view.getId() == R.id.tv_bm) {
            if (checkPermission("M.P.OA.Tasting")) {
                if (departmentDatas.size() == 0) {
                    showMsg("暂无部门");
                    return;
                }
                if (departmentDatas != null) {
                    DepartmentSelectDialogManager departmentSelectDialogManager = new DepartmentSelectDialogManager(this, departmentDatas);
                    departmentSelectDialogManager.setTreeDepartmentDialogListen(new DepartmentSelectDialogManager.TreeDepartmentDialogListen() {
                        @Override
                        public void okTreeDepartmentClickListen(String deliveryWay, TreeDepartmentDataBean.ResultBean bean) {
                            // Choosing a department resets the employee filter to all (empty
                            // userId) and its label before setting the new department and
                            // reloading.
                            userId = "";
                            tv_yg.setText("员工（全部)");
                            departId = bean.getId() + "";
                            tv_bm.setText("部门（" + bean.getName() + ")");
                            loadData();
                        }

                        @Override
                        public void cancelTreeDepartmentClickListen() {

                        }
                    });
                    departmentSelectDialogManager.show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 1000 && resultCode == RESULT_OK) {

            // Only the first returned user is used. userId is cleared first, so an empty result
            // list falls back to all employees; in that case the label is not changed and no
            // reload starts.
            List<UserListChildBean> userBeans = data.getParcelableArrayListExtra("intent_datas");
            userId = "";
            if (userBeans != null && userBeans.size() > 0) {
                UserListChildBean bean = userBeans.get(0);
                userId = bean.getId();
                tv_yg.setText("员工（" + bean.getName() + ")");
                loadData();
            }
        }

    }

    private TopicListAdapter mAdapter;

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopRightRes(R.drawable.yq_td_top_add);
        setTopTitle("主题活动");

        // The default range ends today and starts at the date DateUtils.addOrSubDay1(-6) returns.
        String endDate = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(endDate);
        String beginDate = DateUtils.addOrSubDay1(-6);
        tvDate.setText(beginDate);

        // Without the permission, the filters are fixed to the logged-in user's id and department,
        // read from the stored UserBean. The labels fall back to bare titles when the names are
        // empty.
        if(!checkPermissionNoToast("M.P.OA.Tasting")){
            UserBean userBean= SharedPreUtils.getInstanse().getUserBean(this);
            if(userBean!=null) {
                User user = userBean.getUser();
                if (user != null && !StringUtils.isEmpty(user.getId())) {
                    userId = user.getId();
                    if(!StringUtils.isEmpty(user.getName())){
                        tv_yg.setText("员工（"+user.getName()+")");
                    }else{
                        tv_yg.setText("员工");
                    }
                    departId=user.getDepartmentId();
                    if(!StringUtils.isEmpty(user.getDepartmentName())){
                        tv_bm.setText("部门（"+user.getDepartmentName()+")");
                    }else{
                        tv_bm.setText("部门");
                    }
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置固定大小
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Rows are separated by a 10 dp light grey divider.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10), 0xFFf2f2f2));
        mAdapter = new TopicListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);

        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(TopicListActivity.this);
                    // An empty box clears keyWord, so the next request sends an empty Keywords
                    // value.
                    if (!StringUtils.checkTextIsEmpty(etSeach)) {
                        keyWord = etSeach.getText().toString().trim();
                    } else {
                        keyWord = "";
                    }
                    loadData();
                    // Returning true consumes the search action; other editor actions fall through
                    // to default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_topic_list;
    }


    @Override
    public void initData() {
        super.initData();
        //获取部门数据
        Map<String, String> map = new HashMap<>(5);
        map.put("id", "0");
        departmentDatas.clear();
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetUserAuthorizedDepartments", this, map, new BaseJsonCallback<TreeDepartmentDataBean>() {

            @Override
            public void onSuccess(Response<TreeDepartmentDataBean> response) {
                try {
                    TreeDepartmentDataBean body = response.body();
                    if (body != null && body.isSuccess()) {
                        List<TreeDepartmentDataBean.ResultBean> result = body.getResult();
                        if (result != null) {
                            departmentDatas.addAll(result);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Each resume starts the refresh layout's auto refresh, the same path loadData() uses.
        super.onResume();
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        startAct(TopicAddActivity.class);
    }

    private List<TreeDepartmentDataBean.ResultBean> departmentDatas = new ArrayList<>();
    private String keyWord = "";

    /**
     * Next page to request, starting at 1. It advances only when a response is accepted as within
     * the total, so a failed or rejected load asks for the same page again.
     */
    private int pageInex = 1;

    /**
     * Pages hold 15 items: page p skips (p - 1) * 15, so p = 3 sends SkipCount 30 with
     * MaxResultCount 15.
     */
    private void loadData(final int p) {
        if (StringUtils.checkTextIsEmpty(tvDate)) {
            showMsg("请选择开始时间");
            return;
        }
        if (StringUtils.checkTextIsEmpty(tv_end_date)) {
            showMsg("请选择结束时间");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("UserId", userId + "");
        map.put("DepartmentId", departId + "");
        // Keywords is always sent, and is empty when there is no search text.
        if (!StringUtils.isEmpty(keyWord)) {
            map.put("Keywords", keyWord + "");
        } else {
            map.put("Keywords", "");
        }
        map.put("BeginDate", tvDate.getText().toString().trim() + "");
        map.put("EndDate", tv_end_date.getText().toString().trim() + "");

        map.put("SkipCount", ((p - 1) * 15) + "");
        map.put("MaxResultCount", "15");

        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Activity/GetAll", this, map, new BaseJsonCallback<TopicListBean>() {
            @Override
            public void onSuccess(Response<TopicListBean> response) {
                try {
                    TopicListBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        TopicListBean bean1 = bean.getResult();
                        // A page is accepted only when Utils.getPageTotal of the total count is at
                        // least p. Otherwise p == 1 means nothing matched, and any other p means
                        // the end was reached.
                        if (bean1 != null && Utils.getPageTotal(bean1.getTotalCount()) >= p) {
                            pageInex++;
                            if (bean1.getItems() != null)
                                datas.addAll(bean1.getItems());
                            mAdapter.refrush(datas);
                        } else {
                            if (p == 1) {
                                // datas was already cleared in onRefreshStart, so this leaves the
                                // list showing empty.
                                mRecyclerView.removeAllViews();
                                mAdapter.refrush(datas);
                                showMsg("暂无数据");
                            } else {
                                showMsg("暂无更多数据");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshFinish();
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        datas.clear();
        mAdapter.refrush(datas);
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        loadMore();
    }

    /**
     * Checks both dates, then starts the refresh layout's auto refresh instead of requesting
     * directly; the request itself goes out from onRefreshStart. When refreshLayout is null,
     * nothing is loaded.
     */
    public void loadData() {
        if (StringUtils.checkTextIsEmpty(tvDate)) {
            showMsg("请选择开始时间");
            return;
        }
        if (StringUtils.checkTextIsEmpty(tv_end_date)) {
            showMsg("请选择结束时间");
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Requests pageInex, which already points one past the last accepted page.
     */
    public void loadMore() {
        loadData(pageInex);
    }

    @Override
    public void onItemClick(int position) {
        // An item with an empty bill status name opens TopicDetialActivity; any other item opens
        // TopicEditActivity. Both receive the item id as intent_id.
        if (position < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(position).getId());
            if(StringUtils.isEmpty(datas.get(position).getBillStatusName()))
                startAct(TopicDetialActivity.class, bundle);
            else
            startAct(TopicEditActivity.class, bundle);
        }
    }

}
