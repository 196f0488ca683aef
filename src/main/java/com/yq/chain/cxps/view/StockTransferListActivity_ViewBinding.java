/*
 * Connects StockTransferListActivity's fields to views in its layout and sends taps on the two
 * date labels to its onClickListener. unbind reverses this: it nulls the fields, removes the click
 * listeners and clears its link to the activity.
 */
package com.yq.chain.cxps.view;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class StockTransferListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StockTransferListActivity target;

  /**
   * Kept so unbind can remove the click listener from the begin-date view; the next field does the
   * same for the end-date view.
   */
  private View view2131297085;

  private View view2131297121;

  public StockTransferListActivity_ViewBinding(StockTransferListActivity target) {
    // The one-argument form uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public StockTransferListActivity_ViewBinding(final StockTransferListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required view that is missing from the layout makes the lookup throw instead of leaving
    // the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    view2131297085 = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a double
    // tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    // Both date views call the same onClickListener, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClickListener'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StockTransferListActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tlTab = null;
    target.tvDate = null;
    target.tv_end_date = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;

    // Base bindings are cleared only after this class's own fields.
    super.unbind();
  }
}
