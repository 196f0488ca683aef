/*
 * Binds YGListActivity's list, search bar container and search input to their layout views by id,
 * and clears them on unbind. Each view is required, so a layout lacking one fails during binding
 * instead of leaving a null field.
 */
package com.yq.chain.txl.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class YGListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YGListActivity target;

  public YGListActivity_ViewBinding(YGListActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public YGListActivity_ViewBinding(YGListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.et_seach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'et_seach'", EditText.class);
  }

  @Override
  public void unbind() {
    YGListActivity target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding no longer references the activity.
    this.target = null;

    target.mRecyclerView = null;
    target.rl_search = null;
    target.et_seach = null;

    super.unbind();
  }
}
