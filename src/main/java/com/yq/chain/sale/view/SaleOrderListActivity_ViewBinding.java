/*
 * Connects SaleOrderListActivity's view fields to the views in its layout by resource id, and
 * sends clicks on the start-date, end-date and salesperson text views to the activity's
 * onClickListener. The clickable views are kept in fields so that unbind can remove their
 * listeners and then clear every field it set.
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

public class SaleOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SaleOrderListActivity target;

  /**
   * The three fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131297085;

  private View view2131297424;

  private View view2131297121;

  public SaleOrderListActivity_ViewBinding(SaleOrderListActivity target) {
    // Uses the window's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public SaleOrderListActivity_ViewBinding(final SaleOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131297085 = view;
    // DebouncingOnClickListener drops a rapid second click, so one tap cannot open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClickListener'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywy, "field 'tv_ywy' and method 'onClickListener'");
    target.tv_ywy = Utils.castView(view, R.id.tv_ywy, "field 'tv_ywy'", TextView.class);
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    SaleOrderListActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tlTab = null;
    target.tvDate = null;
    target.tv_end_date = null;
    target.tv_ywy = null;

    // Removing the listeners stops these views from keeping references back to the activity.
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;

    super.unbind();
  }
}
