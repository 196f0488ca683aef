/*
 * Connects GoodsSearchActivity to its layout: it looks up the result list and the two filter
 * labels into the activity's fields, and routes taps on the category and brand filter rows to
 * onClickListener through ButterKnife's debouncing listeners, which ignore rapid repeat taps.
 * unbind reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.yq.chain.product.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class GoodsSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsSearchActivity target;

  private View llFl;

  private View llPp;

  @UiThread
  public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the layout lacks the id or the view has another type, and
    // names the field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_fl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tv_fl'", TextView.class);
    target.tv_pp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tv_pp'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_fl, "method 'onClickListener'");
    llFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pp, "method 'onClickListener'");
    llPp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_fl = null;
    target.tv_pp = null;

    // Removes the listeners so the views no longer hold references to the activity.
    llFl.setOnClickListener(null);
    llFl = null;
    llPp.setOnClickListener(null);
    llPp = null;

    super.unbind();
  }
}
