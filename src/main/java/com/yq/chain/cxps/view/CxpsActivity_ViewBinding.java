/*
 * Sets CxpsActivity's recyclerView field to the view with id recyclerview and clears it again on
 * unbind, after the base binding has done its own part.
 */
package com.yq.chain.cxps.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class CxpsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CxpsActivity target;

  public CxpsActivity_ViewBinding(CxpsActivity target) {
    // When no source view is given, the lookup runs in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CxpsActivity_ViewBinding(CxpsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CxpsActivity target = this.target;
    // A second unbind is rejected because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
