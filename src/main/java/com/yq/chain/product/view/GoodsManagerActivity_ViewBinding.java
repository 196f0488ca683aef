/*
 * Connects GoodsManagerActivity to its layout. It assigns the two RecyclerView fields and routes
 * clicks from tv_xzsp, tv_pldr and tv_zsfl to onClickListener. unbind reverses this and may run
 * only once.
 */
package com.yq.chain.product.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class GoodsManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsManagerActivity target;

  private View tvXzspView;
  private View tvPldrView;
  private View tvZsflView;

  public GoodsManagerActivity_ViewBinding(GoodsManagerActivity target) {
    // With no explicit root, the activity window's decor view is used to look up the views.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsManagerActivity_ViewBinding(final GoodsManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails with an exception naming this field if the id is missing from the
    // layout, or if the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.childRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'childRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_xzsp, "method 'onClickListener'");
    tvXzspView = view;
    // Butter Knife's debouncing listener drops a click that arrives while another debounced click
    // is still pending, which prevents double launches of the target screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pldr, "method 'onClickListener'");
    tvPldrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zsfl, "method 'onClickListener'");
    tvZsflView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of silently repeating.
    GoodsManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.childRecyclerview = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    tvXzspView.setOnClickListener(null);
    tvXzspView = null;
    tvPldrView.setOnClickListener(null);
    tvPldrView = null;
    tvZsflView.setOnClickListener(null);
    tvZsflView = null;

    super.unbind();
  }
}
