/*
 * Binds the date, department, employee, search and list views of TastingListActivity's layout to
 * the activity's fields. The four filter views also get click listeners that forward to the
 * activity's onClickListener(View). unbind clears the fields, removes the listeners and then calls
 * the base unbind; calling it twice throws.
 */
package com.yq.chain.tasting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TastingListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TastingListActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  private View tvDateView;
  private View tvEndDateView;
  private View tvBmView;
  private View tvYgView;

  public TastingListActivity_ViewBinding(TastingListActivity target) {
    // Uses the window's decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TastingListActivity_ViewBinding(final TastingListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing; the quoted text only
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // Debounced listeners drop quick repeat taps; all four forward the tapped view to the same
    // method, which tells them apart by id.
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
    view = Utils.findRequiredView(source, R.id.tv_bm, "field 'tv_bm' and method 'onClickListener'");
    target.tv_bm = Utils.castView(view, R.id.tv_bm, "field 'tv_bm'", TextView.class);
    tvBmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yg, "field 'tv_yg' and method 'onClickListener'");
    target.tv_yg = Utils.castView(view, R.id.tv_yg, "field 'tv_yg'", TextView.class);
    tvYgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The search box and the list are bound as fields only and get no click listener.
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy allows the field to be nulled first, so a second unbind hits the exception.
    TastingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tv_end_date = null;
    target.tv_bm = null;
    target.tv_yg = null;
    target.etSeach = null;
    target.mRecyclerView = null;

    // Detaching the listeners stops the views from holding listeners that point back at the
    // activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvBmView.setOnClickListener(null);
    tvBmView = null;
    tvYgView.setOnClickListener(null);
    tvYgView = null;

    super.unbind();
  }
}
