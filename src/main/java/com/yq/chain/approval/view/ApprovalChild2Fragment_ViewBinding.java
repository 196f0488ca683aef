/*
 * Binds and releases the fragment's recycler view. The constructor looks up R.id.recyclerview in
 * the given root and stores it in recyclerView, failing if it is missing or of another type.
 * unbind clears the field and throws if called twice.
 */
package com.yq.chain.approval.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class ApprovalChild2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private ApprovalChild2Fragment target;

  public ApprovalChild2Fragment_ViewBinding(ApprovalChild2Fragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApprovalChild2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
