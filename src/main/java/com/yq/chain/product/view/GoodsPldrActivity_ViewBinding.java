/*
 * Connects GoodsPldrActivity's el_smsh and el_xtspdr views to its onClickListener through
 * debounced listeners, keeping the views so that unbind can detach them.
 */
package com.yq.chain.product.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class GoodsPldrActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsPldrActivity target;

  private View elSmshView;
  private View elXtspdrView;

  public GoodsPldrActivity_ViewBinding(GoodsPldrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsPldrActivity_ViewBinding(final GoodsPldrActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both views go to the same handler, which dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.el_smsh, "method 'onClickListener'");
    elSmshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.el_xtspdr, "method 'onClickListener'");
    elXtspdrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null. The listeners are removed before the
    // view references are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    elSmshView.setOnClickListener(null);
    elSmshView = null;
    elXtspdrView.setOnClickListener(null);
    elXtspdrView = null;

    super.unbind();
  }
}
