/*
 * Wires the views of FeastAddActivity's layout into that activity's fields and sends taps on ten
 * views to its single onClickListener(View) method. The second constructor finds each view by id
 * under the given root and assigns a typed reference to the activity. It keeps every clickable
 * view in a private field so that unbind can detach its listener later. The one-argument
 * constructor searches the window's decor view, so it must run after the activity has set its
 * content. unbind undoes the binding and may be called only once.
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

public class FeastAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; the constructor sets it and unbind clears it first, so a second unbind
   * call fails.
   */
  private FeastAddActivity target;

  /**
   * Click-wired views, held only so unbind can remove their listeners; the last six have no
   * matching activity field and are reachable only through these references.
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

  public FeastAddActivity_ViewBinding(FeastAddActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public FeastAddActivity_ViewBinding(final FeastAddActivity target, View source) {
    // The base binding runs first, so base-class views are bound before the ones below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent from the layout or the view is not of the given class, so a layout change shows up at
    // bind time rather than as a later null.
    target.feeProduct_recyclerview = Utils.findRequiredViewAsType(source, R.id.fee_product_recyclerview, "field 'feeProduct_recyclerview'", RecyclerView.class);
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    target.productRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'productRecyclerview'", RecyclerView.class);
    // view is reused for every clickable lookup and is copied into its own private field before it
    // is reassigned.
    View view;
    // A view that is both a field and a click target is found once and then cast; the description
    // names both the field and the method, so a missing view's error names both.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClickListener'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    tvStatusView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClickListener once; all ten listeners pass the
    // tapped view, so the activity must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chck, "field 'tv_chck' and method 'onClickListener'");
    target.tv_chck = Utils.castView(view, R.id.tv_chck, "field 'tv_chck'", TextView.class);
    tvChckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dealer, "field 'tv_dealer' and method 'onClickListener'");
    target.tv_dealer = Utils.castView(view, R.id.tv_dealer, "field 'tv_dealer'", TextView.class);
    tvDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tv_store' and method 'onClickListener'");
    target.tv_store = Utils.castView(view, R.id.tv_store, "field 'tv_store'", TextView.class);
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // Views with no click handling are found and cast in one call.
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
    // The views from here on are click targets only: nothing is stored on the activity, and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickListener'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickListener'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_gift, "method 'onClickListener'");
    llAddGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_product, "method 'onClickListener'");
    llAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_product, "method 'onClickListener'");
    tvAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dw, "method 'onClickListener'");
    ivDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before this.target is cleared, so the rest of the method can
    // still use it while a repeat call sees null and throws.
    FeastAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any use of them by the activity fails with a
    // NullPointerException instead of reaching a detached view.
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

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the activity and would otherwise keep it reachable from the views.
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

    // The base class is unbound last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
