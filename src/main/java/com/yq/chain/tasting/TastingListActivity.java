/*
 * Shows a paged list of tasting records, filtered by start and end date, department, employee and
 * search keyword. initView sets the default dates and, for users without the M.P.OA.Tasting
 * permission, fixes the employee and department to the stored user. initData fills
 * departmentDatas, which both pickers need. Every filter change calls loadData(), which only
 * starts the refresh layout's auto-refresh. onRefreshStart then clears the list and fetches page
 * 1, load-more fetches page pageInex, and pageInex moves on only when a page comes back within the
 * reported total.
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

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.TastingListBean;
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

public class TastingListActivity extends BaseActivity implements RecyclerviewOnItemClickListener {


    /**
     * Filled by TastingListActivity_ViewBinding and set back to null by its unbind.
     */
    TextView tvDate;
    TextView tv_end_date;
    TextView tv_bm;
    TextView tv_yg;
    EditText etSeach;
    RecyclerView mRecyclerView;
    /**
     * Holds every page loaded so far; the adapter is built on this same list and is redrawn with
     * it after each change.
     */
    private List<TastingListBean.Child> datas = new ArrayList<>();
    private TastingListAdapter mAdapter;
    /**
     * Sent as UserId; empty when no employee is chosen, and reset to empty whenever a department
     * is picked.
     */
    private String userId = "";
    /**
     * "0" means no department chosen: the employee picker refuses to open until this changes.
     */
    private String departId = "0";
    private List<TreeDepartmentDataBean.ResultBean> departmentDatas = new ArrayList<>();//部门数据
    private String keyWord = "";
    /**
     * Next 1-based page to request: reset to 1 by onRefreshStart and raised only after a page is
     * accepted.
     */
    private int pageInex = 1;


    /**
     * tv_date is handled by its own if, and every other id by the if/else chain that follows it.
     */
    public void onClickListener(View view) {
        if (view.getId() == R.id.tv_date) {
            // Confirming a date writes it into the field and calls loadData, which reloads the
            // list from page 1.
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String str) {
                    tvDate.setText(str);
                    loadData();
                }
            });
        }
        if (view.getId() == R.id.tv_end_date) {
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String str) {
                    tv_end_date.setText(str);
                    loadData();
                }
            });
        } else if (view.getId() == R.id.tv_yg) {
            // Without the permission, the employee and department pickers do not open, so the
            // filters set in initView stay fixed.
            if (!checkPermission("M.P.OA.Tasting")) {
                return;
            }

            // departmentDatas is empty until initData's request succeeds with a result.
            if (departmentDatas.size() == 0) {
                showMsg("暂无员工可选");
                return;
            }
            if (departId.equals("0")) {
                ToastUtils.show("请选择部门");
                return;
            }
            // Request code 1000 is matched in onActivityResult; the current employee and
            // department go along as extras.
            Intent intent = new Intent(this, UsersListActivity.class);
            intent.putExtra("intent_id", userId);
            intent.putExtra("intent_object", departId);
            intent.putExtra("intent_type", true);
            intent.putExtra("intent_show_all", true);
            startActivityForResult(intent, 1000);
        } else if (view.getId() == R.id.tv_bm) {
            if (!checkPermission("M.P.OA.Tasting")) {
                return;
            }
            if (departmentDatas.size() == 0) {
                showMsg("暂无部门");
                return;
            }
            if (departmentDatas != null) {//部门选择
                DepartmentSelectDialogManager departmentDialogManager = new DepartmentSelectDialogManager(this, departmentDatas);
                departmentDialogManager.setTreeDepartmentDialogListen(new DepartmentSelectDialogManager.TreeDepartmentDialogListen() {
                    @Override
                    public void cancelTreeDepartmentClickListen() {

                    }

                    @Override
                    public void okTreeDepartmentClickListen(String str, TreeDepartmentDataBean.ResultBean child) {
                        // A new department resets the employee filter to all before reloading, so
                        // an employee chosen under the old department is not carried over.
                        userId = "";
                        tv_yg.setText("员工（全部)");
                        departId = child.getId() + "";
                        tv_bm.setText("部门（" + child.getName() + ")");
                        loadData();
                    }

                });
                departmentDialogManager.show();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // Only the first selected user is applied. An empty selection clears userId and reloads
            // all employees.
            List<UserListChildBean> list = data.getParcelableArrayListExtra("intent_datas");
            userId = "";
            if (list != null && list.size() > 0) {
                UserListChildBean userBean = list.get(0);
                userId = userBean.getId();
                tv_yg.setText("员工（" + userBean.getName() + ")");
                loadData();
            } else {
                tv_yg.setText("员工（全部)");
                loadData();
            }

        }
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopRightRes(R.drawable.yq_td_top_add);
        setTopTitle("品鉴记录");
        // The end date defaults to the current time formatted by DateUtils, and the start date to
        // DateUtils.addOrSubDay1(-6).
        String endDate = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(endDate);
        String startTime = DateUtils.addOrSubDay1(-6);
        tvDate.setText(startTime);
        // For users without the permission, userId and departId come from the stored user, so
        // their list is limited to their own records and department.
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
        mRecyclerView.setNestedScrollingEnabled(false);//防止界面抖动
        // Draws a 10 dp divider in the colour 0xFFF2F2F2 between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10), 0xFFF2F2F2));
        // The activity itself is the adapter's item-click listener, so row taps arrive in
        // onItemClick.
        mAdapter = new TastingListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled: a blank field clears the keyword and reloads.
                // Other actions return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
                    SystemUtils.hideInputWindow(TastingListActivity.this);
                    if (!StringUtils.checkTextIsEmpty(etSeach)) {
                        keyWord = etSeach.getText().toString().trim();
                    } else {
                        keyWord = "";
                    }
                    loadData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Requests authorized departments with id "0" and appends the result to departmentDatas;
        // on a failed request or an exception the list stays empty, and the pickers then show
        // their "none available" messages.
        Map<String, String> map = new HashMap<>(5);
        map.put("id", "0");
        departmentDatas.clear();
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetUserAuthorizedDepartments",
                this, map, new BaseJsonCallback<TreeDepartmentDataBean>() {
                    @Override
                    public void onSuccess(Response<TreeDepartmentDataBean> response) {
                        try {
                            TreeDepartmentDataBean bean = response.body();
                            if (bean != null && bean.isSuccess()) {
                                List<TreeDepartmentDataBean.ResultBean> list = bean.getResult();
                                if (list != null) {
                                    departmentDatas.addAll(list);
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
        // Reloads on every resume, so records added or edited in the activities started from here
        // show up on return.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        startAct(TastingAddActivity.class);
    }

    /**
     * Fetches one page of 15 records. For example, page 3 sends SkipCount 30 and MaxResultCount
     * 15; the dates are checked again here because onRefreshStart calls this without going through
     * loadData().
     */
    private void loadData(int page) {
        if (StringUtils.checkTextIsEmpty(tvDate)) {
            showMsg("请选择开始时间");
            return;
        }
        if (StringUtils.checkTextIsEmpty(tv_end_date)) {
            showMsg("请选择结束时间");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("UserId", "" + userId);
        map.put("DepartmentId", departId + "");
        if (!StringUtils.isEmpty(keyWord)) {
            map.put("Keywords", keyWord + "");
        } else {
            map.put("Keywords", "");
        }
        map.put("BeginDate", tvDate.getText().toString().trim() + "");
        map.put("EndDate", tv_end_date.getText().toString().trim() + "");
        map.put("SkipCount", (page - 1) * 15 + "");
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Tasting/GetAll", this, map,
                new BaseJsonCallback<TastingListBean>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        refreshFinish();
                    }

                    @Override
                    public void onSuccess(Response<TastingListBean> response) {
                        try {
                            TastingListBean bean = response.body();
                            if (bean != null && bean.isSuccess()) {
                                TastingListBean result = bean.getResult();
                                // If there is no result, or the requested page is past the page
                                // count that Utils.getPageTotal gives for totalCount, nothing is
                                // appended: page 1 shows an empty list, and a later page only
                                // shows a message.
                                if (result == null || Utils.getPageTotal(result.getTotalCount()) < page) {//当前页数大于总页数
                                    if (page == 1) {
                                        // On page 1, datas was already cleared by onRefreshStart,
                                        // so this redraws an empty list.
                                        mRecyclerView.removeAllViews();
                                        mAdapter.refrush(datas);
                                        showMsg("暂无数据");
                                    } else {
                                        showMsg("暂无更多数据");
                                    }
                                } else {
                                    // pageInex only advances here, so an empty or failed load-more
                                    // asks for the same page again next time.
                                    pageInex++;
                                    if (result.getItems() != null) {
                                        datas.addAll(result.getItems());
                                    }
                                    mAdapter.refrush(datas);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRefreshStart() {
        // Clears the rows before the request, so stale records are not shown while page 1 loads.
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
     * Does not fetch itself: after checking the dates it starts the base class's auto-refresh,
     * whose refresh path here is onRefreshStart; if refreshLayout is null, nothing loads.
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
     * After page n has been accepted, pageInex is n + 1, so this asks for the next page.
     */
    public void loadMore() {
        loadData(pageInex);
    }


    @Override
    protected int setViewId() {
        return R.layout.yq_act_tasting_list;
    }

    @Override
    public void onItemClick(int position) {
        // The bounds check skips taps on positions that are no longer in datas. A record with an
        // empty bill status name opens the detail screen; any other record opens the edit screen.
        if (position < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(position).getId());
            if (StringUtils.isEmpty(datas.get(position).getBillStatusName())) {
                startAct(TastingDetailActivity.class, bundle);
            } else {
                startAct(TastingEditActivity.class, bundle);
            }

        }
    }
}
