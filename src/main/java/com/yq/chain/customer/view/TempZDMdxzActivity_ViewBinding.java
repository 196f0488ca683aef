/*
 * Binds TempZDMdxzActivity's views with ButterKnife: the constructor finds each view by id under
 * the root, stores it in the activity's field, and gives the four clickable views a
 * DebouncingOnClickListener that forwards to onClickListener. It keeps those four views so unbind
 * can detach their listeners. unbind then clears the activity's fields and hands over to the base
 * binding. A view missing from the layout makes the findRequired calls throw during construction.
 */
package com.yq.chain.customer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TempZDMdxzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TempZDMdxzActivity target;

  private View viewEtSppp;

  private View viewEtCllx;

  private View viewIvZxj;

  private View viewLlTjsp;

  /**
   * Uses the window's decor view as the root for finding views.
   */
  public TempZDMdxzActivity_ViewBinding(TempZDMdxzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempZDMdxzActivity_ViewBinding(final TempZDMdxzActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPzsl = Utils.findRequiredViewAsType(source, R.id.et_pzsl, "field 'etPzsl'", EditText.class);
    target.etHjsl = Utils.findRequiredViewAsType(source, R.id.et_hjsl, "field 'etHjsl'", EditText.class);
    target.etLqsl = Utils.findRequiredViewAsType(source, R.id.et_lqsl, "field 'etLqsl'", EditText.class);
    target.etDtsl = Utils.findRequiredViewAsType(source, R.id.et_dtsl, "field 'etDtsl'", EditText.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'etBz'", EditText.class);
    // The brand view is both a field and a click source, so it is stored in viewEtSppp for unbind.
    view = Utils.findRequiredView(source, R.id.et_sppp, "field 'tvSppp' and method 'onClickListener'");
    target.tvSppp = Utils.castView(view, R.id.et_sppp, "field 'tvSppp'", TextView.class);
    viewEtSppp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_cllx, "field 'tvCllx' and method 'onClickListener'");
    target.tvCllx = Utils.castView(view, R.id.et_cllx, "field 'tvCllx'", TextView.class);
    viewEtCllx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zxj, "field 'ivZxj' and method 'onClickListener'");
    target.ivZxj = Utils.castView(view, R.id.iv_zxj, "field 'ivZxj'", ImageView.class);
    viewIvZxj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.goodsRecyclerview = Utils.findRequiredViewAsType(source, R.id.good_recyclerview, "field 'goodsRecyclerview'", RecyclerView.class);
    // ll_tjsp only has a click handler and no field, so just its listener is attached.
    view = Utils.findRequiredView(source, R.id.ll_tjsp, "method 'onClickListener'");
    viewLlTjsp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  /**
   * Clears the target first, then the fields, then the click listeners, and finally the base class
   * bindings.
   */
  @Override
  public void unbind() {
    TempZDMdxzActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPzsl = null;
    target.etHjsl = null;
    target.etLqsl = null;
    target.etDtsl = null;
    target.etBz = null;
    target.tvSppp = null;
    target.tvCllx = null;
    target.ivZxj = null;
    target.recyclerView = null;
    target.goodsRecyclerview = null;

    viewEtSppp.setOnClickListener(null);
    viewEtSppp = null;
    viewEtCllx.setOnClickListener(null);
    viewEtCllx = null;
    viewIvZxj.setOnClickListener(null);
    viewIvZxj = null;
    viewLlTjsp.setOnClickListener(null);
    viewLlTjsp = null;

    super.unbind();
  }
}
