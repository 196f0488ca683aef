/*
 * Shows a paged list of meeting records filtered by a date range, department, employee and
 * keyword, and opens the add, detail or edit screen. The filters live in fields (userId, departId,
 * keyWord) and in the two date labels. onClickListener, onActivityResult and the search box change
 * those filters and call loadData(), which validates the dates and starts an auto refresh.
 * onRefreshStart clears the list and requests page 1, onLoadMoreStart requests page pageInex, and
 * loadData(int) builds the query, appends the returned items to datas and pushes them to the
 * adapter. initData separately fetches the departments the user may choose from.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.MeetingListBean;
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

public class MeetingListActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    TextView tvDate;
    TextView tv_end_date;
    TextView tv_bm;
    TextView tv_yg;
    EditText etSeach;
    RecyclerView mRecyclerView;

    private MeetingListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; pages are appended to it, and it is emptied only on
     * refresh.
     */
    private List<MeetingListBean.Child> datas = new ArrayList<>();
    /**
     * Empty means no employee filter. It is set from the user picker, or fixed to the logged-in
     * user when the permission is missing.
     */
    private String userId = "";
    /**
     * "0" means no department has been chosen; tv_yg refuses to open the user picker while it is
     * still "0".
     */
    private String departId = "0";
    /**
     * Filled asynchronously by initData. It stays empty until that request succeeds, and while it
     * is empty the department and employee pickers refuse to open.
     */
    private List<TreeDepartmentDataBean.ResultBean> departmentDatas = new ArrayList<>();
    private String keyWord = "";

    @Override
    protected int setViewId() {
        return R.layout.yq_act_feast_list;
    }

    /**
     * The tv_date branch stands alone and the remaining ids form one else-if chain; because each
     * view has a distinct id, at most one branch runs. Each date pick writes the label and
     * reloads.
     */
    public void onClickListener(View v) {
        if (v.getId() == R.id.tv_date) {
            PickerViewUtils.showDateDialog(MeetingListActivity.this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    tvDate.setText(time);
                    loadData();
                }
            });
        }
        if (v.getId() == R.id.tv_end_date) {
            PickerViewUtils.showDateDialog(MeetingListActivity.this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String time) {
                    tv_end_date.setText(time);
                    loadData();
                }
            });
        } else if (v.getId() == R.id.tv_yg) {
            // Choosing a department or an employee needs the M.P.OA.Tasting permission; without
            // it, initView has already pinned the filters to the current user.
            if (checkPermission("M.P.OA.Tasting")) {
                if (departmentDatas.size() == 0) {
                    showMsg("暂无员工可选");
                    return;
                }
                if (departId.equals("0")) {
                    ToastUtils.show("请选择部门");
                    return;
                }
                // Request code 1000 is matched in onActivityResult. The current userId and
                // departId are passed so the picker can scope the list and preselect the current
                // employee.
                Intent intent = new Intent(MeetingListActivity.this, UsersListActivity.class);
                intent.putExtra("intent_id", userId);
                intent.putExtra("intent_object", departId);
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_show_all", true);
                startActivityForResult(intent, 1000);
            }
        } else if (v.getId() == R.id.tv_bm) {
            if (checkPermission("M.P.OA.Tasting")) {
                if (departmentDatas.size() == 0) {
                    showMsg("暂无部门");
                    return;
                }
                if (departmentDatas != null) {
                    DepartmentSelectDialogManager departmentSelectDialogManager = new DepartmentSelectDialogManager(MeetingListActivity.this, departmentDatas);
                    departmentSelectDialogManager.setTreeDepartmentDialogListen(new DepartmentSelectDialogManager.TreeDepartmentDialogListen() {
                        @Override
                        public void okTreeDepartmentClickListen(String departmentIds, TreeDepartmentDataBean.ResultBean resultBean) {
                            // Choosing a new department clears the employee filter, since the
                            // previous employee may not belong to it.
                            userId = "";
                            tv_yg.setText("员工（全部)");
                            departId = resultBean.getId() + "";
                            tv_bm.setText("部门（" + resultBean.getName() + ")");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first returned user is used. An empty list still clears userId, but leaves the
        // label and the list unchanged until the next load.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            List<UserListChildBean> datas = data.getParcelableArrayListExtra("intent_datas");
            userId = "";
            if (datas != null && datas.size() > 0) {
                UserListChildBean bean = datas.get(0);
                userId = bean.getId();
                tv_yg.setText("员工（" + bean.getName() + ")");
                loadData();
            }
        }

    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("会议记录");
        setTopRightRes(R.drawable.yq_td_top_add);
        // By default the end date is today and the start date comes from
        // DateUtils.addOrSubDay1(-6).
        String end = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(end);
        String date = DateUtils.addOrSubDay1(-6);
        tvDate.setText(date);
        // Users lacking the permission see only their own records: userId and departId are taken
        // from the stored user, and the labels show the user's and department's names when
        // present.
        if (!checkPermissionNoToast("M.P.OA.Tasting")) {
            UserBean userBean = SharedPreUtils.getInstanse().getUserBean(this);
            if (userBean != null) {
                User user = userBean.getUser();
                if (user != null && !StringUtils.isEmpty(user.getId())) {
                    userId = user.getId();
                    if (!StringUtils.isEmpty(user.getName())) {
                        tv_yg.setText("员工（" + user.getName() + ")");

                    } else {
                        tv_yg.setText("员工");
                    }
                    departId = user.getDepartmentId();
                    if (!StringUtils.isEmpty(user.getDepartmentName())) {
                        tv_bm.setText("部门（" + user.getDepartmentName() + ")");
                    } else {
                        tv_bm.setText("部门");
                    }
                }
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Leaves a 10 dp gap between rows, painted in the opaque light gray 0xfff2f2f2.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10.0F), 0xfff2f2f2));
        mAdapter = new MeetingListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search key triggers a query; returning false for other actions leaves
                // them to the default handling. An empty box clears the keyword, so the query
                // sends an empty Keywords value.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(MeetingListActivity.this);
                    if (StringUtils.checkTextIsEmpty(etSeach)) {
                        keyWord = "";
                    } else {
                        keyWord = etSeach.getText().toString().trim();
                    }
                    loadData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        startAct(MeetingAddActivity.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Sends id 0 as the department root; the result is the tree the department dialog
        // displays.
        Map<String, String> map = new HashMap<>(5);
        map.put("id", 0 + "");
        // Cleared before the request so a repeated initData does not duplicate departments; any
        // failure leaves the list empty.
        departmentDatas.clear();
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetUserAuthorizedDepartments",
                MeetingListActivity.this, map, new BaseJsonCallback<TreeDepartmentDataBean>() {
                    @Override
                    public void onSuccess(Response<TreeDepartmentDataBean> response) {
                        try {
                            TreeDepartmentDataBean bean = response.body();
                            if (bean != null) {
                                if (bean.isSuccess()) {
                                    List<TreeDepartmentDataBean.ResultBean> result = bean.getResult();
                                    if (result != null) {
                                        departmentDatas.addAll(result);
                                    }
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
        super.onResume();
        // Starts an auto refresh each time the screen returns to the front, so the list is
        // reloaded after visiting the add, detail or edit screens.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Next page number to request. It is 1 after a refresh and is incremented only when a page in
     * range comes back.
     */
    private int pageInex = 1;

    private void loadData(int pageNo) {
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
        if (!StringUtils.isEmpty(keyWord)) {
            map.put("Keywords", keyWord + "");
        } else {
            map.put("Keywords", "");
        }
        map.put("BeginDate", tvDate.getText().toString().trim() + "");
        map.put("EndDate", tv_end_date.getText().toString().trim() + "");
        // The page size is fixed at 15, so page 1 skips 0 records and page 3 skips 30.
        map.put("SkipCount", (pageNo - 1) * 15 + "");
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Meeting/GetAll",
                MeetingListActivity.this, map, new BaseJsonCallback<MeetingListBean>() {
                    @Override
                    public void onSuccess(Response<MeetingListBean> response) {
                        try {
                            MeetingListBean bean = response.body();
                            if (bean != null) {
                                if (bean.isSuccess()) {
                                    MeetingListBean result = bean.getResult();
                                    // A page is accepted only while Utils.getPageTotal(TotalCount)
                                    // is at least pageNo. Past that, the load adds nothing and
                                    // pageInex stays put, so the next load-more asks for the same
                                    // page again.
                                    if (result != null && Utils.getPageTotal(result.getTotalCount()) >= pageNo) {
                                        pageInex++;
                                        if (result.getItems() != null) {
                                            datas.addAll(result.getItems());
                                        }
                                        mAdapter.refrush(datas);
                                    } else {
                                        // On page 1 the adapter is still refreshed, so the list
                                        // shows empty rather than stale rows.
                                        if (pageNo == 1) {
                                            mAdapter.refrush(datas);
                                            showMsg("暂无数据");
                                        } else {
                                            showMsg("暂无更多数据");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // OkGo calls onFinish after both success and error, so refreshFinish ends the
                    // refresh or load-more state either way; a failed or unsuccessful response
                    // just leaves datas unchanged.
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
        // The list is emptied and the adapter is told before the request, so old rows vanish at
        // once; page 1's result is then appended to the empty list.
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
     * Checks both dates, then goes through the refresh layout instead of requesting directly, so a
     * filter change follows the same clear-and-reload path as a pull-down.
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

    public void loadMore() {
        loadData(pageInex);
    }

    @Override
    public void onItemClick(int position) {
        // Guards against a position beyond datas. Records with an empty BillStatusName open
        // MeetingDetailActivity and all others open MeetingEditActivity; both receive the record
        // id as intent_id.
        if (position < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(position).getId());
            if (StringUtils.isEmpty(datas.get(position).getBillStatusName())) {
                startAct(MeetingDetailActivity.class, bundle);
            } else {
                startAct(MeetingEditActivity.class, bundle);
            }
        }
    }
}
