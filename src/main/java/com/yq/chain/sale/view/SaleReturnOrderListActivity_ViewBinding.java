/*
 * Copies the return order list screen's views from the layout into the activity's fields and sends
 * clicks on the two dates and the salesperson label to the activity's onClickListener. unbind
 * clears the fields and removes those listeners; calling it twice throws.
 */
package com.yq.chain.sale.view;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class SaleReturnOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SaleReturnOrderListActivity target;

  private View tvDateClickView;
  private View tvEndDateClickView;
  private View tvYwyClickView;

  public SaleReturnOrderListActivity_ViewBinding(SaleReturnOrderListActivity target) {
    // With no root view given, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SaleReturnOrderListActivity_ViewBinding(final SaleReturnOrderListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type throws, and the quoted field name appears in the
    // error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    View view;
    // Found as a plain View so it can be cast into the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Remembered so unbind can remove this listener.
    tvDateClickView = view;
    // Quick repeat taps are ignored, so one double tap cannot open two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClickListener'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    tvEndDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywy, "field 'tv_ywy' and method 'onClickListener'");
    target.tv_ywy = Utils.castView(view, R.id.tv_ywy, "field 'tv_ywy'", TextView.class);
    tvYwyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    SaleReturnOrderListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tlTab = null;
    target.tvDate = null;
    target.tv_end_date = null;
    target.tv_ywy = null;

    // Removing the listeners stops the views holding the anonymous listeners, which refer back to
    // the activity.
    tvDateClickView.setOnClickListener(null);
    tvDateClickView = null;
    tvEndDateClickView.setOnClickListener(null);
    tvEndDateClickView = null;
    tvYwyClickView.setOnClickListener(null);
    tvYwyClickView = null;

    // The base binding is released after this screen's own fields.
    super.unbind();
  }
}
