/*
 * Generated view binding. It finds the recycler view and map view in the given root and assigns
 * them to the activity's fields after the base binding runs, and unbind clears them again.
 */
package com.yq.chain.report.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class VisitReportDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VisitReportDetailActivity target;

    @UiThread
    public VisitReportDetailActivity_ViewBinding(VisitReportDetailActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitReportDetailActivity_ViewBinding(VisitReportDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if an id is missing or the view has another type, so the
        // layout must provide both views.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    }

    @Override
    public void unbind() {
        VisitReportDetailActivity target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mapView = null;

        super.unbind();
    }
}
