/*
 * Finds the recyclerview id in the source tree and assigns it to
 * XiaoShouThdListActivity.mRecyclerView, clearing it again in unbind. No listeners are attached.
 */
package com.yq.chain.tuidan.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class XiaoShouThdListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XiaoShouThdListActivity target;

  public XiaoShouThdListActivity_ViewBinding(XiaoShouThdListActivity target) {
    // Searches the whole window by starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public XiaoShouThdListActivity_ViewBinding(XiaoShouThdListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the activity's view is nulled; a second
    // unbind throws.
    XiaoShouThdListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
