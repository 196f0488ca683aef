/*
 * Connects AttendanceActivity's annotated fields to views in the layout and routes clicks on the
 * photo image, the submit button and the tv_wt view to onClickListener. Each click goes through
 * DebouncingOnClickListener, which ignores clicks arriving in quick succession, so a double tap on
 * submit does not send twice. The three clickable views are kept in fields so that unbind can
 * detach their listeners after nulling the activity's fields.
 */
package com.yq.chain.attendance.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class AttendanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttendanceActivity target;

  private View viewIvZxj;

  private View viewBtnQd;

  private View viewTvWt;

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // Without an explicit source view, the ids are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    View view;
    // iv_zxj is looked up once and serves both as the ivZxj field and as a click source; a layout
    // without this id fails here with this description.
    view = Utils.findRequiredView(source, R.id.iv_zxj, "field 'ivZxj' and method 'onClickListener'");
    target.ivZxj = Utils.castView(view, R.id.iv_zxj, "field 'ivZxj'", ImageView.class);
    viewIvZxj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_qd, "field 'btn_qd' and method 'onClickListener'");
    target.btn_qd = Utils.castView(view, R.id.btn_qd, "field 'btn_qd'", Button.class);
    viewBtnQd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // tv_wt has no field in the activity, so only its click listener is kept.
    view = Utils.findRequiredView(source, R.id.tv_wt, "method 'onClickListener'");
    viewTvWt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ivZxj = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvDate = null;
    target.edBz = null;
    target.btn_qd = null;

    // Listeners are removed so the views no longer hold this binding's inner listener classes,
    // which reference the activity.
    viewIvZxj.setOnClickListener(null);
    viewIvZxj = null;
    viewBtnQd.setOnClickListener(null);
    viewBtnQd = null;
    viewTvWt.setOnClickListener(null);
    viewTvWt = null;

    super.unbind();
  }
}
