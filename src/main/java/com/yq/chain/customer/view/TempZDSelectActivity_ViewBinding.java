/*
 * Butter Knife binding for TempZDSelectActivity: it finds the two required recycler views, the
 * left list and the child list, in the window's view tree and assigns them to the activity's
 * fields. Unbind clears them and then delegates to the base binding.
 */
package com.yq.chain.customer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TempZDSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TempZDSelectActivity target;

  public TempZDSelectActivity_ViewBinding(TempZDSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempZDSelectActivity_ViewBinding(TempZDSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.childRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'childRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TempZDSelectActivity target = this.target;
    // The target is nulled on the first unbind, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.childRecyclerview = null;

    super.unbind();
  }
}
