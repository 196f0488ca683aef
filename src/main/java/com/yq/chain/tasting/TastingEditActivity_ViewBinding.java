/*
 * Binds the views of TastingEditActivity's layout to the activity's fields and sends clicks from
 * nine views to the activity's single onClickListener(View), which tells them apart by view id.
 * The constructor runs the base binding first, then looks up every view under source, storing some
 * in target fields and some only in this class. unbind undoes this in reverse order: it clears the
 * target fields, removes the click listeners, then calls the base unbind. A second unbind call
 * throws, because target is already null.
 */
package com.yq.chain.tasting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TastingEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null; the null check in unbind relies on this to detect a
   * repeated call.
   */
  private TastingEditActivity target;

  /**
   * Each of these keeps a view that got a click listener so unbind can remove it later; only the
   * first three of them are also assigned to fields of the activity.
   */
  private View tvChckView;
  private View tvDealerView;
  private View tvStoreView;
  private View tvSaveView;
  private View tvSubmitView;
  private View tvAddTxlView;
  private View tvAddCustomView;
  private View tvAddProductView;
  private View ivDwView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * every required lookup below fails.
   */
  public TastingEditActivity_ViewBinding(TastingEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TastingEditActivity_ViewBinding(final TastingEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the given class; the quoted text only goes into that error message.
    target.customRecyclerview = Utils.findRequiredViewAsType(source, R.id.custom_recyclerview, "field 'customRecyclerview'", RecyclerView.class);
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    target.productRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'productRecyclerview'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once, cast to TextView for the
    // field, kept in tvChckView and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_chck, "field 'tv_chck' and method 'onClickListener'");
    target.tv_chck = Utils.castView(view, R.id.tv_chck, "field 'tv_chck'", TextView.class);
    tvChckView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession; every
    // listener in this class forwards the clicked view to the same target method.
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
    target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    target.et_dd = Utils.findRequiredViewAsType(source, R.id.et_dd, "field 'et_dd'", EditText.class);
    target.ll_dealer = Utils.findRequiredViewAsType(source, R.id.ll_dealer, "field 'll_dealer'", LinearLayout.class);
    target.ll_chck = Utils.findRequiredViewAsType(source, R.id.ll_chck, "field 'll_chck'", LinearLayout.class);
    // From here on the views exist only as click targets: the activity gets no field for them, so
    // the binding's own field is the only reference used to detach the listener.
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
    view = Utils.findRequiredView(source, R.id.tv_add_txl, "method 'onClickListener'");
    tvAddTxlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_custom, "method 'onClickListener'");
    tvAddCustomView = view;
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
    // The local copy keeps the activity reachable for the rest of the method while the field is
    // nulled, so any later call hits the exception.
    TastingEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customRecyclerview = null;
    target.photoRecyclerview = null;
    target.productRecyclerview = null;
    target.tv_chck = null;
    target.tv_dealer = null;
    target.tv_store = null;
    target.tv_dw = null;
    target.et_bz = null;
    target.et_dd = null;
    target.ll_dealer = null;
    target.ll_chck = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point back at the activity.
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
    tvAddTxlView.setOnClickListener(null);
    tvAddTxlView = null;
    tvAddCustomView.setOnClickListener(null);
    tvAddCustomView = null;
    tvAddProductView.setOnClickListener(null);
    tvAddProductView = null;
    ivDwView.setOnClickListener(null);
    ivDwView = null;

    // The base unbind runs last, after this class has released everything it set up.
    super.unbind();
  }
}
