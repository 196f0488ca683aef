/*
 * Shows the product return order screen; it only supplies its layout and sets the title and
 * immersive bar in initView.
 */
package com.yq.chain.tuidan.view;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

public class ShangPinThdActivity extends BaseActivity {
    @Override
    protected int setViewId() {
        return R.layout.yq_act_td_spthd;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("商品退货单");
        setImmersionBar();
    }
}
