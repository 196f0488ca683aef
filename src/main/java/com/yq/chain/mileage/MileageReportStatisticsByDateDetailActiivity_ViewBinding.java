/*
 * Looks up the list and map views in the activity's layout, stores them in its package-private
 * fields, and clears them again on unbind. The one-argument constructor binds against the window's
 * decor view.
 */
package com.yq.chain.mileage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class MileageReportStatisticsByDateDetailActiivity_ViewBinding extends BaseActivity_ViewBinding {
  private MileageReportStatisticsByDateDetailActiivity target;

  public MileageReportStatisticsByDateDetailActiivity_ViewBinding(MileageReportStatisticsByDateDetailActiivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MileageReportStatisticsByDateDetailActiivity_ViewBinding(MileageReportStatisticsByDateDetailActiivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails, naming the field, when the id is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MileageReportStatisticsByDateDetailActiivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mapView = null;

    super.unbind();
  }
}
