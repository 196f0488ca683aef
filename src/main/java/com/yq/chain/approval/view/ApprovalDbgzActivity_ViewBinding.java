/*
 * Connects the activity's recycler view. The one-argument constructor uses the window's decor view
 * as the search root. The other looks up R.id.recyclerview there and fails if the view is missing
 * or not a RecyclerView. unbind clears the field before releasing the base bindings, and throws if
 * the bindings were already cleared.
 */
package com.yq.chain.approval.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class ApprovalDbgzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApprovalDbgzActivity target;

  @UiThread
  public ApprovalDbgzActivity_ViewBinding(ApprovalDbgzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalDbgzActivity_ViewBinding(ApprovalDbgzActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApprovalDbgzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
