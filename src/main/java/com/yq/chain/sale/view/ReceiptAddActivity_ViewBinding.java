/*
 * Binds views from ReceiptAddActivity's layout to its fields by id and routes clicks on three of
 * them to the activity's onClickListener. The lookup root is the source view. Every lookup is
 * required, so a layout missing any of these ids fails while the constructor runs. unbind undoes
 * each field assignment and each listener, and it may be called only once.
 */
package com.yq.chain.sale.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class ReceiptAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceiptAddActivity target;

  private View tvDjlxView;
  private View tvJszhView;
  /**
   * Kept only so unbind can detach the click listener; rl_khmc has no matching field on the
   * activity, so this is the sole reference held for it.
   */
  private View rlKhmcView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public ReceiptAddActivity_ViewBinding(ReceiptAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptAddActivity_ViewBinding(final ReceiptAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_djlx, "field 'tv_djlx' and method 'onClickListener'");
    target.tv_djlx = Utils.castView(view, R.id.tv_djlx, "field 'tv_djlx'", TextView.class);
    tvDjlxView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled, so a quick double tap calls onClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tv_khmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tv_khmc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jszh, "field 'tv_jszh' and method 'onClickListener'");
    target.tv_jszh = Utils.castView(view, R.id.tv_jszh, "field 'tv_jszh'", TextView.class);
    tvJszhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.et_fkje = Utils.findRequiredViewAsType(source, R.id.et_fkje, "field 'et_fkje'", EditText.class);
    target.et_zkje = Utils.findRequiredViewAsType(source, R.id.et_zkje, "field 'et_zkje'", EditText.class);
    target.ed_bz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'ed_bz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_khmc, "method 'onClickListener'");
    rlKhmcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptAddActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_djlx = null;
    target.tv_khmc = null;
    target.tv_jszh = null;
    target.et_fkje = null;
    target.et_zkje = null;
    target.ed_bz = null;

    tvDjlxView.setOnClickListener(null);
    tvDjlxView = null;
    tvJszhView.setOnClickListener(null);
    tvJszhView = null;
    rlKhmcView.setOnClickListener(null);
    rlKhmcView = null;

    super.unbind();
  }
}
