/*
 * Shows a menu screen whose five row views each open a different list activity through startAct;
 * the layout comes from setViewId and the clicks arrive through its view binding.
 */
package com.yq.chain.tasting;

import android.view.View;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

public class TastingActivity extends BaseActivity {
    @Override
    protected int setViewId() {
        return R.layout.yq_act_tasting;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("工作日志");
        super.setImmersionBar();
    }

    /**
     * Dispatches on the clicked view's id; any id outside the five cases does nothing.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.rl_gzhb:
                startAct(WorkReportsListActivity.class);
            break;
            case R.id.rl_hyjl:
                startAct(MeetingListActivity.class);
                break;
            case R.id.rl_zthd:
                startAct(TopicListActivity.class);
                break;
            case R.id.rl_yxjl:
                startAct(FeastListActivity.class);
                break;
            case R.id.rl_pjjl:
                startAct(TastingListActivity.class);
                break;
        }
    }
}
