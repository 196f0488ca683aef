/*
 * Finds the add screen's views in a root view by resource id, stores them into the activity's
 * fields, and sends clicks from seven of those views to the activity's single onClickListener
 * method. The constructor does every lookup and listener attachment in one pass. unbind reverses
 * this by nulling the activity fields and detaching the listeners. unbind may run once only,
 * because a second call throws. Each clickable view is also kept in a private field so that its
 * listener can be removed later, including views the activity has no field for.
 */
package com.yq.chain.stockinout.view;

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

/**
 * The superclass constructor runs first so the base activity's views are bound before these, and
 * super.unbind runs last so they are cleared after them.
 */
public class StockInOutAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private StockInOutAddActivity target;

  /**
   * Kept only to detach listeners in unbind; for tv_xd, ll_tjzp, ll_tjsp and tv_fylx these are the
   * only references, since the activity gets no field for them.
   */
  private View rlKhmcView;
  private View rlFhckView;
  private View tvJszhView;
  private View tvXdView;
  private View llTjzpView;
  private View llTjspView;
  private View tvFylxView;

  public StockInOutAddActivity_ViewBinding(StockInOutAddActivity target) {
    // The window's decor view is the search root, so the ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public StockInOutAddActivity_ViewBinding(final StockInOutAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description string becomes
    // part of that error message; the same view is then cast and stored so one lookup serves both
    // the field and the click.
    view = Utils.findRequiredView(source, R.id.rl_khmc, "field 'rlKhmc' and method 'onClickListener'");
    target.rlKhmc = Utils.castView(view, R.id.rl_khmc, "field 'rlKhmc'", RelativeLayout.class);
    rlKhmcView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run on the main thread, so a rapid double tap reaches onClickListener only once.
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
    target.llJsLayout = Utils.findRequiredViewAsType(source, R.id.ll_js_layout, "field 'llJsLayout'", LinearLayout.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'imgRecyclerView'", RecyclerView.class);
    // Bound for its click only: there is no activity field, so the view is reachable only through
    // tvXdView.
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
    view = Utils.findRequiredView(source, R.id.tv_fylx, "method 'onClickListener'");
    tvFylxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StockInOutAddActivity target = this.target;
    // A second call finds target already null and fails here, before any view is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released even if the activity object
    // outlives it.
    target.rlKhmc = null;
    target.tvKhmc = null;
    target.rlFhck = null;
    target.tvFhck = null;
    target.recyclerview = null;
    target.tvJszh = null;
    target.etFkje = null;
    target.etZkje = null;
    target.llJsLayout = null;
    target.et_bz = null;
    target.imgRecyclerView = null;

    // Removing each listener drops the anonymous listener objects, which hold the activity through
    // the captured final target.
    rlKhmcView.setOnClickListener(null);
    rlKhmcView = null;
    rlFhckView.setOnClickListener(null);
    rlFhckView = null;
    tvJszhView.setOnClickListener(null);
    tvJszhView = null;
    tvXdView.setOnClickListener(null);
    tvXdView = null;
    llTjzpView.setOnClickListener(null);
    llTjzpView = null;
    llTjspView.setOnClickListener(null);
    llTjspView = null;
    tvFylxView.setOnClickListener(null);
    tvFylxView = null;

    super.unbind();
  }
}
