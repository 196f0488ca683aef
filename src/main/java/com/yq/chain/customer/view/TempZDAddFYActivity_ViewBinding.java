/*
 * Connects TempZDAddFYActivity to its layout using ButterKnife's internal helpers. Each payment
 * label is injected into its field and sends debounced clicks to onClickListener. The one-argument
 * constructor uses the window's decor view as the root, and unbind clears the fields and
 * listeners.
 */
package com.yq.chain.customer.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TempZDAddFYActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TempZDAddFYActivity target;

  /**
   * The two label views are kept so unbind can remove their click listeners.
   */
  private View view925;

  private View view924;

  public TempZDAddFYActivity_ViewBinding(TempZDAddFYActivity target) {
    // Searches the whole window, so both labels must be somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public TempZDAddFYActivity_ViewBinding(final TempZDAddFYActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is found once, then used both for the field, through castView's type check, and for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_xj, "field 'tvXj' and method 'onClickListener'");
    target.tvXj = Utils.castView(view, R.id.tv_xj, "field 'tvXj'", TextView.class);
    view925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cdqk, "field 'tvCdqk' and method 'onClickListener'");
    target.tvCdqk = Utils.castView(view, R.id.tv_cdqk, "field 'tvCdqk'", TextView.class);
    view924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TempZDAddFYActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXj = null;
    target.tvCdqk = null;

    view925.setOnClickListener(null);
    view925 = null;
    view924.setOnClickListener(null);
    view924 = null;

    super.unbind();
  }
}
