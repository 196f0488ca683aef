/*
 * Looks up the RecyclerView with id recyclerview in a TempZDJpListActivity's views and stores it
 * in the activity's mRecyclerView field, then clears that field again on unbind.
 */
package com.yq.chain.customer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TempZDJpListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TempZDJpListActivity target;

  public TempZDJpListActivity_ViewBinding(TempZDJpListActivity target) {
    // With no source view given, the window's decor view is searched, so the whole activity layout
    // is covered.
    this(target, target.getWindow().getDecorView());
  }

  public TempZDJpListActivity_ViewBinding(TempZDJpListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TempZDJpListActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
