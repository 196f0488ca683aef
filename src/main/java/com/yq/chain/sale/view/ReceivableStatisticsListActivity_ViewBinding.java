/*
 * Butter Knife binding for the debt list screen that fills the activity's RecyclerView, search bar
 * and search field from its layout and clears them on unbind. It adds these three fields to the
 * base binding, which runs first on bind and last on unbind.
 */
package com.yq.chain.sale.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class ReceivableStatisticsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceivableStatisticsListActivity target;

  @UiThread
  public ReceivableStatisticsListActivity_ViewBinding(ReceivableStatisticsListActivity target) {
    // Binding against the whole window means the IDs are looked up in the activity's full view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivableStatisticsListActivity_ViewBinding(ReceivableStatisticsListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the ID is missing or
    // the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
  }

  @Override
  public void unbind() {
    ReceivableStatisticsListActivity target = this.target;
    // A second unbind is an error, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlSearch = null;
    target.etSeach = null;

    super.unbind();
  }
}
