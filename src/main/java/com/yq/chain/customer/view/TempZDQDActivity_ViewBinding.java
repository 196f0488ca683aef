/*
 * Butter Knife binding for TempZDQDActivity: it looks up the required map view in the activity's
 * window and assigns it to the activity on construction, then clears it on unbind before handing
 * the rest to the base binding.
 */
package com.yq.chain.customer.view;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TempZDQDActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TempZDQDActivity target;

  public TempZDQDActivity_ViewBinding(TempZDQDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempZDQDActivity_ViewBinding(TempZDQDActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field \'mapView\'", MapView.class);
  }

  @Override
  public void unbind() {
    TempZDQDActivity target = this.target;
    // Unbind may run only once: the first call nulls the stored target, so a second call finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    super.unbind();
  }
}
