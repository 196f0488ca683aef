/*
 * Mileage report screen. It only sets the top bar title and the "提交" text for the right-hand
 * action, applies the immersion bar and supplies its layout.
 */
package com.yq.chain.richeng.view;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

public class LiChengSBActivity extends BaseActivity {
    @Override
    public void initView() {
        super.initView();
        setTopTitle("里程上报");
        setTopRightTxt("提交");
        setImmersionBar();
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_rc_lcsb;
    }

}
