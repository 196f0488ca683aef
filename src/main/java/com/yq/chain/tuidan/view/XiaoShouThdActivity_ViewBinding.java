/*
 * Routes taps on the tv_xyb view in the source tree to XiaoShouThdActivity.onClickListener, and
 * removes that listener in unbind.
 */
package com.yq.chain.tuidan.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class XiaoShouThdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XiaoShouThdActivity target;

  private View tvXybView;

  public XiaoShouThdActivity_ViewBinding(XiaoShouThdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiaoShouThdActivity_ViewBinding(final XiaoShouThdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Only a click method is bound here and no field, so the view is kept just so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_xyb, "method 'onClickListener'");
    tvXybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled right after this check, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvXybView.setOnClickListener(null);
    tvXybView = null;

    // The base binding is torn down after this class's own listener.
    super.unbind();
  }
}
