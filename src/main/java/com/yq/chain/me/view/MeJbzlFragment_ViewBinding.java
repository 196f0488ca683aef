/*
 * Binds MeJbzlFragment's five text views and attaches one debouncing click listener each to the
 * exit button, message icon and phone icon. All three call the fragment's onClickListener(View),
 * which branches on the view id. The three click views are held here only so unbind can remove
 * their listeners after nulling the fragment's fields; the base binding is cleared last.
 */
package com.yq.chain.me.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class MeJbzlFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeJbzlFragment target;

  private View btnExitView;
  private View ivMessageView;
  private View ivPhoneView;

  /**
   * target is final because the anonymous listeners capture it; each required lookup throws with
   * the quoted description when the id is absent from source.
   */
  public MeJbzlFragment_ViewBinding(final MeJbzlFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_gs = Utils.findRequiredViewAsType(source, R.id.tv_gs, "field 'tv_gs'", TextView.class);
    target.tv_bm = Utils.findRequiredViewAsType(source, R.id.tv_bm, "field 'tv_bm'", TextView.class);
    target.tv_js = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tv_js'", TextView.class);
    target.tv_zw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tv_zw'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClickListener'");
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClickListener'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClickListener'");
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeJbzlFragment target = this.target;
    // Guards against a second unbind: the first call nulls target, so a repeat fails fast instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tel = null;
    target.tv_gs = null;
    target.tv_bm = null;
    target.tv_js = null;
    target.tv_zw = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // classes.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;

    super.unbind();
  }
}
