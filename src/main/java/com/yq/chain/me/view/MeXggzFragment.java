/*
 * Page fragment that inflates yq_fragment_me_xggz and applies the immersion bar; MeFragment's
 * pager creates it for index 3 and passes its title through setTitle.
 */
package com.yq.chain.me.view;

import android.os.Bundle;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment;

public class MeXggzFragment extends BaseFragment {
    private String mTitle;

    @Override
    protected int setViewId() {
        return R.layout.yq_fragment_me_xggz;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setImmersionBar();
    }
}
