/*
 * Connects the fragment to its inflated layout. The three filter labels are looked up and given
 * click listeners that forward to onClickListener, and the progress bars and list are looked up
 * and assigned. unbind undoes this by clearing the fragment's fields and listeners, and it may run
 * only once.
 */
package com.yq.chain.report.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;
import com.yq.chain.ui.RoundProgressBar;

public class CustomerStatisticsStoreGradeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CustomerStatisticsStoreGradeFragment target;

  /**
   * Each clickable view is kept in a field so unbind can remove its listener.
   */
  private View view2131297256;

  private View view2131297105;

  private View view2131297139;

  public CustomerStatisticsStoreGradeFragment_ViewBinding(
      final CustomerStatisticsStoreGradeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view produces an error
    // that points at them.
    view = Utils.findRequiredView(source, R.id.tv_qd, "field 'tv_qd' and method 'onClickListener'");
    target.tv_qd = Utils.castView(view, R.id.tv_qd, "field 'tv_qd'", TextView.class);
    view2131297256 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap cannot
    // open a picker or activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dj, "field 'tv_dj' and method 'onClickListener'");
    target.tv_dj = Utils.castView(view, R.id.tv_dj, "field 'tv_dj'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gjr, "field 'tv_gjr' and method 'onClickListener'");
    target.tv_gjr = Utils.castView(view, R.id.tv_gjr, "field 'tv_gjr'", TextView.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", RoundProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", RoundProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerStatisticsStoreGradeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_qd = null;
    target.tv_dj = null;
    target.tv_gjr = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.mRecyclerView = null;

    // Removing the listeners means the views no longer reach the fragment through the click
    // callbacks.
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
