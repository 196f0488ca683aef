/*
 * Butter Knife binding that finds the activity's list and tab views after the base class's
 * bindings and clears them again on unbind.
 */
package com.yq.chain.report.view;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class VisitReportByDateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VisitReportByDateActivity target;

  public VisitReportByDateActivity_ViewBinding(VisitReportByDateActivity target) {
    // With no explicit root view, the views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VisitReportByDateActivity_ViewBinding(VisitReportByDateActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    VisitReportByDateActivity target = this.target;
    // A second unbind fails fast: target is nulled just below, so this check trips on any repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mRecyclerView = null;
    target.tlTab = null;

    // The activity's own fields are cleared before the base class releases its bindings.
    super.unbind();
  }
}
