/*
 * Butter Knife binding for the sales tab that finds the banner image and attaches one click
 * handler to each of the six menu entries. Every handler forwards the clicked view to the
 * fragment's onClickListener, which tells the entries apart by view ID. The entry views are kept
 * in fields so that unbind can detach their listeners and drop the references before the base
 * binding is cleared.
 */
package com.yq.chain.sale.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class SaleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SaleFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the five fields below work the same
   * way.
   */
  private View rlXsxd;

  private View rlDdlb;

  private View rlXsth;

  private View rlPslb;

  private View rlSklb;

  private View rlXstj;

  @UiThread
  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xsxd, "method 'onClickListener'");
    rlXsxd = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click too quickly,
    // so a double tap cannot open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ddlb, "method 'onClickListener'");
    rlDdlb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xsth, "method 'onClickListener'");
    rlXsth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pslb, "method 'onClickListener'");
    rlPslb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sklb, "method 'onClickListener'");
    rlSklb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xstj, "method 'onClickListener'");
    rlXstj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SaleFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;

    // Removing each listener drops its reference to the fragment, so the views no longer hold the
    // fragment in memory after unbind.
    rlXsxd.setOnClickListener(null);
    rlXsxd = null;
    rlDdlb.setOnClickListener(null);
    rlDdlb = null;
    rlXsth.setOnClickListener(null);
    rlXsth = null;
    rlPslb.setOnClickListener(null);
    rlPslb = null;
    rlSklb.setOnClickListener(null);
    rlSklb = null;
    rlXstj.setOnClickListener(null);
    rlXstj = null;

    super.unbind();
  }
}
