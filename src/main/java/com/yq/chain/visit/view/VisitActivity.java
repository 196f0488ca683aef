/*
 * Shows today's visit plan as a list, plus a line giving the number of future planned routes, and
 * opens related screens from a set of buttons. The plan is fetched on every onResume and drawn by
 * refrushUI, which clears and refills datas, the list shared with the adapter. initView calls
 * refrushUI(null) first, so the empty state shows until the response arrives. Tapping a plan row
 * opens a store or dealer detail screen chosen by the row's customer type key.
 */
package com.yq.chain.visit.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.TodayVisitPlanBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.customer.view.TemporaryVisitActivity;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitActivity extends BaseActivity implements RecyclerviewOnItemClickListener {
    RecyclerView mRecyclerView;
    ImageView ivEmpty;
    TextView tvPlanBottom;
    TextView tvPlanTop;
    private List<TodayVisitPlanBean.Child> datas = new ArrayList<>();
    private VisitAdapter mAdapter;

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle(getString(R.string.customer_visit_str));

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

        mAdapter = new VisitAdapter(this, this, datas);
        mRecyclerView.setAdapter(mAdapter);
        // Draws the empty state, with a zero count, before any data has loaded.
        refrushUI(null);
    }

    /**
     * Receives clicks from the five buttons wired by the view binding; ids outside these cases do
     * nothing.
     */
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_plan_bottom://未来计划
                Bundle bundle = new Bundle();
                // The future-plan button passes the current time formatted by DateUtils, whereas
                // the add-plan button below passes an empty string.
                bundle.putString("intent_time", DateUtils.longToDate(System.currentTimeMillis()));
                startAct(VisitListActivity.class, bundle);
                break;
            case R.id.tv_lxgl: //路线管理
                Bundle bundle1 = new Bundle();
                bundle1.putInt("intent_type", 10);
                startAct(VisitLuXianListActivity.class, bundle1);
                break;
            case R.id.tv_lsbf: // 临时拜访
                startAct(TemporaryVisitActivity.class);
                break;
            case R.id.tv_bfjl: // 拜访记录
                startAct(VisitHistoryActivity.class);
                break;
            case R.id.tv_tjjh: //添加计划
                Bundle bundle2 = new Bundle();
                bundle2.putString("intent_time", "");
                startAct(VisitListActivity.class, bundle2);
                break;
        }
    }

    /**
     * Refetching on each resume keeps the plan current after returning from the screens opened
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initVisitPlan();
    }

    public void initVisitPlan() {
        // Calls BaseActivity's initData directly, which skips any initData override in this class.
        super.initData();
        Map<String, String> params = new HashMap<>();
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/VisitPlan/GetTodayVisitPlan", this, params, new BaseJsonCallback<TodayVisitPlanBean>() {
            @Override
            public void onSuccess(Response<TodayVisitPlanBean> response) {
                try {
                    TodayVisitPlanBean body = response.body();
                    if (body != null && body.isSuccess()) {
                        refrushUI(body.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null result, or an empty item list, hides the top label and shows the empty image; the
     * count text comes from the result, or is 0 when there is none.
     */
    private void refrushUI(TodayVisitPlanBean result) {
        datas.clear();
        if (result != null) {
            datas.addAll(result.getTodayVisitPlanItems());
            if (datas.size() > 0) {
                tvPlanTop.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
            } else {
                tvPlanTop.setVisibility(View.GONE);
                ivEmpty.setVisibility(View.VISIBLE);
            }
            tvPlanBottom.setText("未来计划拜访线路：" + result.getNextPlanVisitCount() + "条");
        } else {
            tvPlanTop.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
            tvPlanBottom.setText("未来计划拜访线路：0条");
        }
        mAdapter.refrush(datas);
    }

    @Override
    public void onItemClick(int i) {
        // Rows whose type key is neither Store nor Dealer open nothing; the customer id is passed
        // under intent_id.
        if (i < datas.size()) {
            TodayVisitPlanBean.Child child = datas.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(i).getCustomerId());
            if ("Store".equals(child.getCustomerTypeKey())) {
                startAct(TempZDDetailActivity.class, bundle);
            } else if ("Dealer".equals(child.getCustomerTypeKey())) {
                startAct(TempJXSDetailActivity.class, bundle);
            }
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_visit;
    }
}
