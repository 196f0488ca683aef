/*
 * Binds MeFragment's tab strip, pager and the name and address text views from the given root
 * view; it adds no click handlers. unbind nulls those four fields and then defers to the base
 * binding. A second call throws because target is already null.
 */
package com.yq.chain.me.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class MeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeFragment target;

  /**
   * Only this two-argument form exists, so the caller supplies the inflated fragment view as the
   * search root.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpPager = null;
    target.tvName = null;
    target.tvAddress = null;

    super.unbind();
  }
}
