/*
 * Connects the views of TopicEditActivity's layout to its fields and sends clicks from six views
 * to its single onClickListener method through ButterKnife. The constructor looks each view up by
 * id under the source view and casts the ones the activity stores in fields. Every click is
 * wrapped in a DebouncingOnClickListener, and the six clicked views are kept in this object so
 * their listeners can be detached later. unbind must run once after construction: it clears the
 * activity's fields, removes the listeners, then hands over to BaseActivity_ViewBinding.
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

public class TopicEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; a null here marks the bindings as already cleared.
   */
  private TopicEditActivity target;

  /**
   * Clicked views are kept here so unbind can detach their listeners. For tv_save, tv_submit and
   * iv_dw these are the only references, because the activity has no fields for them.
   */
  private View tvStatusView;
  private View tvDealerView;
  private View tvStoreView;
  private View tvSaveView;
  private View tvSubmitView;
  private View ivDwView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public TopicEditActivity_ViewBinding(TopicEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicEditActivity_ViewBinding(final TopicEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // The required-view lookups throw when the id is not found under source, so each id here must
    // exist in the layout. The quoted description appears only in that error message.
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClickListener'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    tvStatusView = view;
    // Every bound view sends its clicks to the same onClickListener, which has to tell them apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.et_topic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'et_topic'", EditText.class);
    target.ll_dealer = Utils.findRequiredViewAsType(source, R.id.ll_dealer, "field 'll_dealer'", LinearLayout.class);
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
    target.et_fzr = Utils.findRequiredViewAsType(source, R.id.et_fzr, "field 'et_fzr'", EditText.class);
    target.et_chr = Utils.findRequiredViewAsType(source, R.id.et_chr, "field 'et_chr'", EditText.class);
    target.et_chrs = Utils.findRequiredViewAsType(source, R.id.et_chrs, "field 'et_chrs'", EditText.class);
    target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    target.et_hyjy = Utils.findRequiredViewAsType(source, R.id.et_hyjy, "field 'et_hyjy'", EditText.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    // Bound for its click only; the activity gets no field for this view.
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
    TopicEditActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops each view's hold on an anonymous listener, and through it on
    // the activity.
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

    // The base class clears its own bindings last.
    super.unbind();
  }
}
