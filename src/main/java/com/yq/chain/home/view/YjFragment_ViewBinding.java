/*
 * Binds the fragment's recyclerView field to the view with id recyclerview after the base binding
 * runs, and clears it in unbind before the base unbinds.
 */
package com.yq.chain.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class YjFragment_ViewBinding extends BaseFragment_ViewBinding {
  private YjFragment target;

  public YjFragment_ViewBinding(YjFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YjFragment target = this.target;
    // Calling unbind a second time throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
