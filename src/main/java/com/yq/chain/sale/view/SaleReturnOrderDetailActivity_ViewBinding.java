/*
 * Copies the return order detail screen's views from the layout into the activity's fields and
 * sends clicks on the name and on the two action views to the activity's onClickListener. The
 * constructor finds and assigns every view, and unbind later clears each field and listener. The
 * binding keeps the activity and the three clickable views, so unbind can undo exactly what the
 * constructor set. It must be unbound only once.
 */
package com.yq.chain.sale.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class SaleReturnOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SaleReturnOrderDetailActivity target;

  private View tvNameClickView;
  private View tvCz1ClickView;
  private View tvCz2ClickView;

  public SaleReturnOrderDetailActivity_ViewBinding(SaleReturnOrderDetailActivity target) {
    // With no root view given, the window's decor view is used, so lookups search the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public SaleReturnOrderDetailActivity_ViewBinding(final SaleReturnOrderDetailActivity target,
      View source) {
    // The base binding sets up the inherited fields before this screen's own fields are bound.
    super(target, source);

    // Kept so unbind can clear the same activity later; a null value here marks the bindings as
    // already cleared.
    this.target = target;

    // Throws if the id is not in the layout or the view is not a TextView; the quoted text names
    // the field in that error.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    View view;
    // Fetched as a plain View first, because the same view is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClickListener'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Remembered so unbind can remove the listener from this exact view.
    tvNameClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one quick double tap on the name
    // triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tv_ddbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tv_ddbh'", TextView.class);
    target.tv_xdsj = Utils.findRequiredViewAsType(source, R.id.tv_xdsj, "field 'tv_xdsj'", TextView.class);
    target.tv_ddje = Utils.findRequiredViewAsType(source, R.id.tv_ddje, "field 'tv_ddje'", TextView.class);
    target.tv_zkje = Utils.findRequiredViewAsType(source, R.id.tv_zkje, "field 'tv_zkje'", TextView.class);
    target.tv_sfje = Utils.findRequiredViewAsType(source, R.id.tv_sfje, "field 'tv_sfje'", TextView.class);
    target.tv_fkzt = Utils.findRequiredViewAsType(source, R.id.tv_fkzt, "field 'tv_fkzt'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cz1, "field 'tvCz1' and method 'onClickListener'");
    target.tvCz1 = Utils.castView(view, R.id.tv_cz1, "field 'tvCz1'", TextView.class);
    tvCz1ClickView = view;
    // All three click views call the same handler, which has to tell them apart by the id of the
    // view passed in.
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
    target.tv_shr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tv_shr'", TextView.class);
    target.tv_shsj = Utils.findRequiredViewAsType(source, R.id.tv_shsj, "field 'tv_shsj'", TextView.class);
    target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SaleReturnOrderDetailActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared first; the local copy is still used below to null the
    // activity's fields.
    this.target = null;

    target.tv_status = null;
    target.tv_name = null;
    target.tv_ddbh = null;
    target.tv_xdsj = null;
    target.tv_ddje = null;
    target.tv_zkje = null;
    target.tv_sfje = null;
    target.tv_fkzt = null;
    target.bottomLayout = null;
    target.tvCz1 = null;
    target.tvCz2 = null;
    target.tv_bz = null;
    target.tv_zdr = null;
    target.tv_shr = null;
    target.tv_shsj = null;
    target.tv_ck = null;
    target.mRecyclerView = null;

    // Removing the listener stops the view holding the anonymous listener, which refers back to
    // the activity.
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    tvCz1ClickView.setOnClickListener(null);
    tvCz1ClickView = null;
    tvCz2ClickView.setOnClickListener(null);
    tvCz2ClickView = null;

    // The base binding is released last, after this screen's own fields.
    super.unbind();
  }
}
