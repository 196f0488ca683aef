/*
 * Shows step two of posting an announcement. It supplies its layout and, during setup, sets the
 * title, the immersive bar and a "完成" label at the top right.
 */
package com.yq.chain.gonggao.view;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

/**
 * 发公告步骤2
 */

public class SendGongGaoSecondActivity extends BaseActivity {
    @Override
    protected int setViewId() {
        return R.layout.yq_act_send_gg_second;
    }

    @Override
    public void initView() {
        super.initView();

        setTopTitle("发公告");
        setImmersionBar();
        setTopRightTxt("完成");
    }
}
