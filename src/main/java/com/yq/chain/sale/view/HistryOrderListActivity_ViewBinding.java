/*
 * Binds HistryOrderListActivity's RecyclerView from the given source view, or from the window's
 * decor view by default; unbind clears that field and the base bindings, and throws
 * IllegalStateException when called a second time.
 */
package com.yq.chain.sale.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class HistryOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HistryOrderListActivity target;

  @UiThread
  public HistryOrderListActivity_ViewBinding(HistryOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistryOrderListActivity_ViewBinding(HistryOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistryOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
