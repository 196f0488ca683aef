/*
 * Binds the stock transfer screen's views to the activity fields and routes clicks on three
 * layouts to onClickListener. The constructor looks up every view under the given root and stores
 * the activity as target. It also keeps the clickable views, so unbind can clear the fields and
 * listeners and then null target.
 */
package com.yq.chain.cxps.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class StockTransferAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private StockTransferAddActivity target;

  private View rlDcckView;

  private View rlDrckView;

  private View llTjspView;

  public StockTransferAddActivity_ViewBinding(StockTransferAddActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public StockTransferAddActivity_ViewBinding(final StockTransferAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, with this description naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.rl_dcck, "field 'rl_dcck' and method 'onClickListener'");
    target.rl_dcck = Utils.castView(view, R.id.rl_dcck, "field 'rl_dcck'", RelativeLayout.class);
    rlDcckView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap cannot start two pickers or searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tv_dcck = Utils.findRequiredViewAsType(source, R.id.tv_dcck, "field 'tv_dcck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_drck, "field 'rl_drck' and method 'onClickListener'");
    target.rl_drck = Utils.castView(view, R.id.rl_drck, "field 'rl_drck'", RelativeLayout.class);
    rlDrckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tv_drck = Utils.findRequiredViewAsType(source, R.id.tv_drck, "field 'tv_drck'", TextView.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // ll_tjsp has no activity field; only its view is kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.ll_tjsp, "method 'onClickListener'");
    llTjspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockTransferAddActivity target = this.target;
    // Calling unbind twice throws here instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_dcck = null;
    target.tv_dcck = null;
    target.rl_drck = null;
    target.tv_drck = null;
    target.et_bz = null;
    target.recyclerview = null;

    // Removing the listeners stops these views from holding the activity through target after
    // unbinding.
    rlDcckView.setOnClickListener(null);
    rlDcckView = null;
    rlDrckView.setOnClickListener(null);
    rlDrckView = null;
    llTjspView.setOnClickListener(null);
    llTjspView = null;

    super.unbind();
  }
}
