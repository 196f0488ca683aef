/*
 * Binds QingJiaDetailActivity's single list field to R.id.recyclerview with ButterKnife helpers
 * and nulls it on unbind. A second unbind throws.
 */
package com.yq.chain.approval.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class QingJiaDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QingJiaDetailActivity target;

  @UiThread
  public QingJiaDetailActivity_ViewBinding(QingJiaDetailActivity target) {
    // Uses the window decor view as root, so the lookup spans the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QingJiaDetailActivity_ViewBinding(QingJiaDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the layout has no RecyclerView with this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QingJiaDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
