/*
 * Binds CustomerSelfListActivity's views. The constructor finds the recycler view, search layout,
 * search box and nearby checkbox in the source view and assigns them to the activity's fields. It
 * also routes debounced clicks on iv_sx to onClickListener. unbind reverses this, clearing the
 * fields and the click listener.
 */
package com.yq.chain.customer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class CustomerSelfListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerSelfListActivity target;

  /**
   * Holds the iv_sx view so unbind can remove its listener.
   */
  private View view2131296625;

  public CustomerSelfListActivity_ViewBinding(CustomerSelfListActivity target) {
    // Uses the window's decor view as the root in which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerSelfListActivity_ViewBinding(final CustomerSelfListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    target.cbFujin = Utils.findRequiredViewAsType(source, R.id.cb_fj, "field 'cbFujin'", CheckBox.class);
    view2131296625 = Utils.findRequiredView(source, R.id.iv_sx, "method 'onClickListener'");
    view2131296625.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerSelfListActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlSearch = null;
    target.etSeach = null;
    target.cbFujin = null;

    view2131296625.setOnClickListener(null);
    view2131296625 = null;

    super.unbind();
  }
}
