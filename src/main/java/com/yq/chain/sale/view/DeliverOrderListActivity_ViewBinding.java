/*
 * Connects DeliverOrderListActivity to its layout: it looks up required views in the source view,
 * stores them in the activity's fields, and attaches debounced click listeners to the three text
 * fields, all forwarding to onClickListener. The views that carry listeners are kept in fields so
 * unbind can detach them, null the activity fields and then hand over to the base binding. A
 * second unbind throws IllegalStateException.
 */
package com.yq.chain.sale.view;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class DeliverOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeliverOrderListActivity target;

  private View tvDateView;

  private View tvEndDateView;

  private View tvYwyView;

  @UiThread
  public DeliverOrderListActivity_ViewBinding(DeliverOrderListActivity target) {
    // Without an explicit source view, the window's decor view is searched, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverOrderListActivity_ViewBinding(final DeliverOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing or wrongly typed view makes the lookup fail, with the quoted field name in the
    // error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    View view;
    // The same view is bound as a field and as a click source; the handler passes the clicked view
    // on, so onClickListener can branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClickListener'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywy, "field 'tv_ywy' and method 'onClickListener'");
    target.tv_ywy = Utils.castView(view, R.id.tv_ywy, "field 'tv_ywy'", TextView.class);
    tvYwyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliverOrderListActivity target = this.target;
    // A null target marks an earlier unbind, so a repeated call is rejected instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tlTab = null;
    target.tvDate = null;
    target.tv_end_date = null;
    target.tv_ywy = null;

    // Removing the listeners drops the anonymous handlers that capture target, so the views no
    // longer reference the activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvYwyView.setOnClickListener(null);
    tvYwyView = null;

    super.unbind();
  }
}
