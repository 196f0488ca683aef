/*
 * Shows the announcement detail screen. It supplies its layout and, during setup, sets the title,
 * the immersive bar and a "更多" label at the top right.
 */
package com.yq.chain.gonggao.view;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

/**
 * 公告详情界面
 */

public class GongGaoDetailActivity extends BaseActivity {
    @Override
    protected int setViewId() {
        return R.layout.yq_act_gonggao_detail;
    }

    @Override
    public void initView() {
        super.initView();

        setTopTitle("公告详情");
        setImmersionBar();
        setTopRightTxt("更多");
    }
}
