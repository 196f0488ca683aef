/*
 * Attaches GoodsSystemDrActivity to its layout by looking up the required list view into the
 * activity's field, on top of the base binding. unbind clears that field and throws if it is
 * called a second time.
 */
package com.yq.chain.product.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class GoodsSystemDrActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsSystemDrActivity target;

  @UiThread
  public GoodsSystemDrActivity_ViewBinding(GoodsSystemDrActivity target) {
    // Searches from the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSystemDrActivity_ViewBinding(GoodsSystemDrActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsSystemDrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
