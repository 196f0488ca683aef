/*
 * Connects ScFragment's recyclerView field to the view with id recyclerview on construction, and
 * clears it again on unbind.
 */
package com.yq.chain.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class ScFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ScFragment target;

  public ScFragment_ViewBinding(ScFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
