/*
 * Shows the sales return order screen, setting its title and immersive bar in initView, and opens
 * the sales return list when the tv_xyb view is tapped.
 */
package com.yq.chain.tuidan.view;

import android.view.View;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

public class XiaoShouThdActivity extends BaseActivity {
    @Override
    protected int setViewId() {
        return R.layout.yq_act_td_xsthd;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("销售退货单");
        setImmersionBar();
    }

    public void onClickListener(View view){

        // Other ids fall through and do nothing.
        switch (view.getId()){
            case R.id.tv_xyb :
                startAct(XiaoShouThdListActivity.class);
                break;
        }
    }
}
