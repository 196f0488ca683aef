/*
 * Lists mileage reports in pages of 15, filtered by a keyword and a date range taken from two text
 * views, and opens the detail screen for a tapped row. loadData() only triggers the refresh
 * layout. The fetching happens in onRefreshStart, which clears the list, resets pageInex to 1 and
 * requests page 1, and in onLoadMoreStart, which requests page pageInex. pageInex goes up only
 * when a page is accepted. Picking a date, submitting a search and resuming the screen each
 * restart from page 1.
 */
package com.yq.chain.mileage;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.MileageListBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;
import com.yq.chain.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 里程上报列表
 */
public class MileageReportListActiivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    RecyclerView mRecyclerView;
    EditText etSeach;
    TextView tvDate;
    TextView tv_end_date;

    private MileageReportListAdapter mAdapter;
    private StoresDetailBean storesDetailBean;

    private List<MileageListBean.Child> datas = new ArrayList<>();
    /**
     * Changed only by the keyboard search action; it stays in effect across refreshes and
     * load-more until the next search.
     */
    String keyWord = "";
    /**
     * The 1-based number of the next page to request; it is reset in onRefreshStart and advanced
     * in onSuccess.
     */
    private int pageInex = 1;

    /**
     * Bound to both date views by the view binding. Each view opens a date dialog given that view,
     * and confirming a date reloads the list from page 1 when the refresh layout exists.
     */
    public void onClickListener(View v) {
        if (v.getId() == R.id.tv_date) {
            //选择时间段
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    if(refreshLayout!=null){
                        refreshLayout.autoRefresh();
                    }
                }
            });
        }
        if (v.getId() == R.id.tv_end_date) {
            //选择时间段
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    if(refreshLayout!=null){
                        refreshLayout.autoRefresh();
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("里程上报");
        setImmersionBar();

        storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                DisplayUtils.dp2px(this, 1.0F),
                -1250068));
        mAdapter = new MileageReportListAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);

        // The end date defaults to today's date, and the begin date comes from DateUtils with an
        // offset of 0, so both fields are filled before the first fetch.
        String endDate = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(endDate);

        String beginDate = DateUtils.addOrSubDay1(0);
        tvDate.setText(beginDate);

        //处理键盘搜索按钮
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    //隐藏键盘
                    SystemUtils.hideInputWindow(MileageReportListActiivity.this);
                    // The trimmed text becomes the keyword, and an empty box clears the filter;
                    // either way the list then reloads from page 1.
                    if (!StringUtils.checkTextIsEmpty(etSeach)) {
                        keyWord = etSeach.getText().toString().trim();
                    }else {
                        keyWord = "";
                    }
                    loadData();
                    return true;
                }
                return false;
            }
        });
    }

    private void loadData(final int page) {
        // Both dates are required. When either is empty, a message is shown and refreshFinish
        // stops the spinner, and no request is sent.
        if (StringUtils.checkTextIsEmpty(tvDate)) {
            showMsg("请选择开始时间");
            refreshFinish();
            return;
        }
        if (StringUtils.checkTextIsEmpty(tv_end_date)) {
            showMsg("请选择结束时间");
            refreshFinish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        //关键字
        if (!StringUtils.isEmpty(keyWord)) {
            map.put("Keywords", "" + keyWord);
        }else{
            map.put("Keywords", "");
        }
        //开始时间
        map.put("BeginDate", "" + tvDate.getText().toString());
        //结束时间
        map.put("EndDate", "" + tv_end_date.getText().toString());

        //分页
        int SkipCount = (page - 1) * 15;
        map.put("SkipCount", "" + SkipCount);
        map.put("MaxResultCount", "15");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/MileageReport/GetAll", this, map, new BaseJsonCallback<MileageListBean>() {
            @Override
            public void onSuccess(Response<MileageListBean> response) {
                try {
                    MileageListBean mainBean = response.body();
                    if (mainBean != null && mainBean.isSuccess()) {
                        MileageListBean result = mainBean.getResult();
                        // A page is accepted only if Utils.getPageTotal, applied to the total
                        // count, is at least the requested page. Accepted items are appended, and
                        // pageInex moves on to the next page.
                        if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                            pageInex++;
                            if(result.getItems()!=null){
                                datas.addAll(result.getItems());
                            }
                            mAdapter.refrush(datas);
                        } else {
                            //清空数据
                            if (page == 1) {
                                mRecyclerView.removeAllViews();
                                mAdapter.refrush(datas);
                                showMsg("暂无数据");
                            }else {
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
                // Runs whether the request succeeded or failed, so the refresh or load-more
                // indicator always stops.
                super.onFinish();
                refreshFinish();
            }

        });

    }
    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        // Clearing first makes page 1 replace the old rows rather than add to them.
        datas.clear();
        pageInex = 1;
        loadData(pageInex);
    }

    @Override
    public void onLoadMoreStart() {
        super.onLoadMoreStart();
        loadMore();
    }
    public void loadData() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    public void loadMore() {
        loadData(pageInex);
    }

    @Override
    protected void onResume() {
        // Reloads every time the screen becomes visible, including the first show and the return
        // from the detail screen.
        super.onResume();
        loadData();
    }

    @Override
    public void onItemClick(int position) {
        // Ignores a position the current list no longer holds, which can happen if a refresh
        // cleared the list after the row was bound.
        if(position<datas.size()){
            Bundle bundle = new Bundle();
            bundle.putString("intent_id",datas.get(position).getId());
            startAct(MileageReportDetailActivity.class,bundle);
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_mileage_list;
    }
}
