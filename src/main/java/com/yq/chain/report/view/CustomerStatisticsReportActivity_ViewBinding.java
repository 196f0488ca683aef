/*
 * Binds the activity's spinner field to the view with id spinner, using the window's decor view as
 * the search root when no source view is given. unbind clears the field once and throws
 * IllegalStateException on a repeated call.
 */
package com.yq.chain.report.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class CustomerStatisticsReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerStatisticsReportActivity target;

  @UiThread
  public CustomerStatisticsReportActivity_ViewBinding(CustomerStatisticsReportActivity target) {
    // Searching from the decor view covers the whole window, so the spinner can sit anywhere in
    // the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerStatisticsReportActivity_ViewBinding(CustomerStatisticsReportActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    CustomerStatisticsReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;

    super.unbind();
  }
}
