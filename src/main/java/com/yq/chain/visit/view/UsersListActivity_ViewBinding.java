package com.yq.chain.visit.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

/**
 * Binds the list, the search bar and the search box of UsersListActivity.
 */
public class UsersListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UsersListActivity target;

  public UsersListActivity_ViewBinding(UsersListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsersListActivity_ViewBinding(UsersListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each view is required. A missing id or a wrong type throws during binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.et_seach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'et_seach'", EditText.class);
  }

  @Override
  public void unbind() {
    UsersListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.rl_search = null;
    target.et_seach = null;

    super.unbind();
  }
}
