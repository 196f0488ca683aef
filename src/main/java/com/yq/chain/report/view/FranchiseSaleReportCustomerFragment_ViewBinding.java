/*
 * Connects the customer sales report fragment to its layout. The constructor finds each required
 * view by id, casts it into the fragment's fields, and wires the seven clickable text views to the
 * fragment's onClickListener through debouncing listeners. The base binding runs first, so its
 * views are bound before these. unbind reverses the work: it clears the fragment's view fields,
 * detaches the click listeners, then lets the base class release its own bindings, and it may run
 * only once per binding.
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
import com.yq.chain.base.BaseFragment_ViewBinding;

public class FranchiseSaleReportCustomerFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private FranchiseSaleReportCustomerFragment target;

  /**
   * Kept only so unbind can detach each click listener.
   */
  private View jtClickView;
  private View ztClickView;
  private View byClickView;
  private View syClickView;
  private View zdyClickView;
  private View beginDateClickView;
  private View endDateClickView;

  public FranchiseSaleReportCustomerFragment_ViewBinding(final FranchiseSaleReportCustomerFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails at bind time rather than later.
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jt, "field 'tv_jt' and method 'onClickListener'");
    target.tv_jt = Utils.castView(view, R.id.tv_jt, "field 'tv_jt'", TextView.class);
    jtClickView = view;
    // Debouncing listener: quick repeated taps are collapsed into one call, so a burst of taps
    // opens one date dialog or starts one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zt, "field 'tv_zt' and method 'onClickListener'");
    target.tv_zt = Utils.castView(view, R.id.tv_zt, "field 'tv_zt'", TextView.class);
    ztClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_by, "field 'tv_by' and method 'onClickListener'");
    target.tv_by = Utils.castView(view, R.id.tv_by, "field 'tv_by'", TextView.class);
    byClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sy, "field 'tv_sy' and method 'onClickListener'");
    target.tv_sy = Utils.castView(view, R.id.tv_sy, "field 'tv_sy'", TextView.class);
    syClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zdy, "field 'tv_zdy' and method 'onClickListener'");
    target.tv_zdy = Utils.castView(view, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
    zdyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // ll_date has no click handler, so only its field is set.
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_begindate, "field 'tv_begindate' and method 'onClickListener'");
    target.tv_begindate = Utils.castView(view, R.id.tv_begindate, "field 'tv_begindate'", TextView.class);
    beginDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enddate, "field 'tv_enddate' and method 'onClickListener'");
    target.tv_enddate = Utils.castView(view, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
    endDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // Bound last. The fragment sets its layout manager and adapter later, in initView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FranchiseSaleReportCustomerFragment target = this.target;
    // Guards against unbinding twice.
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

    // Removing the listeners stops the views from holding references back to the fragment.
    jtClickView.setOnClickListener(null);
    jtClickView = null;
    ztClickView.setOnClickListener(null);
    ztClickView = null;
    byClickView.setOnClickListener(null);
    byClickView = null;
    syClickView.setOnClickListener(null);
    syClickView = null;
    zdyClickView.setOnClickListener(null);
    zdyClickView = null;
    beginDateClickView.setOnClickListener(null);
    beginDateClickView = null;
    endDateClickView.setOnClickListener(null);
    endDateClickView = null;

    // Base bindings are released last, the reverse of the constructor order.
    super.unbind();
  }
}
