/*
 * Links PurchaseOrderDetailActivity's annotated fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Both action buttons get a debouncing click listener that forwards to the activity's
 * onClickListener. Those two views are also kept here so unbind can detach their listeners. unbind
 * can run only once: a second call throws IllegalStateException, because target is already null.
 */
package com.yq.chain.home.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class PurchaseOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PurchaseOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View tvCz1View;
  private View tvCz2View;

  @UiThread
  public PurchaseOrderDetailActivity_ViewBinding(PurchaseOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseOrderDetailActivity_ViewBinding(final PurchaseOrderDetailActivity target,
      View source) {
    // The base binding runs first on the same root, then this class fills the subclass fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ddbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tv_ddbh'", TextView.class);
    target.tv_xdsj = Utils.findRequiredViewAsType(source, R.id.tv_xdsj, "field 'tv_xdsj'", TextView.class);
    target.tv_ddje = Utils.findRequiredViewAsType(source, R.id.tv_ddje, "field 'tv_ddje'", TextView.class);
    target.tv_zkje = Utils.findRequiredViewAsType(source, R.id.tv_zkje, "field 'tv_zkje'", TextView.class);
    target.tv_sfje = Utils.findRequiredViewAsType(source, R.id.tv_sfje, "field 'tv_sfje'", TextView.class);
    target.tv_fkzt = Utils.findRequiredViewAsType(source, R.id.tv_fkzt, "field 'tv_fkzt'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    View view;
    // Looked up as a plain View first, because the same view is both cast into a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_cz1, "field 'tvCz1' and method 'onClickListener'");
    target.tvCz1 = Utils.castView(view, R.id.tv_cz1, "field 'tvCz1'", TextView.class);
    tvCz1View = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not send the same
    // presenter action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view on, and onClickListener switches on its id.
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz2, "field 'tvCz2' and method 'onClickListener'");
    target.tvCz2 = Utils.castView(view, R.id.tv_cz2, "field 'tvCz2'", TextView.class);
    tvCz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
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
    // The field is copied to a local and nulled first, so any later unbind call hits the
    // IllegalStateException check.
    PurchaseOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    tvCz1View.setOnClickListener(null);
    tvCz1View = null;
    tvCz2View.setOnClickListener(null);
    tvCz2View = null;

    // The base class is unbound last, after this class's fields are cleared.
    super.unbind();
  }
}
