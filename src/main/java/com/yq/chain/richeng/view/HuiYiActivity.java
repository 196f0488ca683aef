/*
 * Screen for creating a meeting. It sets the top bar title and the "完成" text for the right-hand
 * action, applies the immersion bar and supplies its layout.
 */
package com.yq.chain.richeng.view;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

public class HuiYiActivity extends BaseActivity {
    @Override
    public void initView() {
        super.initView();
        setTopTitle("新建会议");
        setTopRightTxt("完成");
        setImmersionBar();
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_rc_xjhy;
    }
}
