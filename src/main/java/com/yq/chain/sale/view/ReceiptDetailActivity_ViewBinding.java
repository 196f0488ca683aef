/*
 * Binds fifteen ReceiptDetailActivity fields to views found by id in the source view. Clicks on
 * the name view and on both bottom buttons go to the activity's onClickListener, which tells them
 * apart by view id. Every lookup is required, so a layout missing any of these ids fails while the
 * constructor runs. unbind nulls the fields, detaches the three listeners, and may run only once.
 */
package com.yq.chain.sale.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class ReceiptDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceiptDetailActivity target;

  /**
   * Held so unbind can remove the listeners after it has already nulled the activity's fields.
   */
  private View tvNameView;
  private View tvCz1View;
  private View tvCz2View;

  public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target) {
    // Using the decor view as the root means the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptDetailActivity_ViewBinding(final ReceiptDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // A clickable field is found once and then cast, so the same view instance gets both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClickListener'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    // Debounced, so a second tap that arrives before the first has been handled is ignored, which
    // avoids duplicate calls to onClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tv_skbh = Utils.findRequiredViewAsType(source, R.id.tv_skbh, "field 'tv_skbh'", TextView.class);
    target.tv_djlx = Utils.findRequiredViewAsType(source, R.id.tv_djlx, "field 'tv_djlx'", TextView.class);
    target.tv_xdsj = Utils.findRequiredViewAsType(source, R.id.tv_xdsj, "field 'tv_xdsj'", TextView.class);
    target.tv_jszh = Utils.findRequiredViewAsType(source, R.id.tv_jszh, "field 'tv_jszh'", TextView.class);
    target.tv_zkje = Utils.findRequiredViewAsType(source, R.id.tv_zkje, "field 'tv_zkje'", TextView.class);
    target.tv_sfje = Utils.findRequiredViewAsType(source, R.id.tv_sfje, "field 'tv_sfje'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    // The layout id bottom_layout maps to the field bottomLayout. The description string only
    // appears in the error thrown if the lookup or the cast fails.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cz1, "field 'tvCz1' and method 'onClickListener'");
    target.tvCz1 = Utils.castView(view, R.id.tv_cz1, "field 'tvCz1'", TextView.class);
    tvCz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz2, "field 'tvCz2' and method 'onClickListener'");
    target.tvCz2 = Utils.castView(view, R.id.tv_cz2, "field 'tvCz2'", TextView.class);
    tvCz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tv_zdr = Utils.findRequiredViewAsType(source, R.id.tv_zdr, "field 'tv_zdr'", TextView.class);
    target.tv_shr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tv_shr'", TextView.class);
    target.tv_shsj = Utils.findRequiredViewAsType(source, R.id.tv_shsj, "field 'tv_shsj'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptDetailActivity target = this.target;
    // target is nulled below, so a second call fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_name = null;
    target.tv_skbh = null;
    target.tv_djlx = null;
    target.tv_xdsj = null;
    target.tv_jszh = null;
    target.tv_zkje = null;
    target.tv_sfje = null;
    target.tv_bz = null;
    target.bottomLayout = null;
    target.tvCz1 = null;
    target.tvCz2 = null;
    target.tv_zdr = null;
    target.tv_shr = null;
    target.tv_shsj = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvCz1View.setOnClickListener(null);
    tvCz1View = null;
    tvCz2View.setOnClickListener(null);
    tvCz2View = null;

    super.unbind();
  }
}
