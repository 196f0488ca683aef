/*
 * Lets the user pick one or several users from a paged, searchable list and returns the chosen
 * rows to the caller. Intent extras decide the department filter, which ids start out selected,
 * single versus multi selection, and whether an extra all-users row leads the list. Pages of 15
 * are fetched by loadData(int): page 1 replaces datas, later pages append, and pageInex tracks the
 * next page to ask for. datas is shared with the adapter, and every change to it is followed by
 * refrush. Taps go through onItemClick; multi-select results leave through the top-right button
 * and single-select results leave on the tap itself.
 */
package com.yq.chain.visit.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.UserListBean;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;
import com.yq.chain.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsersListActivity extends BaseActivity  implements RecyclerviewOnItemClickListener {

    /**
     * Created once and handed to the adapter, so it must be cleared and filled in place rather
     * than replaced.
     */
    private List<UserListChildBean> datas = new ArrayList<>();

    RecyclerView mRecyclerView;
    private UserListAdapter mAdapter;
    RelativeLayout rl_search;
    EditText et_seach;

    /**
     * Ids to preselect, passed to StringUtils.containsId by getCheckList; if the extra is absent
     * this becomes null.
     */
    private String intentIds = "";
    private String departId = "";
    private String keywords = "";
    private boolean isSingleSelect = false;
    private boolean isShowAll = false;
    /**
     * Next page to request; starts at 1 and only advances when a page actually returns data.
     */
    private int pageInex = 1;

    @Override
    public void initView() {
        super.initView();
        setTopTitle("员工列表");
        setImmersionBar();
        intentIds = getIntent().getStringExtra("intent_id");
        departId = getIntent().getStringExtra("intent_object");
        // With intent_type true the activity works in single-select mode and has no confirm
        // button: the tap itself returns the result.
        isSingleSelect = getIntent().getBooleanExtra("intent_type", false);
        isShowAll = getIntent().getBooleanExtra("intent_show_all", false);

        if (!isSingleSelect) {
            setTopRightTxt("确定");
        }

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        RecycleViewDivider divider = new RecycleViewDivider(this,
                WrapContentLinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(this, 1),
                -855310);
        mRecyclerView.addItemDecoration(divider);

        mAdapter = new UserListAdapter(this, this, datas);
        mRecyclerView.setAdapter(mAdapter);
        rl_search.setVisibility(View.VISIBLE);
        et_seach.setHint("请输入姓名、手机号等关键字");
        et_seach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. An empty box resets keywords to "", so the
                // next fetch is unfiltered, and initData then reloads from the top.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(UsersListActivity.this);
                    keywords = "";
                    if (!StringUtils.checkTextIsEmpty(et_seach)) {
                        keywords = et_seach.getText().toString().trim();
                    }
                    initData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds the paged query from the current keywords and department and fills datas from the
     * response; onFinish ends the refresh or load-more indicator whether or not the call
     * succeeded.
     */
    private void loadData(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("Keywords", "" + keywords);
        params.put("DepartmentId", departId);
        // Converts the 1-based page to an offset: page 1 skips 0 rows and page 3 skips 30.
        params.put("SkipCount", "" + (page - 1) * 15);
        params.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/User/GetPagedUsers", this, params, new BaseJsonCallback<UserListBean>() {
            @Override
            public void onSuccess(Response<UserListBean> response) {
                try {
                    // The list is cleared on page 1 before the body is checked, so the optional
                    // all-users row (id "0") is always placed first.
                    if (page == 1) {
                        datas.clear();
                        if (isShowAll) {
                            UserListChildBean bean = new UserListChildBean();
                            bean.setName("全部");
                            bean.setId("0");
                            bean.setDepartmentId("0");
                            bean.setDepartmentName("");
                            bean.setPhoneNumber("");
                            bean.setRoleNames("");
                            datas.add(bean);
                        }
                    }
                    UserListBean body = response.body();
                    if (body != null && body.isSuccess()) {
                        UserListBean result = body.getResult();
                        // Rows are added only while the page count Utils.getPageTotal reports for
                        // the total is at least the requested page; past the end nothing is added
                        // and a no-data or no-more-data message is shown.
                        if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                            pageInex++;
                            if (result != null && result.getItems() != null) {
                                datas.addAll(getCheckList(result.getItems()));
                            }
                            mAdapter.refrush(datas);
                        } else {
                            if (page == 1) {
                                // An empty first page still refreshes the adapter, so the cleared
                                // list (or just the all-users row) is drawn.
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
        // Restarts paging from the first page; loadData(1) clears the list again when its response
        // arrives.
        datas.clear();
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        loadMore();
    }

    /**
     * Delegates to refreshLayout.autoRefresh; when the layout is null, no request is made.
     */
    public void loadData() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Requests pageInex, which a successful page already advanced, so the next page is fetched.
     */
    public void loadMore() {
        loadData(pageInex);
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    private List<UserListChildBean> getCheckList(List<UserListChildBean> items) {
        // Rows are preselected when their id occurs as a whole entry of intentIds. An empty
        // intentIds returns the items unchanged.
        if (!StringUtils.isEmpty(intentIds)) {
            List<UserListChildBean> list = new ArrayList<>();
            for (UserListChildBean bean : items) {
                if (StringUtils.containsId(intentIds, bean.getId())) {
                    bean.setSelect(true);
                }
                list.add(bean);
            }
            return list;
        }
        return items;
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        // The multi-select result is every row currently marked selected, including preselected
        // ones, sent under intent_datas with RESULT_OK; with none selected the screen stays open
        // and shows a message.
        List<UserListChildBean> list = getSelectData();
        if (list != null && list.size() > 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("intent_datas", (ArrayList) list);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showMsg("请选择用户");
        }
    }

    @Override
    public void onItemClick(int position) {
        if (position < datas.size()) {
            UserListChildBean bean = datas.get(position);
            if (isSingleSelect) {
                for (int i = 0; i < datas.size(); i++) {
                    // Tapping an unselected row makes it the only selected row. Tapping the
                    // selected row clears every row, so the selection comes out empty and the
                    // prompt appears instead of a result. Example: rows A (selected) and B;
                    // tapping B selects B and clears A.
                    boolean isSelect = (position == i && !bean.isSelect()) ? true : false;
                    datas.get(i).setSelect(isSelect);
                }
                List<UserListChildBean> list = getSelectData();
                if (list != null && list.size() > 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("intent_datas", (ArrayList) list);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showMsg("请选择用户");
                }
            } else {
                boolean isSelect = !bean.isSelect();
                // Multi-select simply flips the tapped row and leaves the others unchanged.
                datas.get(position).setSelect(isSelect);
            }
            mAdapter.refrush(datas);
        }
    }

    /**
     * Walks datas in display order, so results keep the list's order.
     */
    private List<UserListChildBean> getSelectData() {
        List<UserListChildBean> list = new ArrayList<>();
        for (UserListChildBean bean : datas) {
            if (bean.isSelect()) {
                list.add(bean);
            }
        }
        return list;
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_base;
    }
}
