/*
 * Connects MeetingAddActivity's view fields and its onClickListener to the layout. The constructor
 * looks up each required view by id, assigns it to the matching activity field, and gives the five
 * clickable views a debouncing listener that forwards the click to onClickListener. The
 * one-argument constructor binds against the window's decor view. unbind clears those fields and
 * listeners and may run only once.
 */
package com.yq.chain.tasting;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class MeetingAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  private MeetingAddActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View tvStatusView;
  private View tvDealerView;
  private View tvSaveView;
  private View tvSubmitView;
  private View ivDwView;

  @UiThread
  public MeetingAddActivity_ViewBinding(MeetingAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingAddActivity_ViewBinding(final MeetingAddActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup fails with a message naming the field when the id is absent from the
    // layout.
    target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClickListener'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    tvStatusView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap on save or submit reaches onClickListener once.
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
    target.et_chr = Utils.findRequiredViewAsType(source, R.id.et_chr, "field 'et_chr'", EditText.class);
    target.et_chrs = Utils.findRequiredViewAsType(source, R.id.et_chrs, "field 'et_chrs'", EditText.class);
    target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    target.et_hyjy = Utils.findRequiredViewAsType(source, R.id.et_hyjy, "field 'et_hyjy'", EditText.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    target.et_topic = Utils.findRequiredViewAsType(source, R.id.et_topic, "field 'et_topic'", EditText.class);
    target.ll_dealer = Utils.findRequiredViewAsType(source, R.id.ll_dealer, "field 'll_dealer'", LinearLayout.class);
    // The save, submit and iv_dw views get only a click binding and are not stored on the
    // activity.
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
    MeetingAddActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRecyclerview = null;
    target.tv_status = null;
    target.tv_dealer = null;
    target.et_chr = null;
    target.et_chrs = null;
    target.tv_dw = null;
    target.et_hyjy = null;
    target.et_bz = null;
    target.et_topic = null;
    target.ll_dealer = null;

    // Detaching the listeners stops a later click from reaching an activity whose fields are
    // already null.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvDealerView.setOnClickListener(null);
    tvDealerView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivDwView.setOnClickListener(null);
    ivDwView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
