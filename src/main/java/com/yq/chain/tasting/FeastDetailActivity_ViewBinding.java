/*
 * Finds the sixteen views that FeastDetailActivity displays and stores them in its fields, and
 * unbind clears them again. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set. None of these views gets a click listener, so unbind
 * only has to null the fields.
 */
package com.yq.chain.tasting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class FeastDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared first by unbind; null means the bindings are already
   * cleared.
   */
  private FeastDetailActivity target;

  public FeastDetailActivity_ViewBinding(FeastDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeastDetailActivity_ViewBinding(FeastDetailActivity target, View source) {
    // Base-class views are bound before this class's own.
    super(target, source);

    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the layout or the view is of another type.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_chck = Utils.findRequiredViewAsType(source, R.id.tv_chck, "field 'tv_chck'", TextView.class);
    target.tv_dealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tv_dealer'", TextView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    target.tv_dd = Utils.findRequiredViewAsType(source, R.id.tv_dd, "field 'tv_dd'", TextView.class);
    target.tv_lxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tv_lxr'", TextView.class);
    target.tv_lxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tv_lxdh'", TextView.class);
    target.tv_jsr = Utils.findRequiredViewAsType(source, R.id.tv_jsr, "field 'tv_jsr'", TextView.class);
    target.tv_lxdh1 = Utils.findRequiredViewAsType(source, R.id.tv_lxdh1, "field 'tv_lxdh1'", TextView.class);
    target.tv_xjfy = Utils.findRequiredViewAsType(source, R.id.tv_xjfy, "field 'tv_xjfy'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.feeProduct_recyclerview = Utils.findRequiredViewAsType(source, R.id.fee_product_recyclerview, "field 'feeProduct_recyclerview'", RecyclerView.class);
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    target.productRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'productRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second call throws, because this.target is cleared before the fields are nulled.
    FeastDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_chck = null;
    target.tv_dealer = null;
    target.tv_store = null;
    target.tv_dw = null;
    target.tv_bz = null;
    target.tv_dd = null;
    target.tv_lxr = null;
    target.tv_lxdh = null;
    target.tv_jsr = null;
    target.tv_lxdh1 = null;
    target.tv_xjfy = null;
    target.scrollView = null;
    target.feeProduct_recyclerview = null;
    target.photoRecyclerview = null;
    target.productRecyclerview = null;

    // Base bindings are released last, the reverse of the constructor.
    super.unbind();
  }
}
