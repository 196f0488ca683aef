/*
 * Looks up VisitActivity's views under the given root, or under the window's decor view when no
 * root is passed, and routes clicks on five buttons to target.onClickListener. The
 * DebouncingOnClickListener wrapper is used for every button, including tv_plan_bottom, which is
 * also stored as a field. Each clickable view is kept here so unbind can remove its listener.
 */
package com.yq.chain.visit.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class VisitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VisitActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View tvPlanBottomView;

  private View tvLxglView;

  private View tvLsbfView;

  private View tvBfjlView;

  private View tvTjjhView;

  public VisitActivity_ViewBinding(VisitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisitActivity_ViewBinding(final VisitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // The lookup message names both the field and the method, because this one view is used as a
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_plan_bottom, "field 'tvPlanBottom' and method 'onClickListener'");
    target.tvPlanBottom = Utils.castView(view, R.id.tv_plan_bottom, "field 'tvPlanBottom'", TextView.class);
    tvPlanBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvPlanTop = Utils.findRequiredViewAsType(source, R.id.tv_plan_top, "field 'tvPlanTop'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The next three buttons are bound for clicks only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_lxgl, "method 'onClickListener'");
    tvLxglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lsbf, "method 'onClickListener'");
    tvLsbfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bfjl, "method 'onClickListener'");
    tvBfjlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tjjh, "method 'onClickListener'");
    tvTjjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VisitActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmpty = null;
    target.tvPlanBottom = null;
    target.tvPlanTop = null;
    target.mRecyclerView = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // released activity.
    tvPlanBottomView.setOnClickListener(null);
    tvPlanBottomView = null;
    tvLxglView.setOnClickListener(null);
    tvLxglView = null;
    tvLsbfView.setOnClickListener(null);
    tvLsbfView = null;
    tvBfjlView.setOnClickListener(null);
    tvBfjlView = null;
    tvTjjhView.setOnClickListener(null);
    tvTjjhView = null;

    super.unbind();
  }
}
