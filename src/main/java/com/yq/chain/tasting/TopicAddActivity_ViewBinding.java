/*
 * Binds the add-topic screen's views to the TopicAddActivity fields and routes six clickable views
 * to its single onClickListener method. The two-argument constructor looks up each view by id in
 * the given root, stores it in the activity, and attaches a debouncing click listener where a
 * handler is needed. The one-argument form uses the activity's window decor view as that root.
 * unbind reverses the work: it nulls the activity fields, detaches every click listener and then
 * lets the base binding clear its own part; it may run only once.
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

public class TopicAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; becoming null marks the binding as cleared, so a second unbind call
   * fails.
   */
  private TopicAddActivity target;

  /**
   * The clickable views are kept here, apart from the activity fields, so unbind can remove their
   * listeners even for views such as save, submit and the locate icon that the activity never
   * stores.
   */
  private View tvStatusView;
  private View tvDealerView;
  private View tvStoreView;
  private View tvSaveView;
  private View tvSubmitView;
  private View ivDwView;

  public TopicAddActivity_ViewBinding(TopicAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicAddActivity_ViewBinding(final TopicAddActivity target, View source) {
    // The base binding binds the views that BaseActivity declares before the fields of this screen
    // are bound.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, using the quoted description in its
    // message, when the id is missing from the layout or the view has another type; a wrong layout
    // therefore fails here, not later with a null field.
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    View view;
    // tv_status is both stored as a field and given a click handler, so it is looked up once as a
    // plain View and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClickListener'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    tvStatusView = view;
    // Every handler calls the same onClickListener, so the activity has to tell the views apart by
    // the clicked view's id; the debouncing listener drops repeat taps that arrive before it
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.et_topic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'et_topic'", EditText.class);
    target.ll_dealer = Utils.findRequiredViewAsType(source, R.id.ll_dealer, "field 'll_dealer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dealer, "field 'tv_dealer' and method 'onClickListener'");
    target.tv_dealer = Utils.castView(view, R.id.tv_dealer, "field 'tv_dealer'", TextView.class);
    tvDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tv_store' and method 'onClickListener'");
    target.tv_store = Utils.castView(view, R.id.tv_store, "field 'tv_store'", TextView.class);
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.et_fzr = Utils.findRequiredViewAsType(source, R.id.et_fzr, "field 'et_fzr'", EditText.class);
    target.et_chr = Utils.findRequiredViewAsType(source, R.id.et_chr, "field 'et_chr'", EditText.class);
    target.et_chrs = Utils.findRequiredViewAsType(source, R.id.et_chrs, "field 'et_chrs'", EditText.class);
    target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    target.et_hyjy = Utils.findRequiredViewAsType(source, R.id.et_hyjy, "field 'et_hyjy'", EditText.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    // Save, submit and iv_dw only need the handler, so no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickListener'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickListener'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dw, "method 'onClickListener'");
    ivDwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TopicAddActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view references stops the activity from holding views after the
    // screen is torn down.
    target.photoRecyclerview = null;
    target.tv_status = null;
    target.et_topic = null;
    target.ll_dealer = null;
    target.tv_dealer = null;
    target.tv_store = null;
    target.et_fzr = null;
    target.et_chr = null;
    target.et_chrs = null;
    target.tv_dw = null;
    target.et_hyjy = null;
    target.et_bz = null;

    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvDealerView.setOnClickListener(null);
    tvDealerView = null;
    tvStoreView.setOnClickListener(null);
    tvStoreView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivDwView.setOnClickListener(null);
    ivDwView = null;

    // The base class is unbound last, after this class has released everything it added.
    super.unbind();
  }
}
