/*
 * Binds the fragment's fields to views under the given root and attaches a debouncing click
 * listener to seven of them. Each listener forwards the clicked view to onClickListener. The
 * clickable views are kept in fields so unbind can detach their listeners before clearing the
 * fragment's fields and then the base bindings.
 */
package com.yq.chain.report.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class SaleReportProductsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SaleReportProductsFragment target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View tvJtClickView;
  private View tvZtClickView;
  private View tvByClickView;
  private View tvSyClickView;
  private View tvZdyClickView;
  private View tvBeginDateClickView;
  private View tvEndDateClickView;

  @UiThread
  public SaleReportProductsFragment_ViewBinding(final SaleReportProductsFragment target,
      View source) {
    // Base class bindings are made first.
    super(target, source);

    this.target = target;

    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    // Reused for each clickable view: find the required view, cast it into the fragment's field,
    // remember it, then attach the listener.
    View view;
    // The description string names the field and the method, and it is used in the error raised
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_jt, "field 'tv_jt' and method 'onClickListener'");
    target.tv_jt = Utils.castView(view, R.id.tv_jt, "field 'tv_jt'", TextView.class);
    tvJtClickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // run onClickListener twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same method, which branches on the clicked view's id.
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zt, "field 'tv_zt' and method 'onClickListener'");
    target.tv_zt = Utils.castView(view, R.id.tv_zt, "field 'tv_zt'", TextView.class);
    tvZtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_by, "field 'tv_by' and method 'onClickListener'");
    target.tv_by = Utils.castView(view, R.id.tv_by, "field 'tv_by'", TextView.class);
    tvByClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sy, "field 'tv_sy' and method 'onClickListener'");
    target.tv_sy = Utils.castView(view, R.id.tv_sy, "field 'tv_sy'", TextView.class);
    tvSyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zdy, "field 'tv_zdy' and method 'onClickListener'");
    target.tv_zdy = Utils.castView(view, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
    tvZdyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // Bound without a click listener, since it is only shown and hidden.
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_begindate, "field 'tv_begindate' and method 'onClickListener'");
    target.tv_begindate = Utils.castView(view, R.id.tv_begindate, "field 'tv_begindate'", TextView.class);
    tvBeginDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enddate, "field 'tv_enddate' and method 'onClickListener'");
    target.tv_enddate = Utils.castView(view, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
    tvEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // The list view is bound last and has no click handling.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SaleReportProductsFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding the views after unbind.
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

    // Removing each listener stops the views from keeping a reference to the fragment through it.
    tvJtClickView.setOnClickListener(null);
    tvJtClickView = null;
    tvZtClickView.setOnClickListener(null);
    tvZtClickView = null;
    tvByClickView.setOnClickListener(null);
    tvByClickView = null;
    tvSyClickView.setOnClickListener(null);
    tvSyClickView = null;
    tvZdyClickView.setOnClickListener(null);
    tvZdyClickView = null;
    tvBeginDateClickView.setOnClickListener(null);
    tvBeginDateClickView = null;
    tvEndDateClickView.setOnClickListener(null);
    tvEndDateClickView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
