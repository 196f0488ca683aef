/*
 * Connects a TempZDJpqkActivity to its layout. It looks up the four text fields and the image grid
 * by id into the activity's fields and sends clicks on btn_save to onClickListener. unbind undoes
 * this by setting the fields to null and removing the click listener, and it may run only once.
 */
package com.yq.chain.customer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TempZDJpqkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TempZDJpqkActivity target;

  /**
   * Kept so unbind can remove the save button's listener.
   */
  private View view540;

  public TempZDJpqkActivity_ViewBinding(TempZDJpqkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempZDJpqkActivity_ViewBinding(final TempZDJpqkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_jpmc = Utils.findRequiredViewAsType(source, R.id.et_jpmc, "field 'et_jpmc'", EditText.class);
    target.et_jppp = Utils.findRequiredViewAsType(source, R.id.et_jppp, "field 'et_jppp'", EditText.class);
    target.et_jpjg = Utils.findRequiredViewAsType(source, R.id.et_jpjg, "field 'et_jpjg'", EditText.class);
    target.et_jpms = Utils.findRequiredViewAsType(source, R.id.et_jpms, "field 'et_jpms'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickListener'");
    view540 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, on top of the activity's own isClick
    // guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TempZDJpqkActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_jpmc = null;
    target.et_jppp = null;
    target.et_jpjg = null;
    target.et_jpms = null;
    target.recyclerView = null;

    view540.setOnClickListener(null);
    view540 = null;

    super.unbind();
  }
}
