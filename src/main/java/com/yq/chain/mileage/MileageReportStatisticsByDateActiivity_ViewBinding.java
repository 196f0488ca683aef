/*
 * Connects the activity's fields to its layout views and routes clicks on both date fields to its
 * onClickListener method. The constructor finds each view by id in the given source, which
 * defaults to the window's decor view. unbind later detaches the listeners and clears the fields.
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

public class MileageReportStatisticsByDateActiivity_ViewBinding extends BaseActivity_ViewBinding {
  private MileageReportStatisticsByDateActiivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View tvDateView;

  private View tvEndDateView;

  @UiThread
  public MileageReportStatisticsByDateActiivity_ViewBinding(
      MileageReportStatisticsByDateActiivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MileageReportStatisticsByDateActiivity_ViewBinding(
      final MileageReportStatisticsByDateActiivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing from the layout, so a mismatch fails
    // at bind time rather than on first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // A DebouncingOnClickListener drops a rapid repeat tap, so a double tap does not open two date
    // pickers.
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
  }

  @Override
  public void unbind() {
    MileageReportStatisticsByDateActiivity target = this.target;
    // Calling unbind twice throws. The target is nulled first so that a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etSeach = null;
    target.tvDate = null;
    target.tv_end_date = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;

    super.unbind();
  }
}
