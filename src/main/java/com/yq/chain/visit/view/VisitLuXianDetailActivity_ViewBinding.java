/*
 * Butter Knife binding for the route detail screen. The constructor looks up each required view in
 * the source view and assigns it to the activity's fields. It also routes ll_add_zd clicks to
 * onClickListener through a debouncing listener. unbind reverses this by nulling the fields and
 * removing the click listener, and it may run only once.
 */
package com.yq.chain.visit.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;
import com.yq.chain.ui.MapContainer;

public class VisitLuXianDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    private VisitLuXianDetailActivity target;

    private View llAddZdView;

    @UiThread
    public VisitLuXianDetailActivity_ViewBinding(VisitLuXianDetailActivity target) {
        // The single-argument form uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitLuXianDetailActivity_ViewBinding(final VisitLuXianDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted
        // description names the field in that error message.
        target.tv_lx_name = Utils.findRequiredViewAsType(source, R.id.tv_lx_name, "field 'tv_lx_name'", TextView.class);
        target.tv_bfsx = Utils.findRequiredViewAsType(source, R.id.tv_bfsx, "field 'tv_bfsx'", TextView.class);
        target.tv_gsbm = Utils.findRequiredViewAsType(source, R.id.tv_gsbm, "field 'tv_gsbm'", TextView.class);
        target.tv_syr = Utils.findRequiredViewAsType(source, R.id.tv_syr, "field 'tv_syr'", TextView.class);
        target.tv_khlb = Utils.findRequiredViewAsType(source, R.id.tv_khlb, "field 'tv_khlb'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'mRecyclerView1'", RecyclerView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);

        View view;
        // The view is kept in a field so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.ll_add_zd, "method 'onClickListener'");
        llAddZdView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VisitLuXianDetailActivity target = this.target;
        // A second unbind call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_lx_name = null;
        target.tv_bfsx = null;
        target.tv_gsbm = null;
        target.tv_syr = null;
        target.tv_khlb = null;
        target.scrollView = null;
        target.mapContainer = null;
        target.mRecyclerView = null;
        target.mRecyclerView1 = null;
        target.mapView = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        llAddZdView.setOnClickListener(null);
        llAddZdView = null;

        // super.unbind runs last, so the base class can clear the fields it bound.
        super.unbind();
    }

}
