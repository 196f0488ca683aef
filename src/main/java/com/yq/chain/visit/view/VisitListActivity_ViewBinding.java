/*
 * ButterKnife binding for VisitListActivity. The one-argument constructor uses the window's decor
 * view as the source; R.id.recyclerview is then looked up and assigned to mRecyclerView, throwing
 * if the view is missing or of another type. unbind clears the field and throws if called a second
 * time.
 */
package com.yq.chain.visit.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class VisitListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VisitListActivity target;

  public VisitListActivity_ViewBinding(VisitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitListActivity_ViewBinding(VisitListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisitListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
