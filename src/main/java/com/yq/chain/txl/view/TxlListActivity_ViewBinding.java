/*
 * Binds the header text views and the department list of TxlListActivity to their layout views by
 * id, and clears them again on unbind. Each lookup is required, so a missing view fails during
 * binding.
 */
package com.yq.chain.txl.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TxlListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TxlListActivity target;

  public TxlListActivity_ViewBinding(TxlListActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TxlListActivity_ViewBinding(TxlListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tvBh'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TxlListActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so it is no longer held.
    this.target = null;

    target.tvName = null;
    target.tvBh = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
