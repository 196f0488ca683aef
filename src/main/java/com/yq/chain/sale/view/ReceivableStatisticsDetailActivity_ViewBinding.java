/*
 * Binds the single RecyclerView of ReceivableStatisticsDetailActivity with ButterKnife and clears
 * it again in unbind, which throws if the binding was already cleared.
 */
package com.yq.chain.sale.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class ReceivableStatisticsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceivableStatisticsDetailActivity target;

  @UiThread
  public ReceivableStatisticsDetailActivity_ViewBinding(
      ReceivableStatisticsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivableStatisticsDetailActivity_ViewBinding(
      ReceivableStatisticsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no recyclerview id or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReceivableStatisticsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
