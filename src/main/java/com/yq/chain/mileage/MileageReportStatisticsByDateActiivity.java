/*
 * Shows mileage report statistics for a date range as a paged list, with a keyword search and
 * start and end date pickers. A refresh clears datas, resets pageInex and requests page 1. A
 * load-more requests the page held in pageInex, and each accepted page is appended to datas, which
 * the adapter shares. Picking a date, submitting a search and returning to the screen all call
 * refreshLayout.autoRefresh(). The top-right button opens the add screen, and tapping a row opens
 * a detail screen carrying that row's element.
 */
package com.yq.chain.mileage;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.MileageStatisticsByDateBean;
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
 * 里程上报统计类表
 */
public class MileageReportStatisticsByDateActiivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    /**
     * Assigned by MileageReportStatisticsByDateActiivity_ViewBinding, so it is only usable once
     * binding has run.
     */
    RecyclerView mRecyclerView;

    private MileageReportStatisticsByDateAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so pages appended here appear once refrush
     * redraws.
     */
    private List<MileageStatisticsByDateBean.Child> datas = new ArrayList<>();

    @Override
    protected int setViewId() {
        return R.layout.yq_act_mileage_statistics_date;
    }

    /**
     * These views are also assigned by the binding class. The search box's action listener is
     * attached in initView.
     */
    EditText etSeach;
    TextView tvDate;
    TextView tv_end_date;

    /**
     * The binding class wires both date fields to this method. The view id decides which TextView
     * the picker writes into, and confirming a date reloads over the new range.
     */
    public void onClickListener(View view) {
        if (view.getId() == R.id.tv_date) {
            PickerViewUtils.showDateDialog(this, tvDate, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        }
        if (view.getId() == R.id.tv_end_date) {
            PickerViewUtils.showDateDialog(this, tv_end_date, false, new PickerViewUtils.PickerViewDao() {
                @Override
                public void onOkBtnClick(String date) {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            });
        }
    }



    /**
     * Holds the trimmed text of the search box, or "" when the box is empty. loadData(int) sends
     * it as Keywords on every request.
     */
    String keyWord = "";

    @Override
    public void initView() {
        super.initView();
        setTopTitle("里程上报");
        setImmersionBar();
        setTopRightRes(R.drawable.yq_td_top_add);

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        final RecycleViewDivider divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xffececec);
        mRecyclerView.addItemDecoration(divider);

        //RecyclerView绑定adapter
        mAdapter = new MileageReportStatisticsByDateAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);

        // Default range: the end date is today, and the start date comes from
        // DateUtils.addOrSubDay1(-6).
        String date = DateUtils.longToDate(System.currentTimeMillis());
        tv_end_date.setText(date);

        String date2 = DateUtils.addOrSubDay1(-6);
        tvDate.setText(date2);

        // Only the IME search action is handled. It hides the keyboard, stores the keyword,
        // reloads and returns true to consume the action. Any other action returns false so its
        // default handling still runs.
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SystemUtils.hideInputWindow(MileageReportStatisticsByDateActiivity.this);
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
        startAct(MileageReportAddActiivity.class);
    }


    /**
     * The next 1-based page to request. A refresh resets it to 1, and it advances only when a page
     * is accepted. After page 1 loads it is 2, so a load-more sends SkipCount 15.
     */
    private int pageInex = 1;

    private void loadData(final int page) {
        // Both dates must be filled in. Otherwise the refresh indicator is stopped here, because
        // no request will be sent and onFinish will not run.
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

        Map record = new HashMap();
        if (!StringUtils.isEmpty(keyWord)) {
            record.put("Keywords", keyWord + "");
        } else {
            record.put("Keywords", "");
        }
        record.put("BeginDate", tvDate.getText().toString() + "");
        record.put("EndDate", tv_end_date.getText().toString() + "");
        // The page size is 15, so page 3 gives SkipCount 30 and MaxResultCount 15.
        record.put("SkipCount", (page - 1) * 15 + "");
        record.put("MaxResultCount", "15");

        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/MileageReport/GetMileageReportStatisticsByDate", this, record, new BaseJsonCallback<MileageStatisticsByDateBean>() {

            @Override
            public void onSuccess(Response<MileageStatisticsByDateBean> response) {
                try {
                    MileageStatisticsByDateBean body = response.body();
                    if (body != null && body.isSuccess()) {
                        MileageStatisticsByDateBean result = body.getResult();
                        // A page is accepted while the page count that Utils.getPageTotal derives
                        // from TotalCount is at least the requested page. If not, page 1 takes the
                        // no-data branch and later pages show the no-more-data message.
                        if (result != null && Utils.getPageTotal(result.getTotalCount()) >= page) {
                            pageInex++;
                            if (result.getItems() != null) {
                                datas.addAll(result.getItems());
                            }
                            mAdapter.refrush(datas);
                        } else {
                            if (page == 1) {
                                // On an empty first page the row views are removed and the adapter
                                // is redrawn from datas, which was cleared when the refresh
                                // started.
                                mRecyclerView.removeAllViews();
                                mAdapter.refrush(datas);
                                showMsg("暂无数据");
                            } else {
                                showMsg("暂无更多数据");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions raised while handling the body are printed and swallowed, and the
                    // request still reaches onFinish.
                    e.printStackTrace();
                }
            }

            // Runs when the request ends, whether it succeeded or failed, so the refresh or
            // load-more indicator is stopped either way.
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
        // Clearing first means page 1 replaces the old rows instead of being appended after them.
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

    /**
     * Every return to this screen reloads from the first page, so entries added on the screen
     * opened from the top-right button appear when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Checked against datas because the adapter reports the position captured at bind time. The
     * element travels to the detail screen as a Serializable under "intent_object".
     */
    @Override
    public void onItemClick(int position) {
        if (position < datas.size()) {


            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_object", datas.get(position));
            startAct(MileageReportStatisticsByDateDetailActiivity.class, bundle);
        }
    }
}
