/*
 * Connects WorkReportsAddActivity's views through ButterKnife helpers: the constructor finds the
 * grid, the type label and four text boxes under a root view and stores them in the activity's
 * fields. It also routes type-label clicks to onClickListener through a debouncing listener.
 * unbind clears those fields and the click listener, and a second call throws.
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

public class WorkReportsAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkReportsAddActivity target;

  private View tvStatusView;

  public WorkReportsAddActivity_ViewBinding(WorkReportsAddActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public WorkReportsAddActivity_ViewBinding(final WorkReportsAddActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClickListener'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.et_ywc = Utils.findRequiredViewAsType(source, R.id.et_ywc, "field 'et_ywc'", EditText.class);
    target.et_wwc = Utils.findRequiredViewAsType(source, R.id.et_wwc, "field 'et_wwc'", EditText.class);
    target.et_xxt = Utils.findRequiredViewAsType(source, R.id.et_xxt, "field 'et_xxt'", EditText.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
  }

  @Override
  public void unbind() {
    WorkReportsAddActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRecyclerview = null;
    target.tv_status = null;
    target.et_ywc = null;
    target.et_wwc = null;
    target.et_xxt = null;
    target.et_bz = null;

    // Removing the listener drops the view's reference back to the activity.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;

    super.unbind();
  }
}
