/*
 * Binds the list activity's recycler view, search box and two date views, and routes clicks on
 * both date views to onClickListener. The clicks go through ButterKnife's debouncing listener,
 * which drops a second click that arrives in quick succession. The date views are also kept in
 * fields of their own so unbind can detach their click listeners.
 */
package com.yq.chain.mileage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class MileageReportListActiivity_ViewBinding extends BaseActivity_ViewBinding {
  private MileageReportListActiivity target;

  /**
   * Kept only so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View tvDateView;

  private View tvEndDateView;

  @UiThread
  public MileageReportListActiivity_ViewBinding(MileageReportListActiivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MileageReportListActiivity_ViewBinding(final MileageReportListActiivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // Both date views share one handler; onClickListener tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClickListener'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MileageReportListActiivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etSeach = null;
    target.tvDate = null;
    target.tv_end_date = null;

    // Detaching the listeners drops their captured reference to the activity, so a late click
    // cannot reach a view whose fields are already null.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;

    super.unbind();
  }
}
