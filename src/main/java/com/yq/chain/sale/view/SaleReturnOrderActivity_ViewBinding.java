/*
 * Binds the views of SaleReturnOrderActivity with ButterKnife helpers. The constructor looks up
 * each required view in the source view by resource id, casts it and stores it in a field of the
 * activity. Clicks on seven of these views go to target.onClickListener through debouncing
 * listeners. Those seven views are also kept in this object's own fields so unbind can detach
 * their listeners later. unbind clears the activity fields and the listeners, then hands off to
 * the base binding, and it can succeed only once per binding.
 */
package com.yq.chain.sale.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;
import com.yq.chain.ui.SwitchView;

public class SaleReturnOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity that receives the bindings. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SaleReturnOrderActivity target;

  /**
   * References kept only so unbind can remove the click listeners. Three of them (tvXdView,
   * llTjzpView, llTjspView) have no matching activity field.
   */
  private View rlKhmcView;
  private View rlFhckView;
  private View tvJszhView;
  private View swPsView;
  private View tvXdView;
  private View llTjzpView;
  private View llTjspView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's view tree
   * can be found.
   */
  public SaleReturnOrderActivity_ViewBinding(SaleReturnOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleReturnOrderActivity_ViewBinding(final SaleReturnOrderActivity target, View source) {
    // The base class binds its views first, before this class fills its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.rl_khmc, "field 'rlKhmc' and method 'onClickListener'");
    target.rlKhmc = Utils.castView(view, R.id.rl_khmc, "field 'rlKhmc'", RelativeLayout.class);
    rlKhmcView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need no listener.
    target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fhck, "field 'rlFhck' and method 'onClickListener'");
    target.rlFhck = Utils.castView(view, R.id.rl_fhck, "field 'rlFhck'", RelativeLayout.class);
    rlFhckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tvFhck = Utils.findRequiredViewAsType(source, R.id.tv_fhck, "field 'tvFhck'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jszh, "field 'tvJszh' and method 'onClickListener'");
    target.tvJszh = Utils.castView(view, R.id.tv_jszh, "field 'tvJszh'", TextView.class);
    tvJszhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.etFkje = Utils.findRequiredViewAsType(source, R.id.et_fkje, "field 'etFkje'", EditText.class);
    target.etZkje = Utils.findRequiredViewAsType(source, R.id.et_zkje, "field 'etZkje'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPs = Utils.findRequiredViewAsType(source, R.id.ll_ps, "field 'llPs'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_ps, "field 'swPs' and method 'onClickListener'");
    target.swPs = Utils.castView(view, R.id.sw_ps, "field 'swPs'", SwitchView.class);
    swPsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.llJsLayout = Utils.findRequiredViewAsType(source, R.id.ll_js_layout, "field 'llJsLayout'", LinearLayout.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    // This view is bound only for its click. No activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_xd, "method 'onClickListener'");
    tvXdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tjzp, "method 'onClickListener'");
    llTjzpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tjsp, "method 'onClickListener'");
    llTjspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    SaleReturnOrderActivity target = this.target;
    // Guards against a second unbind, because the first call nulls this.target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields drops the activity's references to the views from this binding.
    target.rlKhmc = null;
    target.tvKhmc = null;
    target.rlFhck = null;
    target.tvFhck = null;
    target.recyclerview = null;
    target.tvJszh = null;
    target.etFkje = null;
    target.etZkje = null;
    target.tvPrice = null;
    target.llPs = null;
    target.swPs = null;
    target.tvPs = null;
    target.llJsLayout = null;
    target.et_bz = null;

    // Removing each listener drops the anonymous listener's reference to target before the stored
    // view is released.
    rlKhmcView.setOnClickListener(null);
    rlKhmcView = null;
    rlFhckView.setOnClickListener(null);
    rlFhckView = null;
    tvJszhView.setOnClickListener(null);
    tvJszhView = null;
    swPsView.setOnClickListener(null);
    swPsView = null;
    tvXdView.setOnClickListener(null);
    tvXdView = null;
    llTjzpView.setOnClickListener(null);
    llTjzpView = null;
    llTjspView.setOnClickListener(null);
    llTjspView = null;

    // The base class clears its own bindings last, after this subclass has released everything it
    // set.
    super.unbind();
  }
}
