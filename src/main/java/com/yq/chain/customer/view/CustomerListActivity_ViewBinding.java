/*
 * Connects CustomerListActivity's annotated fields and click handler to views found under a root
 * view, and undoes that on unbind. The constructor fills the four view fields and wires the filter
 * icon to onClickListener through a debouncing listener. unbind clears those fields and the
 * listener and may run only once.
 */
package com.yq.chain.customer.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class CustomerListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerListActivity target;

  private View viewIvSx;

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerListActivity_ViewBinding(final CustomerListActivity target, View source) {
    // The base binding runs first and binds the fields declared in BaseActivity.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    target.cbFujin = Utils.findRequiredViewAsType(source, R.id.cb_fj, "field 'cbFujin'", CheckBox.class);
    // Kept in a field so unbind can detach its listener.
    viewIvSx = Utils.findRequiredView(source, R.id.iv_sx, "method 'onClickListener'");
    viewIvSx.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlSearch = null;
    target.etSeach = null;
    target.cbFujin = null;

    viewIvSx.setOnClickListener(null);
    viewIvSx = null;

    super.unbind();
  }
}
