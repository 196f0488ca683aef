/*
 * Butter Knife binding for TemporaryVisitActivity: it looks up the required tab layout, view pager
 * and nearby checkbox in the window's view tree and assigns them to the activity. Unbind nulls
 * those three fields and then passes control to the base binding for any views it bound.
 */
package com.yq.chain.customer.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TemporaryVisitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TemporaryVisitActivity target;

  public TemporaryVisitActivity_ViewBinding(TemporaryVisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TemporaryVisitActivity_ViewBinding(TemporaryVisitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.cbFujin = Utils.findRequiredViewAsType(source, R.id.cb_fj, "field 'cbFujin'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TemporaryVisitActivity target = this.target;
    // The stored target is cleared on the first unbind, so a repeated call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpPager = null;
    target.cbFujin = null;

    super.unbind();
  }
}
