/*
 * Connects the detail activity's recycler view and eleven text views to the views in its layout,
 * and releases them again on unbind. The one-argument constructor searches the activity window's
 * decor view. Every lookup is a required one, so a missing id or a view of the wrong type fails
 * during binding rather than on first use.
 */
package com.yq.chain.mileage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class MileageReportDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MileageReportDetailActivity target;

  @UiThread
  public MileageReportDetailActivity_ViewBinding(MileageReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MileageReportDetailActivity_ViewBinding(MileageReportDetailActivity target, View source) {
    // The base class binds its own views first, before this class fills the activity's fields.
    super(target, source);

    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.tv_cl = Utils.findRequiredViewAsType(source, R.id.tv_cl, "field 'tv_cl'", TextView.class);
    target.tv_cp = Utils.findRequiredViewAsType(source, R.id.tv_cp, "field 'tv_cp'", TextView.class);
    target.tv_sbr = Utils.findRequiredViewAsType(source, R.id.tv_sbr, "field 'tv_sbr'", TextView.class);
    target.tv_sbsj = Utils.findRequiredViewAsType(source, R.id.tv_sbsj, "field 'tv_sbsj'", TextView.class);
    target.tv_sblc = Utils.findRequiredViewAsType(source, R.id.tv_sblc, "field 'tv_sblc'", TextView.class);
    target.tv_zc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tv_zc'", TextView.class);
    target.tv_kh = Utils.findRequiredViewAsType(source, R.id.tv_kh, "field 'tv_kh'", TextView.class);
    target.tv_khlx = Utils.findRequiredViewAsType(source, R.id.tv_khlx, "field 'tv_khlx'", TextView.class);
    target.tv_wz = Utils.findRequiredViewAsType(source, R.id.tv_wz, "field 'tv_wz'", TextView.class);
    target.tv_jl = Utils.findRequiredViewAsType(source, R.id.tv_jl, "field 'tv_jl'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
  }

  @Override
  public void unbind() {
    MileageReportDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call ends here with an exception instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null means any later access from the activity, such as a late network
    // callback touching tv_cl, throws a NullPointerException.
    target.mRecyclerview = null;
    target.tv_cl = null;
    target.tv_cp = null;
    target.tv_sbr = null;
    target.tv_sbsj = null;
    target.tv_sblc = null;
    target.tv_zc = null;
    target.tv_kh = null;
    target.tv_khlx = null;
    target.tv_wz = null;
    target.tv_jl = null;
    target.tv_bz = null;

    // The base bindings are released only after this class has cleared its own fields.
    super.unbind();
  }
}
