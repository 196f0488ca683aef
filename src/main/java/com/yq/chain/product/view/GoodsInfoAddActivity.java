/*
 * Screen for adding goods information: it sets its layout, the title and the right-hand top text,
 * and handles no clicks itself.
 */
package com.yq.chain.product.view;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

public class GoodsInfoAddActivity extends BaseActivity {
    @Override
    protected int setViewId() {
        return R.layout.yq_act_add_goods;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("新增商品信息");
        setTopRightTxt("完成");
        setImmersionBar();
    }
}
