/*
 * Binds the activity's search box and list view by id and later releases them. The one-argument
 * constructor binds against the window's decor view. unbind clears this class's fields before
 * delegating to the base binding; a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.yq.chain.report.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class CustomerJournalAccountQKActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerJournalAccountQKActivity target;

  @UiThread
  public CustomerJournalAccountQKActivity_ViewBinding(CustomerJournalAccountQKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerJournalAccountQKActivity_ViewBinding(CustomerJournalAccountQKActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the field in the message.
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerJournalAccountQKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeach = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
