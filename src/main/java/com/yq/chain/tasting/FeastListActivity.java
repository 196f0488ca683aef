/*
 * Shows a paged list of feast records from the Feast/GetAll endpoint, 15 at a time, filtered by a
 * date range, department, employee and search keyword. A filter change calls loadData(), which
 * only checks that both dates are set and then asks refreshLayout to refresh. onRefreshStart
 * clears the list, resets pageInex to 1 and calls loadData(int), while onLoadMoreStart requests
 * the next page. The records list is shared with FeastListAdapter by reference, and the department
 * or employee pickers refuse to open until initData has loaded departments. Tapping a record opens
 * the detail or edit screen depending on its status name.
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
import com.yq.chain.bean.FeastListBean;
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

public class FeastListActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    RecyclerView mRecyclerView;
    private FeastListAdapter mAdapter;
    /**
     * The same list object the adapter renders; it is cleared on refresh and appended to page by
     * page, never replaced.
     */
    private List<FeastListBean.Child> datas = new ArrayList<>();
    EditText etSeach;
    TextView tvDate;
    TextView tv_end_date;
    TextView tv_yg;
    TextView tv_bm;
    /**
     * Filter values sent as request parameters. An empty userId means no employee filter, and
     * departId "0" means no department has been picked, which blocks the employee picker.
     */
    private String userId = "", departId = "0";
    private List<TreeDepartmentDataBean.ResultBean> departmentDatas = new ArrayList<>();
    private String keyWord = "";

    /**
     * The next page to request, starting at 1; it advances only when a page comes back within the
     * reported total.
     */
    private int pageInex = 1;

    public void onClickListener(View view) {
        // A date pick writes the chosen text into the view and reloads through loadData(), which
        // refuses to fetch while either date is blank.
        if (view.getId() == R.id.tv_date) {
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String result) {
                    tvDate.setText(result);
                    loadData();
                }
            });
        }
        if (view.getId() == R.id.tv_end_date) {
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String result) {
                    tv_end_date.setText(result);
                    loadData();
                }
            });
        } else if (view.getId() == R.id.tv_yg) {
            //员工
            if (checkPermission("M.P.OA.Tasting")) {
                // The employee picker needs the department list from initData and a chosen
                // department; its result returns to onActivityResult with request code 1000.
                if (departmentDatas.size() == 0) {
                    showMsg("暂无员工可选");
                    return;
                }

                if (departId.equals("0")) {
                    ToastUtils.show("请选择部门");
                    return;
                }
                Intent intent = new Intent(this, UsersListActivity.class);
                intent.putExtra("intent_id", userId);
                intent.putExtra("intent_object", departId);
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_show_all", true);
                startActivityForResult(intent, 1000);
            }
        } else if (view.getId() == R.id.tv_bm) {
            if (checkPermission("M.P.OA.Tasting")) {
                //部门
                if (departmentDatas.size() == 0) {
                    showMsg("暂无部门");
                    return;
                }
                if (departmentDatas != null) {
                    DepartmentSelectDialogManager dialog = new DepartmentSelectDialogManager(this, departmentDatas);
                    dialog.setTreeDepartmentDialogListen(new DepartmentSelectDialogManager.TreeDepartmentDialogListen() {
                        @Override
                        public void okTreeDepartmentClickListen(String departName, TreeDepartmentDataBean.ResultBean info) {
                            // Picking a department clears any employee filter, so the employee
                            // label resets to all before the list reloads.
                            userId = "";
                            tv_yg.setText("员工（全部)");
                            departId = "" + info.getId();
                            tv_bm.setText("部门（" + info.getName() + ")");
                            loadData();
                        }

                        @Override
                        public void cancelTreeDepartmentClickListen() {
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the first returned user is used. If none came back, userId is cleared, but the
        // label and the list stay unchanged until the next reload.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            ArrayList<UserListChildBean> datas = data.getParcelableArrayListExtra("intent_datas");
            userId = "";
            if (datas != null && datas.size() > 0) {
                UserListChildBean info = datas.get(0);
                userId = info.getId();
                tv_yg.setText("员工（" + info.getName() + ")");
                loadData();
            }
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_feast_list;
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("宴席记录");
        setTopRightRes(R.drawable.yq_td_top_add);

        // The default range runs from today back to six days earlier, via
        // DateUtils.addOrSubDay1(-6).
        String date1 = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(date1);

        String date = DateUtils.addOrSubDay1(-6);
        tvDate.setText(date);

        // Users without the M.P.OA.Tasting permission are pinned to their own id and department
        // from the stored user. Users with it start with empty filters and can use the pickers.
        if (!checkPermissionNoToast("M.P.OA.Tasting")) {
            UserBean info = SharedPreUtils.getInstanse().getUserBean(this);
            if (info != null) {
                User userInfo = info.getUser();
                if (userInfo != null) {
                    if (!StringUtils.isEmpty(userInfo.getId())) {
                        userId = userInfo.getId();
                        if (!StringUtils.isEmpty(userInfo.getName())) {
                            tv_yg.setText("员工（" + userInfo.getName() + ")");
                        } else {
                            tv_yg.setText("员工");
                        }

                        departId = userInfo.getDepartmentId();
                        if (!StringUtils.isEmpty(userInfo.getDepartmentName())) {
                            tv_bm.setText("部门（" + userInfo.getDepartmentName() + ")");
                        } else {
                            tv_bm.setText("部门");
                        }
                    }

                }
            }
        }


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Rows are separated by 10 dp gaps in 0xfff2f2f2.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(this, 10),
                0xfff2f2f2));

        mAdapter = new FeastListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);

        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled: the keyboard is hidden, the trimmed text (or
                // "" for a blank field) becomes the keyword, and true consumes the event. Other
                // actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    SystemUtils.hideInputWindow(FeastListActivity.this);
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
    public void onTopRightClick() {
        super.onTopRightClick();
        // The top-right button opens FeastAddActivity.
        startAct(FeastAddActivity.class);
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>(5);
        params.put("id", "0");

        // Cleared before the request so the list holds only this response's departments. Results
        // are appended only from a successful body, and parse errors are only printed.
        departmentDatas.clear();
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetUserAuthorizedDepartments", this, params, new BaseJsonCallback<TreeDepartmentDataBean>() {
            @Override
            public void onSuccess(Response<TreeDepartmentDataBean> response) {
                try {
                    TreeDepartmentDataBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        List<TreeDepartmentDataBean.ResultBean> children = bean.getResult();
                        if (children != null) {
                            departmentDatas.addAll(children);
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
        // Refreshes on every resume, so coming back from the add or edit screen refetches the list
        // from page 1.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * The parameter shadows the field: inside this method, pageInex is the page being requested,
     * and the field is reached as FeastListActivity.this.pageInex.
     */
    private void loadData(int pageInex) {
        if (StringUtils.checkTextIsEmpty(tvDate)) {
            showMsg("请选择开始时间");
            return;
        }

        if (StringUtils.checkTextIsEmpty(tv_end_date)) {
            showMsg("请选择结束时间");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("UserId", userId + "");
        params.put("DepartmentId", departId + "");
        if (!StringUtils.isEmpty(keyWord)) {
            params.put("Keywords", keyWord + "");
        } else {
            params.put("Keywords", "");
        }
        params.put("BeginDate", tvDate.getText().toString().trim());
        params.put("EndDate", tv_end_date.getText().toString().trim());
        // The skip count is (page - 1) * 15, so page 3 skips 30 records and asks for the next 15.
        params.put("SkipCount", (pageInex - 1) * 15 + "");
        params.put("MaxResultCount", "15");

        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Feast/GetAll", this, params, new BaseJsonCallback<FeastListBean>() {

            @Override
            public void onSuccess(Response<FeastListBean> response) {
                try {
                    FeastListBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {

                        FeastListBean info = bean.getResult();
                        // A page is accepted only if Utils.getPageTotal of the total count is at
                        // least the requested page. For example, with 3 pages reported, page 3
                        // appends and moves the field to 4, while a request for page 4 shows the
                        // no-more-data message.
                        if (info != null && Utils.getPageTotal(info.getTotalCount()) >= pageInex) {
                            FeastListActivity.this.pageInex++;

                            if (info.getItems() != null) {
                                datas.addAll(info.getItems());
                            }
                            mAdapter.refrush(datas);
                        } else {
                            // An empty first page redraws the now-empty list and shows the no-data
                            // message.
                            if (pageInex == 1) {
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
                // onFinish runs after both success and failure, so refreshFinish is called either
                // way.
                super.onFinish();
                refreshFinish();
            }
        });
    }


    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // The list is cleared and redrawn before fetching, and paging restarts at 1 so new results
        // are not appended to an older set.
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

    public void loadData() {
        // These are the same date checks as in loadData(int), so a blank date stops the refresh
        // before it starts.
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
     * Requests the page held in pageInex, which the last accepted response already advanced.
     */
    public void loadMore() {
        loadData(pageInex);
    }


    @Override
    public void onItemClick(int position) {
        // A record without a bill status name opens FeastDetailActivity and any other opens
        // FeastEditActivity; both receive the record id as intent_id.
        if (position < datas.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(position).getId());
            if (StringUtils.isEmpty(datas.get(position).getBillStatusName())) {
                startAct(FeastDetailActivity.class, bundle);
            } else {
                startAct(FeastEditActivity.class, bundle);
            }

        }
    }
}
