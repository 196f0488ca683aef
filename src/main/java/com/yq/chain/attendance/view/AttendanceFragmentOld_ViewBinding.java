/*
 * Connects AttendanceFragmentOld's view fields to views found in the inflated layout by id. Clicks
 * on ll_qd, ll_qt and tv_re_qt go through debouncing listeners to the fragment's onCLickListener.
 * The constructor assigns every field and listener up front. unbind undoes all of it exactly once,
 * nulling the fields, detaching the three listeners, and then letting the base binding clean up
 * its own part.
 */
package com.yq.chain.attendance.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class AttendanceFragmentOld_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind. A null value marks the binding as already cleared.
   */
  private AttendanceFragmentOld target;

  /**
   * These three views are kept only so unbind can detach their listeners. tv_re_qt has no field on
   * the fragment, so this is its only reference.
   */
  private View llQdView;
  private View llQtView;
  private View tvReQtView;

  public AttendanceFragmentOld_ViewBinding(final AttendanceFragmentOld target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with IllegalStateException, using the description string, when
    // the id is missing from the layout or the view has a different type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qd, "field 'llQd' and method 'onCLickListener'");
    target.llQd = Utils.castView(view, R.id.ll_qd, "field 'llQd'", LinearLayout.class);
    llQdView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // which avoids starting AttendanceActivity twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickListener(v);
      }
    });
    target.ivQd = Utils.findRequiredViewAsType(source, R.id.iv_qd, "field 'ivQd'", ImageView.class);
    target.tvQd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tvQd'", TextView.class);
    target.tvQdTime = Utils.findRequiredViewAsType(source, R.id.tv_qd_time, "field 'tvQdTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qt, "field 'llQt' and method 'onCLickListener'");
    target.llQt = Utils.castView(view, R.id.ll_qt, "field 'llQt'", LinearLayout.class);
    llQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickListener(v);
      }
    });
    target.ivQt = Utils.findRequiredViewAsType(source, R.id.iv_qt, "field 'ivQt'", ImageView.class);
    target.tvQt = Utils.findRequiredViewAsType(source, R.id.tv_qt, "field 'tvQt'", TextView.class);
    target.tvQtTime = Utils.findRequiredViewAsType(source, R.id.tv_qt_time, "field 'tvQtTime'", TextView.class);
    target.fl_qd = Utils.findRequiredViewAsType(source, R.id.fl_qd, "field 'fl_qd'", FrameLayout.class);
    target.rl_qd = Utils.findRequiredViewAsType(source, R.id.rl_qd, "field 'rl_qd'", RelativeLayout.class);
    target.img_qd = Utils.findRequiredViewAsType(source, R.id.img_qd, "field 'img_qd'", ImageView.class);
    target.tv_qd_time1 = Utils.findRequiredViewAsType(source, R.id.tv_qd_time1, "field 'tv_qd_time1'", TextView.class);
    target.tv_qd_gs = Utils.findRequiredViewAsType(source, R.id.tv_qd_gs, "field 'tv_qd_gs'", TextView.class);
    target.tv_qd_address = Utils.findRequiredViewAsType(source, R.id.tv_qd_address, "field 'tv_qd_address'", TextView.class);
    target.rl_qt = Utils.findRequiredViewAsType(source, R.id.rl_qt, "field 'rl_qt'", RelativeLayout.class);
    target.img_qt = Utils.findRequiredViewAsType(source, R.id.img_qt, "field 'img_qt'", ImageView.class);
    target.tv_qt_time1 = Utils.findRequiredViewAsType(source, R.id.tv_qt_time1, "field 'tv_qt_time1'", TextView.class);
    target.tv_qt_gs = Utils.findRequiredViewAsType(source, R.id.tv_qt_gs, "field 'tv_qt_gs'", TextView.class);
    target.tv_qt_address = Utils.findRequiredViewAsType(source, R.id.tv_qt_address, "field 'tv_qt_address'", TextView.class);
    // tv_re_qt is bound for its click only and routes to the same sign-out branch as ll_qt.
    view = Utils.findRequiredView(source, R.id.tv_re_qt, "method 'onCLickListener'");
    tvReQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceFragmentOld target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the layout, so the views can be
    // collected even while the fragment object lives on.
    target.tvDate = null;
    target.tvTime = null;
    target.llQd = null;
    target.ivQd = null;
    target.tvQd = null;
    target.tvQdTime = null;
    target.llQt = null;
    target.ivQt = null;
    target.tvQt = null;
    target.tvQtTime = null;
    target.fl_qd = null;
    target.rl_qd = null;
    target.img_qd = null;
    target.tv_qd_time1 = null;
    target.tv_qd_gs = null;
    target.tv_qd_address = null;
    target.rl_qt = null;
    target.img_qt = null;
    target.tv_qt_time1 = null;
    target.tv_qt_gs = null;
    target.tv_qt_address = null;

    // The anonymous listeners capture target, so they are detached to cut the path from the views
    // back to the fragment.
    llQdView.setOnClickListener(null);
    llQdView = null;
    llQtView.setOnClickListener(null);
    llQtView = null;
    tvReQtView.setOnClickListener(null);
    tvReQtView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
