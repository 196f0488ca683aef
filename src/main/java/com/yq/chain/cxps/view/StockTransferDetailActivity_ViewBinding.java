/*
 * ButterKnife binding that fills the activity's view fields from the layout and sends clicks on
 * the two action buttons to onClickListener. The constructor must run before the activity uses its
 * fields. unbind reverses the binding by clearing each field and both click listeners, and it may
 * run only once.
 */
package com.yq.chain.cxps.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class StockTransferDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null there to detect a second
   * call.
   */
  private StockTransferDetailActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View tvCz1ClickView;
  private View tvCz2ClickView;

  public StockTransferDetailActivity_ViewBinding(StockTransferDetailActivity target) {
    // The one-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StockTransferDetailActivity_ViewBinding(final StockTransferDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, with the quoted text used in the error message.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ddbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tv_ddbh'", TextView.class);
    target.tv_xdsj = Utils.findRequiredViewAsType(source, R.id.tv_xdsj, "field 'tv_xdsj'", TextView.class);
    target.tv_drck = Utils.findRequiredViewAsType(source, R.id.tv_drck, "field 'tv_drck'", TextView.class);
    target.tv_dcck = Utils.findRequiredViewAsType(source, R.id.tv_dcck, "field 'tv_dcck'", TextView.class);
    target.tv_shr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tv_shr'", TextView.class);
    target.tv_shsj = Utils.findRequiredViewAsType(source, R.id.tv_shsj, "field 'tv_shsj'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    View view;
    // tv_cz1 is looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_cz1, "field 'tvCz1' and method 'onClickListener'");
    target.tvCz1 = Utils.castView(view, R.id.tv_cz1, "field 'tvCz1'", TextView.class);
    tvCz1ClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables, so a fast double tap
    // does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz2, "field 'tvCz2' and method 'onClickListener'");
    target.tvCz2 = Utils.castView(view, R.id.tv_cz2, "field 'tvCz2'", TextView.class);
    tvCz2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    target.tv_zdr = Utils.findRequiredViewAsType(source, R.id.tv_zdr, "field 'tv_zdr'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StockTransferDetailActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_name = null;
    target.tv_ddbh = null;
    target.tv_xdsj = null;
    target.tv_drck = null;
    target.tv_dcck = null;
    target.tv_shr = null;
    target.tv_shsj = null;
    target.bottomLayout = null;
    target.tvCz1 = null;
    target.tvCz2 = null;
    target.tv_bz = null;
    target.tv_zdr = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    tvCz1ClickView.setOnClickListener(null);
    tvCz1ClickView = null;
    tvCz2ClickView.setOnClickListener(null);
    tvCz2ClickView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
