/*
 * Connects StockTakingAddActivity to its layout. It assigns tv_ck and mRecyclerView, and routes
 * clicks on tv_ck, tv_pd and tv_hs to onClickListener. Each clicked view is kept so unbind can
 * detach its listener. Unbind clears the fields and listeners and can run only once.
 */
package com.yq.chain.cxps.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class StockTakingAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StockTakingAddActivity target;

  private View tvCkView;
  private View tvPdView;
  private View tvHsView;

  @UiThread
  public StockTakingAddActivity_ViewBinding(StockTakingAddActivity target) {
    // When no source view is given, the lookup runs in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockTakingAddActivity_ViewBinding(final StockTakingAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // tv_ck is both a bound field and a click source. If the view is missing, findRequiredView
    // throws with the field and method named in its message.
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tv_ck' and method 'onClickListener'");
    target.tv_ck = Utils.castView(view, R.id.tv_ck, "field 'tv_ck'", TextView.class);
    tvCkView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before passing the clicked view
    // on to onClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // tv_pd and tv_hs have no field in the activity, so only their views are kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_pd, "method 'onClickListener'");
    tvPdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hs, "method 'onClickListener'");
    tvHsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockTakingAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the exception above.
    this.target = null;

    target.tv_ck = null;
    target.mRecyclerView = null;

    // The listeners are removed so these views no longer lead back to the activity.
    tvCkView.setOnClickListener(null);
    tvCkView = null;
    tvPdView.setOnClickListener(null);
    tvPdView = null;
    tvHsView.setOnClickListener(null);
    tvHsView = null;

    super.unbind();
  }
}
