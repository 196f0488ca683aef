/*
 * Binds GongGaoListActivity's RecyclerView from a view tree on top of the base activity binding,
 * and clears it again on unbind.
 */
package com.yq.chain.gonggao.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class GongGaoListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GongGaoListActivity target;

  public GongGaoListActivity_ViewBinding(GongGaoListActivity target) {
    // When no root is given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GongGaoListActivity_ViewBinding(GongGaoListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GongGaoListActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
