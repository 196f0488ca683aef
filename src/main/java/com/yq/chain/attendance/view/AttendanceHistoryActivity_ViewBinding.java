/*
 * Binds the history activity's RecyclerView field by resource id and clears it again on unbind, on
 * top of the base activity binding.
 */
package com.yq.chain.attendance.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class AttendanceHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttendanceHistoryActivity target;

  public AttendanceHistoryActivity_ViewBinding(AttendanceHistoryActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceHistoryActivity_ViewBinding(AttendanceHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AttendanceHistoryActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
