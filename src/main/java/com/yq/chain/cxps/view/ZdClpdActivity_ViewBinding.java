/*
 * Connects ZdClpdActivity's tab and list fields to views in its layout, and nulls them again on
 * unbind. It sets no click listeners, so there is no view state to clear here.
 */
package com.yq.chain.cxps.view;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class ZdClpdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZdClpdActivity target;

  public ZdClpdActivity_ViewBinding(ZdClpdActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZdClpdActivity_ViewBinding(ZdClpdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZdClpdActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
