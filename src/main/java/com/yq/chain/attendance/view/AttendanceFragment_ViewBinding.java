/*
 * Binds an attendance fragment's layout views into the fragment's fields, routes clicks on nine of
 * those views to the fragment's single onCLickListener method, and undoes all of it on unbind. The
 * constructor runs the base binding first and then looks up each view by resource id in the source
 * view, casting it to the declared widget type. A missing or wrongly typed view makes the lookup
 * throw, so the layout must contain every id used here. Views that receive click listeners are
 * also kept in private fields so unbind can detach their listeners after the fragment's fields are
 * nulled. unbind may run only once.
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

public class AttendanceFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The bound fragment. It is non-null from construction until unbind, and its null value is what
   * marks the bindings as already cleared.
   */
  private AttendanceFragment target;

  /**
   * Keeps each clickable view so unbind can remove its listener. The six ll_* views and the three
   * tv_*re_qt views each have such a field, all set in the constructor.
   */
  private View llQdView;

  private View llQtView;

  private View llXwQdView;

  private View llXwQtView;

  private View llWsQdView;

  private View llWsQtView;

  private View tvReQtView;

  private View tvXwReQtView;

  private View tvWsReQtView;

  /**
   * Lookups run in order, so if one id is missing the exception stops binding midway and leaves
   * later fragment fields null.
   */
  public AttendanceFragment_ViewBinding(final AttendanceFragment target, View source) {
    super(target, source);

    this.target = target;

    // The quoted description is only used in the exception message when the view is absent or has
    // the wrong type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.fl_qd = Utils.findRequiredViewAsType(source, R.id.fl_qd, "field 'fl_qd'", FrameLayout.class);
    View view;
    // One lookup serves both the field and the click handler. castView then checks the same view
    // against LinearLayout before storing it.
    view = Utils.findRequiredView(source, R.id.ll_qd, "field 'll_qd' and method 'onCLickListener'");
    target.ll_qd = Utils.castView(view, R.id.ll_qd, "field 'll_qd'", LinearLayout.class);
    llQdView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled and re-enabled on the next main-loop pass. Its enabled flag is shared by all such
    // listeners, so a click here briefly blocks clicks on the other bound views too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine handlers call the same fragment method with the clicked view, so the fragment
        // has to tell the sources apart by view id.
        target.onCLickListener(p0);
      }
    });
    target.rl_qd = Utils.findRequiredViewAsType(source, R.id.rl_qd, "field 'rl_qd'", RelativeLayout.class);
    target.img_qd = Utils.findRequiredViewAsType(source, R.id.img_qd, "field 'img_qd'", ImageView.class);
    target.tv_qd_time1 = Utils.findRequiredViewAsType(source, R.id.tv_qd_time1, "field 'tv_qd_time1'", TextView.class);
    target.tv_qd_gs = Utils.findRequiredViewAsType(source, R.id.tv_qd_gs, "field 'tv_qd_gs'", TextView.class);
    target.tv_qd_address = Utils.findRequiredViewAsType(source, R.id.tv_qd_address, "field 'tv_qd_address'", TextView.class);
    target.fl_qt = Utils.findRequiredViewAsType(source, R.id.fl_qt, "field 'fl_qt'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qt, "field 'll_qt' and method 'onCLickListener'");
    target.ll_qt = Utils.castView(view, R.id.ll_qt, "field 'll_qt'", LinearLayout.class);
    llQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickListener(p0);
      }
    });
    target.rl_qt = Utils.findRequiredViewAsType(source, R.id.rl_qt, "field 'rl_qt'", RelativeLayout.class);
    target.img_qt = Utils.findRequiredViewAsType(source, R.id.img_qt, "field 'img_qt'", ImageView.class);
    target.tv_qt_time1 = Utils.findRequiredViewAsType(source, R.id.tv_qt_time1, "field 'tv_qt_time1'", TextView.class);
    target.tv_qt_gs = Utils.findRequiredViewAsType(source, R.id.tv_qt_gs, "field 'tv_qt_gs'", TextView.class);
    target.tv_qt_address = Utils.findRequiredViewAsType(source, R.id.tv_qt_address, "field 'tv_qt_address'", TextView.class);
    target.fl_xw_qd = Utils.findRequiredViewAsType(source, R.id.fl_xw_qd, "field 'fl_xw_qd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_xw_qd, "field 'll_xw_qd' and method 'onCLickListener'");
    target.ll_xw_qd = Utils.castView(view, R.id.ll_xw_qd, "field 'll_xw_qd'", LinearLayout.class);
    llXwQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickListener(p0);
      }
    });
    target.rl_xw_qd = Utils.findRequiredViewAsType(source, R.id.rl_xw_qd, "field 'rl_xw_qd'", RelativeLayout.class);
    target.img_xw_qd = Utils.findRequiredViewAsType(source, R.id.img_xw_qd, "field 'img_xw_qd'", ImageView.class);
    target.tv_xw_qd_time1 = Utils.findRequiredViewAsType(source, R.id.tv_xw_qd_time1, "field 'tv_xw_qd_time1'", TextView.class);
    target.tv_xw_qd_gs = Utils.findRequiredViewAsType(source, R.id.tv_xw_qd_gs, "field 'tv_xw_qd_gs'", TextView.class);
    target.tv_xw_qd_address = Utils.findRequiredViewAsType(source, R.id.tv_xw_qd_address, "field 'tv_xw_qd_address'", TextView.class);
    target.fl_xw_qt = Utils.findRequiredViewAsType(source, R.id.fl_xw_qt, "field 'fl_xw_qt'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_xw_qt, "field 'll_xw_qt' and method 'onCLickListener'");
    target.ll_xw_qt = Utils.castView(view, R.id.ll_xw_qt, "field 'll_xw_qt'", LinearLayout.class);
    llXwQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickListener(p0);
      }
    });
    target.rl_xw_qt = Utils.findRequiredViewAsType(source, R.id.rl_xw_qt, "field 'rl_xw_qt'", RelativeLayout.class);
    target.img_xw_qt = Utils.findRequiredViewAsType(source, R.id.img_xw_qt, "field 'img_xw_qt'", ImageView.class);
    target.tv_xw_qt_time1 = Utils.findRequiredViewAsType(source, R.id.tv_xw_qt_time1, "field 'tv_xw_qt_time1'", TextView.class);
    target.tv_xw_qt_gs = Utils.findRequiredViewAsType(source, R.id.tv_xw_qt_gs, "field 'tv_xw_qt_gs'", TextView.class);
    target.tv_xw_qt_address = Utils.findRequiredViewAsType(source, R.id.tv_xw_qt_address, "field 'tv_xw_qt_address'", TextView.class);
    target.fl_ws_qd = Utils.findRequiredViewAsType(source, R.id.fl_ws_qd, "field 'fl_ws_qd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ws_qd, "field 'll_ws_qd' and method 'onCLickListener'");
    target.ll_ws_qd = Utils.castView(view, R.id.ll_ws_qd, "field 'll_ws_qd'", LinearLayout.class);
    llWsQdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickListener(p0);
      }
    });
    target.rl_ws_qd = Utils.findRequiredViewAsType(source, R.id.rl_ws_qd, "field 'rl_ws_qd'", RelativeLayout.class);
    target.img_ws_qd = Utils.findRequiredViewAsType(source, R.id.img_ws_qd, "field 'img_ws_qd'", ImageView.class);
    target.tv_ws_qd_time1 = Utils.findRequiredViewAsType(source, R.id.tv_ws_qd_time1, "field 'tv_ws_qd_time1'", TextView.class);
    target.tv_ws_qd_gs = Utils.findRequiredViewAsType(source, R.id.tv_ws_qd_gs, "field 'tv_ws_qd_gs'", TextView.class);
    target.tv_ws_qd_address = Utils.findRequiredViewAsType(source, R.id.tv_ws_qd_address, "field 'tv_ws_qd_address'", TextView.class);
    target.fl_ws_qt = Utils.findRequiredViewAsType(source, R.id.fl_ws_qt, "field 'fl_ws_qt'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ws_qt, "field 'll_ws_qt' and method 'onCLickListener'");
    target.ll_ws_qt = Utils.castView(view, R.id.ll_ws_qt, "field 'll_ws_qt'", LinearLayout.class);
    llWsQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickListener(p0);
      }
    });
    target.rl_ws_qt = Utils.findRequiredViewAsType(source, R.id.rl_ws_qt, "field 'rl_ws_qt'", RelativeLayout.class);
    target.img_ws_qt = Utils.findRequiredViewAsType(source, R.id.img_ws_qt, "field 'img_ws_qt'", ImageView.class);
    target.tv_ws_qt_time1 = Utils.findRequiredViewAsType(source, R.id.tv_ws_qt_time1, "field 'tv_ws_qt_time1'", TextView.class);
    target.tv_ws_qt_gs = Utils.findRequiredViewAsType(source, R.id.tv_ws_qt_gs, "field 'tv_ws_qt_gs'", TextView.class);
    target.tv_ws_qt_address = Utils.findRequiredViewAsType(source, R.id.tv_ws_qt_address, "field 'tv_ws_qt_address'", TextView.class);
    // These six time labels are bound for display only and get no click handling.
    target.am_qd_time = Utils.findRequiredViewAsType(source, R.id.am_qd_time, "field 'am_qd_time'", TextView.class);
    target.am_qt_time = Utils.findRequiredViewAsType(source, R.id.am_qt_time, "field 'am_qt_time'", TextView.class);
    target.pm_qd_time = Utils.findRequiredViewAsType(source, R.id.pm_qd_time, "field 'pm_qd_time'", TextView.class);
    target.pm_qt_time = Utils.findRequiredViewAsType(source, R.id.pm_qt_time, "field 'pm_qt_time'", TextView.class);
    target.night_qd_time = Utils.findRequiredViewAsType(source, R.id.night_qd_time, "field 'night_qd_time'", TextView.class);
    target.night_qt_time = Utils.findRequiredViewAsType(source, R.id.night_qt_time, "field 'night_qt_time'", TextView.class);
    // The three tv_*re_qt views are bound only for clicks. They are not stored on the fragment,
    // which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_re_qt, "method 'onCLickListener'");
    tvReQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xw_re_qt, "method 'onCLickListener'");
    tvXwReQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ws_re_qt, "method 'onCLickListener'");
    tvWsReQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first means a second unbind call finds null and
    // throws instead of clearing twice.
    AttendanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views of a layout that is no longer in
    // use.
    target.tvDate = null;
    target.tvTime = null;
    target.fl_qd = null;
    target.ll_qd = null;
    target.rl_qd = null;
    target.img_qd = null;
    target.tv_qd_time1 = null;
    target.tv_qd_gs = null;
    target.tv_qd_address = null;
    target.fl_qt = null;
    target.ll_qt = null;
    target.rl_qt = null;
    target.img_qt = null;
    target.tv_qt_time1 = null;
    target.tv_qt_gs = null;
    target.tv_qt_address = null;
    target.fl_xw_qd = null;
    target.ll_xw_qd = null;
    target.rl_xw_qd = null;
    target.img_xw_qd = null;
    target.tv_xw_qd_time1 = null;
    target.tv_xw_qd_gs = null;
    target.tv_xw_qd_address = null;
    target.fl_xw_qt = null;
    target.ll_xw_qt = null;
    target.rl_xw_qt = null;
    target.img_xw_qt = null;
    target.tv_xw_qt_time1 = null;
    target.tv_xw_qt_gs = null;
    target.tv_xw_qt_address = null;
    target.fl_ws_qd = null;
    target.ll_ws_qd = null;
    target.rl_ws_qd = null;
    target.img_ws_qd = null;
    target.tv_ws_qd_time1 = null;
    target.tv_ws_qd_gs = null;
    target.tv_ws_qd_address = null;
    target.fl_ws_qt = null;
    target.ll_ws_qt = null;
    target.rl_ws_qt = null;
    target.img_ws_qt = null;
    target.tv_ws_qt_time1 = null;
    target.tv_ws_qt_gs = null;
    target.tv_ws_qt_address = null;
    target.am_qd_time = null;
    target.am_qt_time = null;
    target.pm_qd_time = null;
    target.pm_qt_time = null;
    target.night_qd_time = null;
    target.night_qt_time = null;

    // Each listener is detached before its view reference is dropped, because the anonymous
    // listener holds the fragment and the view would otherwise keep it reachable.
    llQdView.setOnClickListener(null);
    llQdView = null;
    llQtView.setOnClickListener(null);
    llQtView = null;
    llXwQdView.setOnClickListener(null);
    llXwQdView = null;
    llXwQtView.setOnClickListener(null);
    llXwQtView = null;
    llWsQdView.setOnClickListener(null);
    llWsQdView = null;
    llWsQtView.setOnClickListener(null);
    llWsQtView = null;
    tvReQtView.setOnClickListener(null);
    tvReQtView = null;
    tvXwReQtView.setOnClickListener(null);
    tvXwReQtView = null;
    tvWsReQtView.setOnClickListener(null);
    tvWsReQtView = null;

    // Base bindings are released last, the reverse of the constructor, which set them up first.
    super.unbind();
  }
}
