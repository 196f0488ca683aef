/*
 * Connects the fragment to its inflated layout. The constructor looks up each view by id, casts it
 * and stores it in the fragment's fields. It also routes clicks on the three filter labels through
 * DebouncingOnClickListener into onClickListener. The clicked views are kept here so that unbind
 * can detach their listeners and null every bound field, after which this binding cannot be
 * unbound again.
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

public class CustomerStatisticsStoreTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private CustomerStatisticsStoreTypeFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewTvQd;

  private View viewTvDj;

  private View viewTvGjr;

  public CustomerStatisticsStoreTypeFragment_ViewBinding(
      final CustomerStatisticsStoreTypeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_qd, "field 'tv_qd' and method 'onClickListener'");
    target.tv_qd = Utils.castView(view, R.id.tv_qd, "field 'tv_qd'", TextView.class);
    viewTvQd = view;
    // The debouncing wrapper filters out rapid repeated clicks before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dj, "field 'tv_dj' and method 'onClickListener'");
    target.tv_dj = Utils.castView(view, R.id.tv_dj, "field 'tv_dj'", TextView.class);
    viewTvDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gjr, "field 'tv_gjr' and method 'onClickListener'");
    target.tv_gjr = Utils.castView(view, R.id.tv_gjr, "field 'tv_gjr'", TextView.class);
    viewTvGjr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", RoundProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", RoundProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerStatisticsStoreTypeFragment target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_qd = null;
    target.tv_dj = null;
    target.tv_gjr = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.mRecyclerView = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous click handlers.
    viewTvQd.setOnClickListener(null);
    viewTvQd = null;
    viewTvDj.setOnClickListener(null);
    viewTvDj = null;
    viewTvGjr.setOnClickListener(null);
    viewTvGjr = null;

    // The superclass bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
