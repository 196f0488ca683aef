/*
 * Binds the activity's tab layout and pager to the views found under a root view, adding to the
 * bindings made by the base class, and clears them again on unbind.
 */
package com.yq.chain.report.view;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class SaleReportMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SaleReportMainActivity target;

  @UiThread
  public SaleReportMainActivity_ViewBinding(SaleReportMainActivity target) {
    // With no root view given, the window's decor view is used, so the ids are searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleReportMainActivity_ViewBinding(SaleReportMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SaleReportMainActivity target = this.target;
    // Bindings can be cleared only once. A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpPager = null;

    // The base class clears its own bindings only after this class's fields have been cleared.
    super.unbind();
  }
}
