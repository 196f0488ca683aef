/*
 * Connects the detail activity's view fields to the views in its layout and releases them again.
 * The one-argument constructor binds against the window's decor view. The two-argument constructor
 * lets the base binding run first, then looks up each required view by id and assigns it to the
 * matching field. unbind nulls those fields before handing over to the base unbind.
 */
package com.yq.chain.tasting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class WorkReportsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterwards.
   */
  private WorkReportsDetailActivity target;

  public WorkReportsDetailActivity_ViewBinding(WorkReportsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkReportsDetailActivity_ViewBinding(WorkReportsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has another type, and the quoted field name appears in that error.
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_ywc = Utils.findRequiredViewAsType(source, R.id.tv_ywc, "field 'tv_ywc'", TextView.class);
    target.tv_wwc = Utils.findRequiredViewAsType(source, R.id.tv_wwc, "field 'tv_wwc'", TextView.class);
    target.tv_xxt = Utils.findRequiredViewAsType(source, R.id.tv_xxt, "field 'tv_xxt'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkReportsDetailActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRecyclerview = null;
    target.scrollView = null;
    target.tv_topic = null;
    target.tv_type = null;
    target.tv_ywc = null;
    target.tv_wwc = null;
    target.tv_xxt = null;
    target.tv_bz = null;

    // The subclass's own fields are released first, and the base binding is unbound last, which
    // reverses the order used in the constructor.
    super.unbind();
  }
}
