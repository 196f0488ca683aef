/*
 * Binds WaiChuActivity's two RecyclerView fields to the layout ids recyclerview and recyclerview1
 * after the base bindings are made, and clears them again on unbind. The lookups are required, so
 * a layout without either id fails at bind time instead of leaving a null field.
 */
package com.yq.chain.approval.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class WaiChuActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WaiChuActivity target;

  @UiThread
  public WaiChuActivity_ViewBinding(WaiChuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaiChuActivity_ViewBinding(WaiChuActivity target, View source) {
    super(target, source);

    this.target = target;

    target.spRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'spRecyclerView'", RecyclerView.class);
    target.csRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'csRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaiChuActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spRecyclerView = null;
    target.csRecyclerView = null;

    super.unbind();
  }
}
