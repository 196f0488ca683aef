/*
 * Batch import screen: it sets its layout and title, and its click handler opens
 * GoodsSystemDrActivity for the el_xtspdr entry.
 */
package com.yq.chain.product.view;

import android.view.View;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

public class GoodsPldrActivity extends BaseActivity {
    @Override
    protected int setViewId() {
        return R.layout.yq_act_goods_pldr;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("批量导入");
        setImmersionBar();
    }

    /**
     * Shared by both bound views. Only el_xtspdr has a case here; other ids fall through and do
     * nothing.
     */
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.el_xtspdr:
                startAct(GoodsSystemDrActivity.class);
                break;
        }
    }
}
