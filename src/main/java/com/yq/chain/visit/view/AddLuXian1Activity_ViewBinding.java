/*
 * Binds the activity's views by id: each required view is looked up under the given root and
 * stored in the activity's fields, and the tv_zdbfsj and tv_tjkh views get listeners that forward
 * clicks to onClickListener. unbind undoes this by nulling the fields and listeners, and it may
 * run only once.
 */
package com.yq.chain.visit.view;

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

public class AddLuXian1Activity_ViewBinding extends BaseActivity_ViewBinding {
  private AddLuXian1Activity target;

  private View zdbfsjView;
  private View tjkhView;

  public AddLuXian1Activity_ViewBinding(AddLuXian1Activity target) {
    // Without a root view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AddLuXian1Activity_ViewBinding(final AddLuXian1Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a layout that drops one of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_zdbfsj, "field 'tvZdbfsj' and method 'onClickListener'");
    target.tvZdbfsj = Utils.castView(view, R.id.tv_zdbfsj, "field 'tvZdbfsj'", TextView.class);
    zdbfsjView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvKhlb = Utils.findRequiredViewAsType(source, R.id.tv_khlb, "field 'tvKhlb'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    view = Utils.findRequiredView(source, R.id.tv_tjkh, "method 'onClickListener'");
    tjkhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddLuXian1Activity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZdbfsj = null;
    target.tvKhlb = null;
    target.mRecyclerView = null;
    target.mapView = null;
    target.scrollView = null;
    target.mapContainer = null;

    // Removing the listeners stops the views from keeping references to the activity.
    zdbfsjView.setOnClickListener(null);
    zdbfsjView = null;
    tjkhView.setOnClickListener(null);
    tjkhView = null;

    // The base class unbinds its own views last.
    super.unbind();
  }
}
