/*
 * Screen for adding a store fee whose two payment-method labels act as a single choice. A click on
 * either label calls selectZFFS, which resets both to the unselected icon and then marks only the
 * chosen one. initView selects the first option when the screen opens.
 */
package com.yq.chain.customer.view;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;

/***
 * 添加趸店门店费用
 */
public class TempZDAddFYActivity extends BaseActivity {

    /**
     * Payment-option labels injected by TempZDAddFYActivity_ViewBinding.
     */
    TextView tvXj;
    TextView tvCdqk;

    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_xj:
                selectZFFS(0);
                break;
            case R.id.tv_cdqk:
                selectZFFS(1);
                break;
        }
    }

    /**
     * Index 0 marks tvXj and index 1 marks tvCdqk; any other value leaves both unselected.
     */
    private void selectZFFS(int index) {
        Drawable v = ContextCompat.getDrawable(this, R.drawable.yq_md_fy_select_def);
        Drawable vp = ContextCompat.getDrawable(this, R.drawable.yq_md_fy_select_pre);
        // setCompoundDrawables draws nothing without bounds
        v.setBounds(0, 0, v.getMinimumWidth(), v.getMinimumHeight());
        vp.setBounds(0, 0, vp.getMinimumWidth(), vp.getMinimumHeight());
        // Both labels are reset first so that only one label shows the selected icon after the
        // switch.
        tvXj.setCompoundDrawables(v, null, null, null);
        tvCdqk.setCompoundDrawables(v, null, null, null);
        switch (index) {
            case 0:
                tvXj.setCompoundDrawables(vp, null, null, null);
                break;
            case 1:
                tvCdqk.setCompoundDrawables(vp, null, null, null);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("添加门店费用");
        setTopRightTxt("提交");
        setImmersionBar();
        // Makes the first option the default choice.
        selectZFFS(0);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_zd_add_fy;
    }

}
