/*
 * Connects SaleReportActivity's view fields and click handling to its layout. The constructor
 * finds each required view by id under the source root, casts it and stores it on the activity,
 * and routes clicks on tv_date and tv_per through debouncing listeners to target.onClickListener.
 * unbind undoes this: it nulls the activity's fields, removes the two click listeners and then
 * runs the base unbind. After one unbind, a second call throws.
 */
package com.yq.chain.sale.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class SaleReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SaleReportActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View viewTvDate;
  private View viewTvPer;

  @UiThread
  public SaleReportActivity_ViewBinding(SaleReportActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleReportActivity_ViewBinding(final SaleReportActivity target, View source) {
    // The base binding runs first, then this class binds its own fields.
    super(target, source);
    this.target = target;

    // A missing view or one of the wrong type fails here with an exception that names the field,
    // so every listed id must exist in the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The same view serves as both the tvDate field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_per, "field 'tv_per' and method 'onClickListener'");
    target.tv_per = Utils.castView(view, R.id.tv_per, "field 'tv_per'", TextView.class);
    viewTvPer = view;
    // Same wiring for the user picker view; both clicks go to the one handler, which tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // The twelve summary TextViews are bound by id with no click handling.
    target.tv_vehicleOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicleOrderCount, "field 'tv_vehicleOrderCount'", TextView.class);
    target.tv_vehicleOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicleOrderTotalAmount, "field 'tv_vehicleOrderTotalAmount'", TextView.class);
    target.tv_vehicleOrderTotalPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicleOrderTotalPaidAmount, "field 'tv_vehicleOrderTotalPaidAmount'", TextView.class);
    target.tv_vehicleOrderTotalDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicleOrderTotalDiscountAmount, "field 'tv_vehicleOrderTotalDiscountAmount'", TextView.class);
    target.tv_vehicleOrderTotalDebtAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicleOrderTotalDebtAmount, "field 'tv_vehicleOrderTotalDebtAmount'", TextView.class);
    target.tv_deliverOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_deliverOrderCount, "field 'tv_deliverOrderCount'", TextView.class);
    target.tv_deliverOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_deliverOrderTotalAmount, "field 'tv_deliverOrderTotalAmount'", TextView.class);
    target.tv_deliverOrderTotalPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_deliverOrderTotalPaidAmount, "field 'tv_deliverOrderTotalPaidAmount'", TextView.class);
    target.tv_deliverOrderTotalDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_deliverOrderTotalDiscountAmount, "field 'tv_deliverOrderTotalDiscountAmount'", TextView.class);
    target.tv_deliverOrderTotalDebtAmount = Utils.findRequiredViewAsType(source, R.id.tv_deliverOrderTotalDebtAmount, "field 'tv_deliverOrderTotalDebtAmount'", TextView.class);
    target.tv_receiptCount = Utils.findRequiredViewAsType(source, R.id.tv_receiptCount, "field 'tv_receiptCount'", TextView.class);
    target.tv_receiptTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_receiptTotalAmount, "field 'tv_receiptTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleReportActivity target = this.target;
    // Unbinding twice is a usage error and fails right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvDate = null;
    target.tv_per = null;
    target.tv_vehicleOrderCount = null;
    target.tv_vehicleOrderTotalAmount = null;
    target.tv_vehicleOrderTotalPaidAmount = null;
    target.tv_vehicleOrderTotalDiscountAmount = null;
    target.tv_vehicleOrderTotalDebtAmount = null;
    target.tv_deliverOrderCount = null;
    target.tv_deliverOrderTotalAmount = null;
    target.tv_deliverOrderTotalPaidAmount = null;
    target.tv_deliverOrderTotalDiscountAmount = null;
    target.tv_deliverOrderTotalDebtAmount = null;
    target.tv_receiptCount = null;
    target.tv_receiptTotalAmount = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvPer.setOnClickListener(null);
    viewTvPer = null;

    // The base unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
