/*
 * Connects StockTransferReportActivity's view fields and clicks to its layout. The constructor
 * looks up each required view by id and casts it into the matching activity field. For the eight
 * clickable views it also installs a DebouncingOnClickListener that forwards to onClickListener.
 * unbind reverses this by nulling the fields and detaching those listeners, and because it clears
 * target, it can run only once.
 */
package com.yq.chain.report.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class StockTransferReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private StockTransferReportActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity fields
   * are already null.
   */
  private View tvCkClickTarget;
  private View tvJtClickTarget;
  private View tvZtClickTarget;
  private View tvByClickTarget;
  private View tvSyClickTarget;
  private View tvZdyClickTarget;
  private View tvBeginDateClickTarget;
  private View tvEndDateClickTarget;

  public StockTransferReportActivity_ViewBinding(StockTransferReportActivity target) {
    // Binds against the activity's decor view, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public StockTransferReportActivity_ViewBinding(final StockTransferReportActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent from
    // the layout, so renaming a layout id needs a matching change here.
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClickListener'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    tvCkClickTarget = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens one picker or sends
    // one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jt, "field 'tv_jt' and method 'onClickListener'");
    target.tv_jt = Utils.castView(view, R.id.tv_jt, "field 'tv_jt'", TextView.class);
    tvJtClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zt, "field 'tv_zt' and method 'onClickListener'");
    target.tv_zt = Utils.castView(view, R.id.tv_zt, "field 'tv_zt'", TextView.class);
    tvZtClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_by, "field 'tv_by' and method 'onClickListener'");
    target.tv_by = Utils.castView(view, R.id.tv_by, "field 'tv_by'", TextView.class);
    tvByClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sy, "field 'tv_sy' and method 'onClickListener'");
    target.tv_sy = Utils.castView(view, R.id.tv_sy, "field 'tv_sy'", TextView.class);
    tvSyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zdy, "field 'tv_zdy' and method 'onClickListener'");
    target.tv_zdy = Utils.castView(view, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
    tvZdyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // ll_date and the RecyclerView are only looked up and cast, because the activity handles no
    // clicks on them.
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_begindate, "field 'tv_begindate' and method 'onClickListener'");
    target.tv_begindate = Utils.castView(view, R.id.tv_begindate, "field 'tv_begindate'", TextView.class);
    tvBeginDateClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enddate, "field 'tv_enddate' and method 'onClickListener'");
    target.tv_enddate = Utils.castView(view, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
    tvEndDateClickTarget = view;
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
    StockTransferReportActivity target = this.target;
    // A second unbind throws instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any activity code that touches the views after unbind would
    // meet a null.
    target.tvCk = null;
    target.tv_jt = null;
    target.tv_zt = null;
    target.tv_by = null;
    target.tv_sy = null;
    target.tv_zdy = null;
    target.ll_date = null;
    target.tv_begindate = null;
    target.tv_enddate = null;
    target.mRecyclerView = null;

    // Listeners are detached through the saved click targets, because the activity fields were
    // already cleared above.
    tvCkClickTarget.setOnClickListener(null);
    tvCkClickTarget = null;
    tvJtClickTarget.setOnClickListener(null);
    tvJtClickTarget = null;
    tvZtClickTarget.setOnClickListener(null);
    tvZtClickTarget = null;
    tvByClickTarget.setOnClickListener(null);
    tvByClickTarget = null;
    tvSyClickTarget.setOnClickListener(null);
    tvSyClickTarget = null;
    tvZdyClickTarget.setOnClickListener(null);
    tvZdyClickTarget = null;
    tvBeginDateClickTarget.setOnClickListener(null);
    tvBeginDateClickTarget = null;
    tvEndDateClickTarget.setOnClickListener(null);
    tvEndDateClickTarget = null;

    // The base class is unbound last, after this class's own fields.
    super.unbind();
  }
}
