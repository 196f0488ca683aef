/*
 * Connects CustomerStatisticsAreaFragment to its layout: the constructor finds each required view
 * by id, stores it in the fragment's fields, and hooks the three filter labels so that clicks
 * reach onClickListener. Each label is also kept in its own field so that unbind can detach its
 * listener. unbind clears the fragment fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.yq.chain.report.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;
import com.yq.chain.ui.RoundProgressBar;

public class CustomerStatisticsAreaFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CustomerStatisticsAreaFragment target;

  /**
   * Label views held only so that unbind can remove their click listeners; this one is tv_qd,
   * followed by tv_dj and tv_gjr.
   */
  private View view2131297256;

  private View view2131297105;

  private View view2131297139;

  @UiThread
  public CustomerStatisticsAreaFragment_ViewBinding(final CustomerStatisticsAreaFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_qd, "field 'tv_qd' and method 'onClickListener'");
    target.tv_qd = Utils.castView(view, R.id.tv_qd, "field 'tv_qd'", TextView.class);
    view2131297256 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, then hands the view
    // to onClickListener, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dj, "field 'tv_dj' and method 'onClickListener'");
    target.tv_dj = Utils.castView(view, R.id.tv_dj, "field 'tv_dj'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gjr, "field 'tv_gjr' and method 'onClickListener'");
    target.tv_gjr = Utils.castView(view, R.id.tv_gjr, "field 'tv_gjr'", TextView.class);
    view2131297139 = view;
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
    CustomerStatisticsAreaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_qd = null;
    target.tv_dj = null;
    target.tv_gjr = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.mRecyclerView = null;

    // Listeners are removed so that the detached label views no longer call into the fragment.
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;

    // Base class unbinding runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
