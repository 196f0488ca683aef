/*
 * Binds ChangeKqAddressActivity's map view from the layout and clears it on unbind; a second
 * unbind throws.
 */
package com.yq.chain.me.view;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class ChangeKqAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeKqAddressActivity target;

  public ChangeKqAddressActivity_ViewBinding(ChangeKqAddressActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeKqAddressActivity_ViewBinding(ChangeKqAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the map id is missing or the view found is not a MapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ChangeKqAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    super.unbind();
  }
}
