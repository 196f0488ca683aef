/*
 * Screen that inflates yq_act_policy, puts the privacy-policy title on the top bar and applies the
 * immersion bar.
 */
package com.yq.chain.me.view;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {
    @Override
    protected int setViewId() {
        return R.layout.yq_act_policy;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("隐私政策说明");
        setImmersionBar();
    }
}
