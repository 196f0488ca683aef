/*
 * Routes taps on the ll_dd and ll_sp views to XinJianThdActivity.onClickListener, which switches
 * on the view id. It keeps each view so unbind can remove its listener.
 */
package com.yq.chain.tuidan.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class XinJianThdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XinJianThdActivity target;

  /**
   * Held only so unbind can detach the click listeners; no activity fields are bound.
   */
  private View llDdView;
  private View llSpView;

  public XinJianThdActivity_ViewBinding(XinJianThdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XinJianThdActivity_ViewBinding(final XinJianThdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails if ll_dd is absent from the source tree, naming the method that required it in the
    // error.
    view = Utils.findRequiredView(source, R.id.ll_dd, "method 'onClickListener'");
    llDdView = view;
    // The debouncing listener ignores rapid repeat taps, so one double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sp, "method 'onClickListener'");
    llSpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled at once, so calling unbind twice throws instead of detaching listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases the anonymous listener's reference to the activity.
    llDdView.setOnClickListener(null);
    llDdView = null;
    llSpView.setOnClickListener(null);
    llSpView = null;

    super.unbind();
  }
}
