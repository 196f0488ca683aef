/*
 * Connects FeastEditActivity's fields to views in its layout and routes clicks from ten views to
 * the activity's single onClickListener, using ButterKnife helpers. The constructor does every
 * lookup and attaches every listener once. unbind reverses this: it nulls the activity fields,
 * detaches each stored listener and then hands off to the base binding. Each instance binds one
 * activity and can be unbound only once.
 */
package com.yq.chain.tasting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class FeastEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind, and its null state is how a repeated unbind call is detected.
   */
  private FeastEditActivity target;

  /**
   * These clickable views are stored so unbind can detach their listeners after the activity
   * fields are nulled. The last six have no activity field at all.
   */
  private View tvStatusView;
  private View tvChckView;
  private View tvDealerView;
  private View tvStoreView;
  private View tvSaveView;
  private View tvSubmitView;
  private View llAddGiftView;
  private View llAddProductView;
  private View tvAddProductView;
  private View ivDwView;

  public FeastEditActivity_ViewBinding(FeastEditActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public FeastEditActivity_ViewBinding(final FeastEditActivity target, View source) {
    // The base binding is built before any lookup in this class.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.feeProduct_recyclerview = Utils.findRequiredViewAsType(source, R.id.fee_product_recyclerview, "field 'feeProduct_recyclerview'", RecyclerView.class);
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    target.productRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'productRecyclerview'", RecyclerView.class);
    // A view that is both stored in a field and clickable is fetched once with findRequiredView,
    // cast with castView, and kept in a local so the listener can be attached to it.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClickListener'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    tvStatusView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap does not run
    // onClickListener twice. Every listener passes the clicked view, so the activity can tell the
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chck, "field 'tv_chck' and method 'onClickListener'");
    target.tv_chck = Utils.castView(view, R.id.tv_chck, "field 'tv_chck'", TextView.class);
    tvChckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dealer, "field 'tv_dealer' and method 'onClickListener'");
    target.tv_dealer = Utils.castView(view, R.id.tv_dealer, "field 'tv_dealer'", TextView.class);
    tvDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tv_store' and method 'onClickListener'");
    target.tv_store = Utils.castView(view, R.id.tv_store, "field 'tv_store'", TextView.class);
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // These are plain field bindings with no click handling: a text view, the edit fields, the
    // scroll view and two linear layouts.
    target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    target.et_dd = Utils.findRequiredViewAsType(source, R.id.et_dd, "field 'et_dd'", EditText.class);
    target.et_lxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'et_lxr'", EditText.class);
    target.et_lxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'et_lxdh'", EditText.class);
    target.et_jsr = Utils.findRequiredViewAsType(source, R.id.et_jsr, "field 'et_jsr'", EditText.class);
    target.et_lxdh1 = Utils.findRequiredViewAsType(source, R.id.et_lxdh1, "field 'et_lxdh1'", EditText.class);
    target.et_xjfy = Utils.findRequiredViewAsType(source, R.id.et_xjfy, "field 'et_xjfy'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ll_dealer = Utils.findRequiredViewAsType(source, R.id.ll_dealer, "field 'll_dealer'", LinearLayout.class);
    target.ll_chck = Utils.findRequiredViewAsType(source, R.id.ll_chck, "field 'll_chck'", LinearLayout.class);
    // From here on, views are bound only for their clicks, and the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickListener'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickListener'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_gift, "method 'onClickListener'");
    llAddGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_product, "method 'onClickListener'");
    llAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_product, "method 'onClickListener'");
    tvAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dw, "method 'onClickListener'");
    ivDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local so this.target can be nulled straight away; any later call then trips
    // the IllegalStateException check.
    FeastEditActivity target = this.target;
    // A second unbind fails with an exception instead of working on a null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feeProduct_recyclerview = null;
    target.photoRecyclerview = null;
    target.productRecyclerview = null;
    target.tv_status = null;
    target.tv_chck = null;
    target.tv_dealer = null;
    target.tv_store = null;
    target.tv_dw = null;
    target.et_bz = null;
    target.et_dd = null;
    target.et_lxr = null;
    target.et_lxdh = null;
    target.et_jsr = null;
    target.et_lxdh1 = null;
    target.et_xjfy = null;
    target.scrollView = null;
    target.ll_dealer = null;
    target.ll_chck = null;

    // Each listener is removed before its stored view reference is dropped, so the views no longer
    // hold listeners that reference the activity.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvChckView.setOnClickListener(null);
    tvChckView = null;
    tvDealerView.setOnClickListener(null);
    tvDealerView = null;
    tvStoreView.setOnClickListener(null);
    tvStoreView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llAddGiftView.setOnClickListener(null);
    llAddGiftView = null;
    llAddProductView.setOnClickListener(null);
    llAddProductView = null;
    tvAddProductView.setOnClickListener(null);
    tvAddProductView = null;
    ivDwView.setOnClickListener(null);
    ivDwView = null;

    // Base-class bindings are released last, after this class's own.
    super.unbind();
  }
}
