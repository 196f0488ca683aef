/*
 * Dealer sales order screen: supplies its layout to BaseActivity and sets the title and immersion
 * bar, with no other behavior.
 */
package com.yq.chain.customer.view;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

public class TempJXSAddOrderActivity extends BaseActivity {
    @Override
    protected int setViewId() {
        return R.layout.yq_act_jxs_add_order;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("经销商销售订单");
        setImmersionBar();
    }
}
