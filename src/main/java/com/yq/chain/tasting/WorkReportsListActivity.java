/*
 * Lists work reports filtered by a date range, department, employee and search keyword, 15 per
 * page, and opens a report's detail or the add screen. Filter values live in fields and in the
 * date text views. Every filter change calls the public loadData(), which checks both dates and
 * then asks refreshLayout to auto-refresh. onRefreshStart clears the list, resets the page to 1
 * and calls loadData(int), while onLoadMoreStart requests the next page. initData fetches the
 * departments the user may pick from. Without the "M.P.OA.Tasting" permission, the user and
 * department filters are set to the logged-in user's own at startup.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.graphics.Color;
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
import com.yq.chain.bean.TreeDepartmentDataBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.bean.WorkReportListBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.dialog.DepartmentSelectDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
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

/**
 * Atction 工作汇报列表activity
 **/
public class WorkReportsListActivity extends BaseActivity implements RecyclerviewOnItemClickListener {


    /**
     * One list that the adapter shares and that grows page by page; only onRefreshStart empties
     * it.
     */
    private List<WorkReportListBean.Child> datas = new ArrayList<>();
    private WorkReportsListAdapter mAdapter;
    /**
     * Empty means no employee is picked. It is sent as UserId either way.
     */
    private String userId = "";
    /**
     * "0" marks that no department is picked yet; the employee picker refuses to open while it
     * holds this value.
     */
    private String departId = "0";
    /**
     * Updated only when the search action is pressed, not while typing.
     */
    private String keyWord = "";
    /**
     * Filled by initData. While it stays empty, both the department and the employee pickers show
     * a message and do nothing.
     */
    private List<TreeDepartmentDataBean.ResultBean> departmentDatas = new ArrayList<>();

    RecyclerView mRecyclerView;

    EditText etSeach;

    TextView tvDate;

    TextView tv_bm;

    TextView tv_yg;

    TextView tv_end_date;


    /**
     * The 1-based page to request next. onRefreshStart resets it to 1, and it grows by one after
     * each page the server confirms exists.
     */
    private int pageInex = 1;


