/*
 * Shows the new sales return order screen with two choices: ll_dd opens the sales return order
 * screen and ll_sp opens the product return screen.
 */
package com.yq.chain.tuidan.view;

import android.view.View;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

public class XinJianThdActivity extends BaseActivity {
    @Override
    protected int setViewId() {
        return R.layout.yq_act_td_xjxsthd;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("新建销售退货单");
        setImmersionBar();
    }

    public void onClickListener(View view){
        // Ids other than the two below do nothing.
        switch (view.getId()){
            case R.id.ll_dd:
                startAct(XiaoShouThdActivity.class);
                break;
            case R.id.ll_sp:
                startAct(ShangPinThdActivity.class);
                break;
        }
    }
}
