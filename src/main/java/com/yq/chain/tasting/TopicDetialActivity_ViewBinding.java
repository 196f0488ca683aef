/*
 * Binds the topic detail screen's views to the TopicDetialActivity fields, with no click handlers.
 * The two-argument constructor looks up each view by id in the given root and fails at once if any
 * is missing or of the wrong type, so the activity can use them without null checks. The
 * one-argument form uses the activity's window decor view as that root. unbind clears all thirteen
 * fields and then the base binding, and throws if it is called a second time.
 */
package com.yq.chain.tasting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TopicDetialActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind so that a repeated call is detected.
   */
  private TopicDetialActivity target;

  public TopicDetialActivity_ViewBinding(TopicDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetialActivity_ViewBinding(TopicDetialActivity target, View source) {
    // BaseActivity's own views are bound first by the base binding.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, using the quoted description, if the layout lacks
    // the id or holds a different view type.
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_dealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tv_dealer'", TextView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.tv_fzr = Utils.findRequiredViewAsType(source, R.id.tv_fzr, "field 'tv_fzr'", TextView.class);
    target.tv_chr = Utils.findRequiredViewAsType(source, R.id.tv_chr, "field 'tv_chr'", TextView.class);
    target.tv_chrs = Utils.findRequiredViewAsType(source, R.id.tv_chrs, "field 'tv_chrs'", TextView.class);
    target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    target.tv_hyjy = Utils.findRequiredViewAsType(source, R.id.tv_hyjy, "field 'tv_hyjy'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    // ll_dealer is required here, so it is never null once binding is done, even though initView
    // checks it before changing its visibility.
    target.ll_dealer = Utils.findRequiredViewAsType(source, R.id.ll_dealer, "field 'll_dealer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicDetialActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRecyclerview = null;
    target.scrollView = null;
    target.tv_topic = null;
    target.tv_type = null;
    target.tv_dealer = null;
    target.tv_store = null;
    target.tv_fzr = null;
    target.tv_chr = null;
    target.tv_chrs = null;
    target.tv_dw = null;
    target.tv_hyjy = null;
    target.tv_bz = null;
    target.ll_dealer = null;

    // The base binding is released last, after this screen's fields.
    super.unbind();
  }
}
