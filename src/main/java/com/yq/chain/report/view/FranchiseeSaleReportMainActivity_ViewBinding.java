/*
 * Binds the activity's tab strip and pager fields to the views with ids tl_tab and vp_pager, and
 * clears them again in unbind.
 */
package com.yq.chain.report.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class FranchiseeSaleReportMainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FranchiseeSaleReportMainActivity target;

    public FranchiseeSaleReportMainActivity_ViewBinding(FranchiseeSaleReportMainActivity target) {
        // Without an explicit root, views are looked up from the window's decor view, so the
        // content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public FranchiseeSaleReportMainActivity_ViewBinding(FranchiseeSaleReportMainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FranchiseeSaleReportMainActivity target = this.target;
        // A second unbind throws; the base binding is released only after the two fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTab = null;
        target.vpPager = null;

        super.unbind();
    }
}
