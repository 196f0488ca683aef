/*
 * Binds SendGongGaoFristActivity's recyclerView from a view tree on top of the base activity
 * binding, and clears it again on unbind, in reverse order.
 */
package com.yq.chain.gonggao.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class SendGongGaoFristActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SendGongGaoFristActivity target;

  public SendGongGaoFristActivity_ViewBinding(SendGongGaoFristActivity target) {
    // When no root is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SendGongGaoFristActivity_ViewBinding(SendGongGaoFristActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendGongGaoFristActivity target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