    /**
     * The start-date check is a separate if, so a tap on the start date also runs through the
     * else-if chain below without matching anything.
     */
    public void onClickListener(View view) {
        if (view.getId() == R.id.tv_date) {
            // Once a date is confirmed, it is written to the view and the list reloads.
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String string) {
                    tvDate.setText(string);
                    loadData();
                }
            });
        }

        if (view.getId() == R.id.tv_end_date) {
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String string) {
                    tv_end_date.setText(string);
                    loadData();
                }
            });
        } else if (view.getId() == R.id.tv_yg) {
            // Picking an employee needs the permission, a loaded department list and a picked
            // department, because the user list is opened for departId.
            if (checkPermission("M.P.OA.Tasting")) {
                if (departmentDatas.size() == 0) {
                    showMsg("暂无员工可选");
                    return;
                }
                if (departId.equals("0")) {
                    ToastUtils.show("请选择部门");
                    return;
                }

                // Request code 1000 is the one matched in onActivityResult. The current userId and
                // departId go along with the request.
                Intent intent = new Intent(this, UsersListActivity.class);
                intent.putExtra("intent_id", userId);
                intent.putExtra("intent_object", departId);
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_show_all", true);
                startActivityForResult(intent, 1000);
            }
        } else if (view.getId() == R.id.tv_bm) {
            if (checkPermission("M.P.OA.Tasting")) {
                if (departmentDatas.size() == 0) {
                    showMsg("暂无部门");
                    return;
                }
                if (departmentDatas != null) {
                    DepartmentSelectDialogManager departmentDialogManager = new DepartmentSelectDialogManager(this, departmentDatas);
                    departmentDialogManager.setTreeDepartmentDialogListen(new DepartmentSelectDialogManager.TreeDepartmentDialogListen() {
                        @Override
                        public void okTreeDepartmentClickListen(String label, TreeDepartmentDataBean.ResultBean bean) {
                            // Choosing a department always resets the employee filter to all
                            // before reloading.
                            userId = "";
                            tv_yg.setText("员工（全部)");
                            departId = "" + bean.getId();
                            tv_bm.setText("部门（" + bean.getName() + ")");
                            loadData();
                        }

                        @Override
                        public void cancelTreeDepartmentClickListen() {
                        }
                    });
                    departmentDialogManager.show();

                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first returned user is used. An empty selection clears userId and
        // reloads.
        if (requestCode == 1000) {
            // A cancelled pick leaves every filter untouched and does not reload.
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the result intent is read directly, so the user list is expected to
                // always return data.
                List<UserListChildBean> userListBeans = data.getParcelableArrayListExtra("intent_datas");
                userId = "";
                tv_yg.setText("员工（全部)");
                if (userListBeans != null && userListBeans.size() > 0) {
                    UserListChildBean bean = userListBeans.get(0);
                    userId = bean.getId();
                    tv_yg.setText("员工（" + bean.getName() + ")");
                }
                loadData();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopRightRes(R.drawable.yq_td_top_add);
        setTopTitle("工作汇报");
        // The default range is today plus the six days before it, a seven-day window.
        String endTime = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(endTime);
        //默认开始日期为6天前
        String createTime = DateUtils.addOrSubDay1(-6);
        tvDate.setText(createTime);
        // Users without the permission get their own id and department as fixed filters. Here the
        // permission check shows no toast.
        if (!checkPermissionNoToast("M.P.OA.Tasting")) {
            UserBean bean = SharedPreUtils.getInstanse().getUserBean(this);
            if (bean != null) {
                User user = bean.getUser();
                if (user != null) {
                    if (!StringUtils.isEmpty(user.getId())) {
                        userId = user.getId();
                        if (!StringUtils.isEmpty(user.getName())) {
                            tv_yg.setText("员工（" + user.getName() + ")");
                        } else {
                            tv_yg.setText("员工");
                        }

                        // The department id is copied straight from the stored user and is not
                        // checked for emptiness.
                        departId = user.getDepartmentId();
                        if (!StringUtils.isEmpty(user.getDepartmentName())) {
                            tv_bm.setText("部门（" + user.getDepartmentName() + ")");
                        } else {
                            tv_bm.setText("部门");
                        }
                    }
                }
            }

        }


        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Rows are separated by a 10dp light-grey divider.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 10.0F), Color.parseColor("#F2F2F2")));
        mAdapter = new WorkReportsListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);

        // Only the keyboard's search action runs a search. Returning true consumes it, and other
        // actions fall through with false.
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /*隐藏软键盘*/
                    SystemUtils.hideInputWindow(WorkReportsListActivity.this);
                    // An empty field clears the keyword, so the next request drops the keyword
                    // filter.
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
        // Asks for the authorized departments with id "0".
        Map<String, String> stringMap = new HashMap<>(5);
        stringMap.put("id", "0");
        // The list is cleared before the request and filled only on success, so a failed call
        // leaves it empty.
        departmentDatas.clear();
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetUserAuthorizedDepartments", this, stringMap, new BaseJsonCallback<TreeDepartmentDataBean>() {
            @Override
            public void onSuccess(Response<TreeDepartmentDataBean> response) {
                try {
                    TreeDepartmentDataBean responseBean = response.body();
                    if (responseBean != null) {
                        if (responseBean.isSuccess()) {
                            List<TreeDepartmentDataBean.ResultBean> resultBeans = responseBean.getResult();
                            if (resultBeans != null) {
                                departmentDatas.addAll(resultBeans);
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
        // Every resume, including a return from the detail or add screen, asks for an
        // auto-refresh, so the list reloads from page 1.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_work_report_list;
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        // The top-right add icon opens the screen for creating a report.
        startAct(WorkReportsAddActivity.class);
    }


    /**
     * Fetches one page. SkipCount is (index - 1) * 15, so index 3 skips 30 reports and asks for
     * the next 15.
     */
    private void loadData(final int index) {
        // The dates are checked again here because load-more reaches this method without going
        // through loadData().
        if (StringUtils.checkTextIsEmpty(tvDate)) {
            showMsg("请选择开始时间");
            return;
        }
        if (StringUtils.checkTextIsEmpty(tv_end_date)) {
            showMsg("请选择结束时间");
            return;
        }
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("UserId", "" + userId);
        stringMap.put("DepartmentId", "" + departId);
        // Keywords is always sent, as an empty string when there is no keyword.
        if (!StringUtils.isEmpty(keyWord)) {
            stringMap.put("Keywords", "" + keyWord);
        } else {
            stringMap.put("Keywords", "");
        }
        stringMap.put("BeginDate", "" + tvDate.getText().toString().trim());
        stringMap.put("EndDate", "" + tv_end_date.getText().toString().trim());
        stringMap.put("SkipCount", "" + (index - 1) * 15);
        stringMap.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/WorkReports/GetAll", this, stringMap, new BaseJsonCallback<WorkReportListBean>() {
            @Override
            public void onSuccess(Response<WorkReportListBean> response) {
                try {
                    WorkReportListBean responseBean = response.body();
                    if (responseBean != null) {
                        if (responseBean.isSuccess()) {
                            WorkReportListBean resultBean = responseBean.getResult();
                            // A page counts as existing only when the page total derived from
                            // TotalCount is at least index. The items of that page are then
                            // appended and pageInex moves past it.
                            if (resultBean != null && Utils.getPageTotal(resultBean.getTotalCount()) >= index) {
                                pageInex++;
                                if (resultBean.getItems() != null) {
                                    datas.addAll(resultBean.getItems());
                                }
                                mAdapter.refrush(datas);
                            } else {
                                // Past the last page on index 1 means there are no results at all:
                                // the rows are removed, the now-empty list is redrawn and "暂无数据"
                                // is shown. On a later page, only "暂无更多数据" is shown and the loaded
                                // rows stay.
                                if (index == 1) {
                                    mRecyclerView.removeAllViews();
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

            @Override
            public void onFinish() {
                super.onFinish();
                // refreshFinish runs after success and after error alike, so the refresh or
                // load-more indicator is always stopped.
                refreshFinish();
            }
        });
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing here, before page 1 is requested, keeps a reload from appending onto the old
        // rows.
        datas.clear();
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        // Uses pageInex, which the last successful page has already advanced.
        loadMore();
    }


    /**
     * Does not request anything itself. After checking the dates it triggers the refresh layout,
     * so the pickers, the search and the activity result all reload through the same refresh path.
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
        // The report id goes under "intent_id", which WorkReportsDetailActivity reads as the
        // report to load.
        if (position < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(position).getId());
            startAct(WorkReportsDetailActivity.class, bundle);
        }
    }
}
