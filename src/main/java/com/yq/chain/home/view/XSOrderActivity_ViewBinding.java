/*
 * Binds the order activity's layout views onto the activity's fields and wires up click handling,
 * then tears both down in unbind. The constructor finds each view by id under the source view and
 * stores it on the target. Each of the seven clickable views gets a debouncing listener that
 * forwards to the activity's single onClickListener method. Those seven views are also kept in
 * this object's own fields, so unbind can detach their listeners after nulling the activity's
 * fields. The base binding is built first and unbound last, so this class's work sits between the
 * two.
 */
package com.yq.chain.home.view;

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

public class XSOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private XSOrderActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners. For tv_xd,
   * ll_tjzp and ll_tjsp these are the only references this binding keeps.
   */
  private View rlKhmcView;
  private View rlFhckView;
  private View tvJszhView;
  private View swPsView;
  private View tvXdView;
  private View llTjzpView;
  private View llTjspView;

  public XSOrderActivity_ViewBinding(XSOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public XSOrderActivity_ViewBinding(final XSOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.rl_khmc, "field 'rlKhmc' and method 'onClickListener'");
    target.rlKhmc = Utils.castView(view, R.id.rl_khmc, "field 'rlKhmc'", RelativeLayout.class);
    rlKhmcView = view;
    // Every clickable view forwards to the same onClickListener, which must tell views apart by
    // the View it receives; the debouncing base drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fhck, "field 'rlFhck' and method 'onClickListener'");
    target.rlFhck = Utils.castView(view, R.id.rl_fhck, "field 'rlFhck'", RelativeLayout.class);
    rlFhckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvFhck = Utils.findRequiredViewAsType(source, R.id.tv_fhck, "field 'tvFhck'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jszh, "field 'tvJszh' and method 'onClickListener'");
    target.tvJszh = Utils.castView(view, R.id.tv_jszh, "field 'tvJszh'", TextView.class);
    tvJszhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.etFkje = Utils.findRequiredViewAsType(source, R.id.et_fkje, "field 'etFkje'", EditText.class);
    target.etZkje = Utils.findRequiredViewAsType(source, R.id.et_zkje, "field 'etZkje'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The class passed here must match the view's real type in the layout, or
    // findRequiredViewAsType throws.
    target.llPs = Utils.findRequiredViewAsType(source, R.id.ll_ps, "field 'llPs'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_ps, "field 'swPs' and method 'onClickListener'");
    target.swPs = Utils.castView(view, R.id.sw_ps, "field 'swPs'", SwitchView.class);
    swPsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvPs = Utils.findRequiredViewAsType(source, R.id.tv_ps, "field 'tvPs'", TextView.class);
    target.llJsLayout = Utils.findRequiredViewAsType(source, R.id.ll_js_layout, "field 'llJsLayout'", LinearLayout.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    // These last three views are bound for clicks only; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_xd, "method 'onClickListener'");
    tvXdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tjzp, "method 'onClickListener'");
    llTjzpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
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
    XSOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener captures the activity as target, so detaching it stops the view tree from
    // keeping the activity reachable.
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

    // The base binding is cleared last, the reverse of construction order.
    super.unbind();
  }
}
