/*
 * Connects VisitHistoryDetailActivity's fields to views in its layout and sends clicks on the
 * customer name to onClickListener. The constructor looks up each view and stores it on the
 * activity. unbind clears those fields, removes the click listener, and refuses to run twice.
 */
package com.yq.chain.visit.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class VisitHistoryDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VisitHistoryDetailActivity target;

  /**
   * Keeps the name view so unbind can remove its click listener after the activity field is
   * cleared.
   */
  private View tvNameView;

  @UiThread
  public VisitHistoryDetailActivity_ViewBinding(VisitHistoryDetailActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitHistoryDetailActivity_ViewBinding(final VisitHistoryDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws with the quoted description if the id is missing from the layout. castView
    // then checks that the view is a TextView.
    target.tv_name = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClickListener'"), R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    // Clicks that come in rapid succession are dropped, so one tap produces one call to
    // onClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.tv_khqy = Utils.findRequiredViewAsType(source, R.id.tv_khqy, "field 'tv_khqy'", TextView.class);
    target.tv_bflx = Utils.findRequiredViewAsType(source, R.id.tv_bflx, "field 'tv_bflx'", TextView.class);
    target.tv_bfr = Utils.findRequiredViewAsType(source, R.id.tv_bfr, "field 'tv_bfr'", TextView.class);
    target.tv_kssj = Utils.findRequiredViewAsType(source, R.id.tv_kssj, "field 'tv_kssj'", TextView.class);
    target.tv_ksjl = Utils.findRequiredViewAsType(source, R.id.tv_ksjl, "field 'tv_ksjl'", TextView.class);
    target.tv_jssj = Utils.findRequiredViewAsType(source, R.id.tv_jssj, "field 'tv_jssj'", TextView.class);
    target.tv_jsjl = Utils.findRequiredViewAsType(source, R.id.tv_jsjl, "field 'tv_jsjl'", TextView.class);
    target.tv_bfsc = Utils.findRequiredViewAsType(source, R.id.tv_bfsc, "field 'tv_bfsc'", TextView.class);
    target.zpRecyclerview = Utils.findRequiredViewAsType(source, R.id.zp_recyclerview, "field 'zpRecyclerview'", RecyclerView.class);
    target.xzRecyclerview = Utils.findRequiredViewAsType(source, R.id.xz_recyclerview, "field 'xzRecyclerview'", RecyclerView.class);
    target.jpRecyclerview = Utils.findRequiredViewAsType(source, R.id.jp_recyclerview, "field 'jpRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisitHistoryDetailActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_khqy = null;
    target.tv_bflx = null;
    target.tv_bfr = null;
    target.tv_kssj = null;
    target.tv_ksjl = null;
    target.tv_jssj = null;
    target.tv_jsjl = null;
    target.tv_bfsc = null;
    target.zpRecyclerview = null;
    target.xzRecyclerview = null;
    target.jpRecyclerview = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;

    // The base bindings are released last, after this class has cleared its own fields.
    super.unbind();
  }
}
