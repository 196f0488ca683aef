/*
 * Binds AttendanceStatisticsUserActivity to its layout with ButterKnife. The constructor finds
 * each required view under the source view and stores it in the activity's fields. Five clickable
 * text views get a debouncing listener that forwards to the activity's onClickListener. The
 * binding keeps those five views itself so that unbind can remove their listeners. unbind nulls
 * everything and throws IllegalStateException if called a second time.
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

public class AttendanceStatisticsUserActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  private AttendanceStatisticsUserActivity target;

  /**
   * Held only so unbind can clear these views' listeners.
   */
  private View tvJtView;
  private View tvByView;
  private View tvZdyView;

  private View tvBegindateView;

  private View tvEnddateView;

  public AttendanceStatisticsUserActivity_ViewBinding(AttendanceStatisticsUserActivity target) {
    // The decor view is the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceStatisticsUserActivity_ViewBinding(final AttendanceStatisticsUserActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup here is required: a missing id or a wrong view type throws, naming the field
    // from the quoted text.
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_jt, "field 'tv_jt' and method 'onClickListener'");
    target.tv_jt = Utils.castView(view, R.id.tv_jt, "field 'tv_jt'", TextView.class);
    this.tvJtView = view;
    // Each forwarded click passes the clicked view, which onClickListener tells apart by id.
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
    view = Utils.findRequiredView(source, R.id.tv_zdy, "field 'tv_zdy' and method 'onClickListener'");
    target.tv_zdy = Utils.castView(view, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
    this.tvZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // ll_date and mRecyclerView have no click handler, so only the activity field is set.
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendanceStatisticsUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeach = null;
    target.tv_jt = null;
    target.tv_by = null;
    target.tv_zdy = null;
    target.ll_date = null;
    target.tv_begindate = null;
    target.tv_enddate = null;
    target.mRecyclerView = null;

    // Each listener is removed before its reference is dropped, since this field is the binding's
    // only handle on the view.
    this.tvJtView.setOnClickListener(null);
    this.tvJtView = null;
    this.tvByView.setOnClickListener(null);
    this.tvByView = null;
    this.tvZdyView.setOnClickListener(null);
    this.tvZdyView = null;
    this.tvBegindateView.setOnClickListener(null);
    this.tvBegindateView = null;
    this.tvEnddateView.setOnClickListener(null);
    this.tvEnddateView = null;

    super.unbind();
  }
}
