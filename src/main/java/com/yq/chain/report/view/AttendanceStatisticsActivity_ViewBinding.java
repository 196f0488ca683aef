/*
 * Wires an AttendanceStatisticsActivity to its layout views with ButterKnife. The constructor
 * looks up each required view under the source view and stores it in the activity's fields. It
 * gives seven text views a debouncing click listener, and each listener forwards to the activity's
 * single onClickListener method. The binding keeps its own references to those clickable views so
 * that unbind can detach their listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.yq.chain.report.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class AttendanceStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AttendanceStatisticsActivity target;

  /**
   * Clickable views are kept here only so unbind can clear their listeners; the activity's own
   * fields are nulled separately.
   */
  private View tvJtView;
  private View tvZtView;
  private View tvByView;
  private View tvSyView;
  private View tvZdyView;

  private View tvBegindateView;

  private View tvEnddateView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated into the window.
   */
  public AttendanceStatisticsActivity_ViewBinding(AttendanceStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceStatisticsActivity_ViewBinding(final AttendanceStatisticsActivity target, View source) {
    // The parent binding runs before any field below is looked up.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not an
    // EditText; the quoted text names the field in that error.
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    View view;
    // One View variable is reused. Each clickable view is found, cast into the activity field and
    // also kept in a binding field, so the same object is reachable from both.
    view = Utils.findRequiredView(source, R.id.tv_jt, "field 'tv_jt' and method 'onClickListener'");
    target.tv_jt = Utils.castView(view, R.id.tv_jt, "field 'tv_jt'", TextView.class);
    this.tvJtView = view;
    // All seven listeners call the same onClickListener, which must tell the views apart by id.
    // The debouncing base class drops a click that follows another one too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zt, "field 'tv_zt' and method 'onClickListener'");
    target.tv_zt = Utils.castView(view, R.id.tv_zt, "field 'tv_zt'", TextView.class);
    this.tvZtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_by, "field 'tv_by' and method 'onClickListener'");
    target.tv_by = Utils.castView(view, R.id.tv_by, "field 'tv_by'", TextView.class);
    this.tvByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sy, "field 'tv_sy' and method 'onClickListener'");
    target.tv_sy = Utils.castView(view, R.id.tv_sy, "field 'tv_sy'", TextView.class);
    this.tvSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zdy, "field 'tv_zdy' and method 'onClickListener'");
    target.tv_zdy = Utils.castView(view, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
    this.tvZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // ll_date has no click handler, so only the activity field is set.
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_begindate, "field 'tv_begindate' and method 'onClickListener'");
    target.tv_begindate = Utils.castView(view, R.id.tv_begindate, "field 'tv_begindate'", TextView.class);
    this.tvBegindateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enddate, "field 'tv_enddate' and method 'onClickListener'");
    target.tv_enddate = Utils.castView(view, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
    this.tvEnddateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // mRecyclerView likewise only fills the activity field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendanceStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeach = null;
    target.tv_jt = null;
    target.tv_zt = null;
    target.tv_by = null;
    target.tv_sy = null;
    target.tv_zdy = null;
    target.ll_date = null;
    target.tv_begindate = null;
    target.tv_enddate = null;
    target.mRecyclerView = null;

    // Each listener is removed before the field is nulled, because the field is this binding's
    // only handle on the view.
    this.tvJtView.setOnClickListener(null);
    this.tvJtView = null;
    this.tvZtView.setOnClickListener(null);
    this.tvZtView = null;
    this.tvByView.setOnClickListener(null);
    this.tvByView = null;
    this.tvSyView.setOnClickListener(null);
    this.tvSyView = null;
    this.tvZdyView.setOnClickListener(null);
    this.tvZdyView = null;
    this.tvBegindateView.setOnClickListener(null);
    this.tvBegindateView = null;
    this.tvEnddateView.setOnClickListener(null);
    this.tvEnddateView = null;

    super.unbind();
  }
}
