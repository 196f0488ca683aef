/*
 * Schedule hub screen that sets its title and immersion bar, then sends taps on four entries to
 * the meeting, theme activity, mileage report and banquet record screens. Its onClickListener is
 * not attached here; RiChengActivity_ViewBinding installs it on each entry view.
 */
package com.yq.chain.richeng.view;

import android.view.View;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

public class RiChengActivity extends BaseActivity {
    @Override
    public void initView() {
        super.initView();
        setTopTitle("日程");
        setImmersionBar();
    }

    /**
     * Chooses the screen to open from the clicked view's id. An id outside the four cases matches
     * nothing and the tap is ignored.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.el_hy://会议
                startAct(HuiYiActivity.class);
                break;
            case R.id.el_zt:
                startAct(ZhuTiHDActivity.class);
                break;
            case R.id.el_lc:
                startAct(LiChengSBActivity.class);
                break;
            case R.id.el_yh:
                startAct(YanhuiJLActivity.class);
                break;
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_richeng;
    }

}
