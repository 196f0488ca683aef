/*
 * Lists the employees of one department, 15 per page, with keyword search, pull-to-refresh,
 * load-more, and a tap-to-call dialog. The department id comes from the "intent_id" extra. Refresh
 * clears datas and restarts at page 1, while load-more requests pageInex. Each successful page
 * that lies within the reported total is appended to the datas list the adapter shares, and
 * pageInex moves on by one. A search stores the trimmed keywords and re-runs initData, so the list
 * reloads from the first page with the new filter.
 */
package com.yq.chain.txl.view;

import com.yq.chain.BuildConfig;
import android.support.v7.widget.LinearLayoutManager;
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
import com.yq.chain.dialog.TiShiDialogManager;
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

public class YGListActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    RecyclerView mRecyclerView;
    RelativeLayout rl_search;
    EditText et_seach;

    private YGListAdapter mAdapter;
    private List<UserListChildBean> datas = new ArrayList<>();
    /**
     * Starts as "" and is replaced in initView. A missing extra leaves it null.
     */
    private String departId = "";
    /**
     * The search filter. It is sent as "" when no keywords were entered.
     */
    private String keywords = "";

    @Override
    protected int setViewId() {
        return R.layout.yq_act_base;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("员工列表");
        setImmersionBar();
        // The key matches the one TxlListActivity puts in the Bundle.
        departId = getIntent().getStringExtra("intent_id");
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xFFf2f2f2));
        mAdapter = new YGListAdapter(this, this, datas);
        mRecyclerView.setAdapter(mAdapter);
        rl_search.setVisibility(View.VISIBLE);
        et_seach.setHint("请输入姓名、手机号等关键字");
        et_seach.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled. Returning false for other actions
                // lets the editor process them normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(YGListActivity.this);
                    // Reset first so that clearing the box and searching again removes the old
                    // filter.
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
     * The next page load-more will request. It is 1-based and only advances after a page that lies
     * within the reported total.
     */
    private int pageInex = 1;

    private void loadData(int page) {
        String url = BuildConfig.BASE_URL + "/api/services/mobile/User/GetPagedUsers";
        Map<String, String> params = new HashMap<>();
        // Prefixing "" turns a null keyword into the text "null" instead of a null map value.
        params.put("Keywords", "" + keywords);
        params.put("DepartmentId", departId);
        // Offset for a 1-based page of 15. For example, page 3 gives SkipCount 30 and returns rows
        // 31 to 45.
        params.put("SkipCount", "" + (page - 1) * 15);
        params.put("MaxResultCount", "15");
        OkGoUtils.get(url, this, params, new BaseJsonCallback<UserListBean>() {
            @Override
            public void onSuccess(Response<UserListBean> response) {
                try {
                    // Page 1 clears the list before the body is checked, so a failed first page
                    // leaves the list empty.
                    if (page == 1) {
                        datas.clear();
                    }
                    UserListBean data = response.body();
                    if (data != null && data.isSuccess()) {
                        UserListBean userListBean = data.getResult();
                        // The page is accepted only while Utils.getPageTotal for the total count
                        // is at least the requested page. For example, with a total of 3, page 3
                        // is appended and page 4 goes to the no-more-data branch.
                        if (userListBean != null && Utils.getPageTotal(userListBean.getTotalCount()) >= page) {
                            // Advanced before the items are appended, so the next load-more asks
                            // for the following page.
                            pageInex++;
                            if (userListBean != null && userListBean.getItems() != null) {
                                datas.addAll(userListBean.getItems());
                            }
                            mAdapter.refrush(datas);
                        } else {//暂无更多数据
                            // An empty first page clears the rows and reports no data. A later
                            // page only reports that nothing more is available.
                            if (page == 1) {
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
                // OkGo calls onFinish after both success and error, so the refresh or load-more
                // indicator is always stopped.
                super.onFinish();
                refreshFinish();
            }
        });


    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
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
     * Only starts the refresh layout's auto-refresh. Nothing loads if refreshLayout is null.
     */
    public void loadData() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void loadMore() {
        loadData(pageInex);
    }

    @Override
    public void initData() {
        super.initData();
        loadData();


    }


    @Override
    public void onItemClick(int position) {
        // Ignores positions from a tap bound before the list shrank.
        if (position < datas.size()) {
            UserListChildBean data = datas.get(position);
            TiShiDialogManager tiShiDialogManager = new TiShiDialogManager(this);
            // The number captured here is the one dialed when the user confirms. Cancelling does
            // nothing.
            tiShiDialogManager.setContextTxt("确定要拨打电话" + data.getPhoneNumber() + "吗？");
            tiShiDialogManager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                @Override
                public void okClickListen() {
                    SystemUtils.callPhone(YGListActivity.this, data.getPhoneNumber());
                }

                @Override
                public void cancelClickListen() {

                }
            });
            tiShiDialogManager.show();
        }
    }

    /**
     * 获取选中的员工
     */
    private List<UserListChildBean> getSelectData() {
        // Returns the entries flagged isSelect as a new list, in display order.
        List<UserListChildBean> data = new ArrayList<>();
        for (UserListChildBean bean : datas) {
            if (bean.isSelect()) {
                data.add(bean);
            }

        }
        return data;
    }
}
