/*
 * Connects StockTakingListActivity to its layout. The constructor looks up each annotated view
 * under a root view, stores it in the activity's fields, and routes clicks on the two date fields
 * and the warehouse field to onClickListener. unbind reverses this by clearing the fields and
 * listeners, and may run only once per binding.
 */
package com.yq.chain.cxps.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class StockTakingListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StockTakingListActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View tvDateView;
  private View tvCkView;
  private View tvEndDateView;

  @UiThread
  public StockTakingListActivity_ViewBinding(StockTakingListActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockTakingListActivity_ViewBinding(final StockTakingListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups fail with an error naming the field if the layout lacks the id or the view
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // Debouncing drops rapid repeat taps, so one quick burst of taps opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tvCk' and method 'onClickListener'");
    target.tvCk = Utils.castView(view, R.id.tv_ck, "field 'tvCk'", TextView.class);
    tvCkView = view;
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
    target.rb_qb = Utils.findRequiredViewAsType(source, R.id.rb_qb, "field 'rb_qb'", RadioButton.class);
    target.rb_pdz = Utils.findRequiredViewAsType(source, R.id.rb_pdz, "field 'rb_pdz'", RadioButton.class);
    target.rb_pdwc = Utils.findRequiredViewAsType(source, R.id.rb_pdwc, "field 'rb_pdwc'", RadioButton.class);
    target.status_group = Utils.findRequiredViewAsType(source, R.id.status_group, "field 'status_group'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    StockTakingListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvDate = null;
    target.tvCk = null;
    target.tv_end_date = null;
    target.rb_qb = null;
    target.rb_pdz = null;
    target.rb_pdwc = null;
    target.status_group = null;

    // Listeners are detached so these views no longer hold the activity through them.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvCkView.setOnClickListener(null);
    tvCkView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;

    super.unbind();
  }
}
