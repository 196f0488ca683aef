/*
 * Connects VisitHistoryActivity's view fields and click handling to a view tree. The constructor
 * looks up the recycler and the three filter texts by id, casts them to their field types, and
 * routes clicks on the three texts to onClickListener through DebouncingOnClickListener. The
 * one-argument constructor uses the window's decor view as the root for these lookups. unbind
 * clears the fields, detaches the listeners and may run only once.
 */
package com.yq.chain.visit.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class VisitHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, where it also serves as the flag that the bindings are already cleared.
   */
  private VisitHistoryActivity target;

  /**
   * Each click view is kept so that unbind can detach its listener.
   */
  private View viewTvDate;

  private View viewTvEndDate;

  private View viewTvPer;

  public VisitHistoryActivity_ViewBinding(VisitHistoryActivity target) {
    // Uses the whole window's view tree, so the ids are searched across the activity's full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public VisitHistoryActivity_ViewBinding(final VisitHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // any of these views cannot be bound.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClickListener'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    viewTvEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_per, "field 'tv_per' and method 'onClickListener'");
    target.tv_per = Utils.castView(view, R.id.tv_per, "field 'tv_per'", TextView.class);
    viewTvPer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    VisitHistoryActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvDate = null;
    target.tv_end_date = null;
    target.tv_per = null;

    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvEndDate.setOnClickListener(null);
    viewTvEndDate = null;
    viewTvPer.setOnClickListener(null);
    viewTvPer = null;

    // Runs after this class's own fields are cleared, so the base-class bindings are released
    // last.
    super.unbind();
  }
}
