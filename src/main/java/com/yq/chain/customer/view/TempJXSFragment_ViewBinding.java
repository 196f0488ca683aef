/*
 * Connects TempJXSFragment to its layout using ButterKnife's internal helpers: it injects the list
 * and the search box and sends debounced clicks on the filter icon to onClickListener. unbind
 * reverses every step.
 */
package com.yq.chain.customer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class TempJXSFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TempJXSFragment target;

  /**
   * Holds the filter icon so unbind can remove its listener.
   */
  private View view925;

  public TempJXSFragment_ViewBinding(final TempJXSFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with a message naming the field if the view is missing or has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_img1, "method 'onClickListener'");
    view925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TempJXSFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etSeach = null;

    view925.setOnClickListener(null);
    view925 = null;

    super.unbind();
  }
}
