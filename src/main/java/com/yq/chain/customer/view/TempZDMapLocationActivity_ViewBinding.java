/*
 * Connects the activity's mapView field to the R.id.map view in its layout and clears it on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.yq.chain.customer.view;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TempZDMapLocationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TempZDMapLocationActivity target;

  public TempZDMapLocationActivity_ViewBinding(TempZDMapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempZDMapLocationActivity_ViewBinding(TempZDMapLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    TempZDMapLocationActivity target = this.target;
    if (target == null) {
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mapView = null;

    super.unbind();
  }
}
