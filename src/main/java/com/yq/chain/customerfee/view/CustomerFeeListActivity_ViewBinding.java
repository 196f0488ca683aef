/*
 * Connects CustomerFeeListActivity's fields and click handler to its layout, and later disconnects
 * them. The constructor looks up the RecyclerView and the three filter TextViews, stores them in
 * the activity's fields, and routes clicks on all three to onClickListener through
 * DebouncingOnClickListener. The clicked views are also kept here so unbind can remove their
 * listeners. After that, unbind clears every reference and cannot run twice.
 */
package com.yq.chain.customerfee.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class CustomerFeeListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerFeeListActivity target;

  private View tvDateView;
  private View tvEndDateView;
  private View tvYwyView;

  @UiThread
  public CustomerFeeListActivity_ViewBinding(CustomerFeeListActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerFeeListActivity_ViewBinding(final CustomerFeeListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws when the id is absent; the quoted text names the field in that
    // error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClickListener'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywy, "field 'tv_ywy' and method 'onClickListener'");
    target.tv_ywy = Utils.castView(view, R.id.tv_ywy, "field 'tv_ywy'", TextView.class);
    tvYwyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerFeeListActivity target = this.target;
    // target is set to null below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvDate = null;
    target.tv_end_date = null;
    target.tv_ywy = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvYwyView.setOnClickListener(null);
    tvYwyView = null;

    // The parent is released last, after this class's own references are cleared.
    super.unbind();
  }
}
