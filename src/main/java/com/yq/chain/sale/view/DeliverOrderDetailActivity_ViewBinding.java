/*
 * Binds the activity's annotated fields to views in the layout, wires their clicks, and undoes
 * both on unbind. The constructor looks up each id under the source view, casts it to the field's
 * type, and gives the customer name and the three action buttons a debouncing listener that
 * forwards to onClickListener. The four clickable views are also kept in fields of their own so
 * unbind can remove their listeners after clearing the activity's fields. unbind works once; a
 * second call throws.
 */
package com.yq.chain.sale.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class DeliverOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DeliverOrderDetailActivity target;

  /**
   * Kept apart from the activity's field so the listener can still be removed after that field is
   * nulled.
   */
  private View viewTvName;

  private View viewTvCz1;

  private View viewTvCz2;

  private View viewTvCz3;

  @UiThread
  public DeliverOrderDetailActivity_ViewBinding(DeliverOrderDetailActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the window when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverOrderDetailActivity_ViewBinding(final DeliverOrderDetailActivity target,
      View source) {
    // The base class binds its own fields before this class binds the screen's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Found as a plain View first because the same view is both assigned to the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClickListener'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    viewTvName = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession, so a double tap
    // does not start the same action twice.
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
    viewTvCz1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz2, "field 'tvCz2' and method 'onClickListener'");
    target.tvCz2 = Utils.castView(view, R.id.tv_cz2, "field 'tvCz2'", TextView.class);
    viewTvCz2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz3, "field 'tvCz3' and method 'onClickListener'");
    target.tvCz3 = Utils.castView(view, R.id.tv_cz3, "field 'tvCz3'", TextView.class);
    viewTvCz3 = view;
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
    target.rl_psr = Utils.findRequiredViewAsType(source, R.id.rl_psr, "field 'rl_psr'", RelativeLayout.class);
    target.tv_psr = Utils.findRequiredViewAsType(source, R.id.tv_psr, "field 'tv_psr'", TextView.class);
    target.tv_pssj = Utils.findRequiredViewAsType(source, R.id.tv_pssj, "field 'tv_pssj'", TextView.class);
    target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeliverOrderDetailActivity target = this.target;
    // Throws instead of clearing twice.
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
    target.tvCz3 = null;
    target.tv_bz = null;
    target.tv_zdr = null;
    target.tv_shr = null;
    target.tv_shsj = null;
    target.rl_psr = null;
    target.tv_psr = null;
    target.tv_pssj = null;
    target.tv_ck = null;
    target.mRecyclerView = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvCz1.setOnClickListener(null);
    viewTvCz1 = null;
    viewTvCz2.setOnClickListener(null);
    viewTvCz2 = null;
    viewTvCz3.setOnClickListener(null);
    viewTvCz3 = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
