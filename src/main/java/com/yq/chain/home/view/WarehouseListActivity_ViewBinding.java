/*
 * Binds WarehouseListActivity's list and its three filter rows. The constructor looks up each view
 * by id and sends its clicks to onClickListener, and unbind clears the field and the listeners.
 * The one-argument constructor uses the window's decor view as the root for the lookups.
 */
package com.yq.chain.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class WarehouseListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WarehouseListActivity target;

  private View llFlView;
  private View llPpView;
  private View llCkView;

  /**
   * Convenience form for an activity whose content is already set, searching its whole window.
   */
  public WarehouseListActivity_ViewBinding(WarehouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarehouseListActivity_ViewBinding(final WarehouseListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_fl, "method 'onClickListener'");
    // Kept so that unbind can remove the listener later.
    llFlView = view;
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a double
    // tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pp, "method 'onClickListener'");
    llPpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ck, "method 'onClickListener'");
    llCkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarehouseListActivity target = this.target;
    // Guards against a double unbind; target is nulled right after, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listeners drops the views' references back to the activity.
    llFlView.setOnClickListener(null);
    llFlView = null;
    llPpView.setOnClickListener(null);
    llPpView = null;
    llCkView.setOnClickListener(null);
    llCkView = null;

    super.unbind();
  }
}
