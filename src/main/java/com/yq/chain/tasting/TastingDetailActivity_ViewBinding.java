/*
 * Attaches the twelve view fields of TastingDetailActivity, nine text views and three recycler
 * views, by looking up each id under a root view, and clears them again in unbind. The
 * one-argument constructor uses the window's decor view as the root. Each lookup is required and
 * typed: if an id is missing or the view has another type, construction fails, and the quoted
 * field name is used in the error.
 */
package com.yq.chain.tasting;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TastingDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
   private TastingDetailActivity target;

   @UiThread
   public TastingDetailActivity_ViewBinding(TastingDetailActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public TastingDetailActivity_ViewBinding(TastingDetailActivity target, View source) {
      // The superclass is given the same target and root, so it can bind whatever BaseActivity
      // declares before this class binds its own fields.
      super(target, source);
      this.target = target;
      target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.tv_dealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tv_dealer'", TextView.class);
      target.tv_chck = Utils.findRequiredViewAsType(source, R.id.tv_chck, "field 'tv_chck'", TextView.class);
      target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
      target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
      target.tv_dd = Utils.findRequiredViewAsType(source, R.id.tv_dd, "field 'tv_dd'", TextView.class);
      target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
      target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
      target.customRecyclerview = Utils.findRequiredViewAsType(source, R.id.custom_recyclerview, "field 'customRecyclerview'", RecyclerView.class);
      target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
      target.productRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'productRecyclerview'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      // A second call throws, because target is set to null on the first. After that, every field
      // is reset to null before the superclass clears its own bindings.
      TastingDetailActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      target.tv_name = null;
      target.tv_time = null;
      target.tv_dealer = null;
      target.tv_chck = null;
      target.tv_store = null;
      target.tv_status = null;
      target.tv_dd = null;
      target.tv_dw = null;
      target.tv_bz = null;
      target.customRecyclerview = null;
      target.photoRecyclerview = null;
      target.productRecyclerview = null;
      super.unbind();
   }
}
