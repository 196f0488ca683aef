/*
 * Binds views of the sign-out layout into SignOutActivity's fields and routes clicks on the
 * sign-out button, the photo image and the re-locate text to its onClickListener, through
 * listeners that ignore rapid repeat taps. The two-argument constructor does the lookups and fails
 * if a required view is absent. unbind reverses this once, clearing the fields and click listeners
 * before the base class unbinds.
 */
package com.yq.chain.attendance.view;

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

public class SignOutActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected and
   * rejected.
   */
  private SignOutActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View btnQdClick;
  private View ivZxjClick;
  private View tvWtClick;

  /**
   * Binds against the activity's whole window decor view.
   */
  public SignOutActivity_ViewBinding(SignOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignOutActivity_ViewBinding(final SignOutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_qd, "field 'btnQd' and method 'onClickListener'");
    target.btnQd = Utils.castView(view, R.id.btn_qd, "field 'btnQd'", Button.class);
    btnQdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zxj, "field 'ivZxj' and method 'onClickListener'");
    target.ivZxj = Utils.castView(view, R.id.iv_zxj, "field 'ivZxj'", ImageView.class);
    ivZxjClick = view;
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
    // The re-locate text is not stored in a field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_wt, "method 'onClickListener'");
    tvWtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.btnQd = null;
    target.ivZxj = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvDate = null;
    target.edBz = null;

    btnQdClick.setOnClickListener(null);
    btnQdClick = null;
    ivZxjClick.setOnClickListener(null);
    ivZxjClick = null;
    tvWtClick.setOnClickListener(null);
    tvWtClick = null;

    super.unbind();
  }
}
