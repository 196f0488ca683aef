/*
 * Wires TongYongActivity's two RecyclerView fields to R.id.recyclerview and R.id.recyclerview1
 * with ButterKnife helpers and clears them on unbind. The activity must have set its content view
 * before the one-argument constructor runs.
 */
package com.yq.chain.approval.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TongYongActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TongYongActivity target;

  @UiThread
  public TongYongActivity_ViewBinding(TongYongActivity target) {
    // The search starts at the window's decor view, so any view in the activity layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongYongActivity_ViewBinding(TongYongActivity target, View source) {
    super(target, source);

    this.target = target;

    target.spRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'spRecyclerView'", RecyclerView.class);
    target.csRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'csRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongYongActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spRecyclerView = null;
    target.csRecyclerView = null;

    super.unbind();
  }
}
