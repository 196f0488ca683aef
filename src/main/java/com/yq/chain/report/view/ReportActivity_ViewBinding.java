/*
 * Wires a ReportActivity's views when the binding is constructed. The superclass binding runs
 * first. Each of the nine rows is then looked up by id in the source view and given a debouncing
 * click listener that forwards to target.onClickListener. Each row is also stored in a field here,
 * and two views are written into the activity's own fields. unbind undoes all of this once: it
 * clears the activity fields, detaches every listener and then calls the base unbind.
 */
package com.yq.chain.report.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

/**
 * Binds the report menu's banner and market-statistics row, and routes the nine menu rows' clicks
 * to onClickListener.
 */
public class ReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while the binding is live; unbind uses it to detect a second call.
   */
  private ReportActivity target;

  /**
   * The clickable rows are kept only so unbind can detach their listeners.
   */
  private View rlBftjView;

  private View rlKhqkView;

  private View rlKhlsView;

  private View rlKqtjView;

  private View rlKhstjView;

  private View rlDbtjView;

  private View rlLcsbView;

  private View rlSxtjView;

  private View rlScsxtjView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id below can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    // The base class binds its own views first, so they exist before this class touches the
    // activity.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the quoted text names what
    // needed the view and appears in that error.
    view = Utils.findRequiredView(source, R.id.rl_bftj, "method 'onClickListener'");
    rlBftjView = view;
    // The debouncing listener drops a repeat click that comes before the main thread runs again,
    // so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine rows share one handler, so the activity must tell them apart by v.getId().
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_khqk, "method 'onClickListener'");
    rlKhqkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_khls, "method 'onClickListener'");
    rlKhlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kqtj, "method 'onClickListener'");
    rlKqtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_khstj, "method 'onClickListener'");
    rlKhstjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dbtj, "method 'onClickListener'");
    rlDbtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lcsb, "method 'onClickListener'");
    rlLcsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sxtj, "method 'onClickListener'");
    rlSxtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // This row is both an activity field and a click target, so its lookup text names both.
    view = Utils.findRequiredView(source, R.id.rl_scsxtj, "field 'rl_scsxtj' and method 'onClickListener'");
    // castView throws if the view with this id is not a RelativeLayout.
    target.rl_scsxtj = Utils.castView(view, R.id.rl_scsxtj, "field 'rl_scsxtj'", RelativeLayout.class);
    rlScsxtjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // The banner is only injected as a field; it gets no listener and needs none detached in
    // unbind.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the nulled row fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_scsxtj = null;
    target.ivBanner = null;

    // Removing the listeners drops their references to the activity, whose views may outlive this
    // binding.
    rlBftjView.setOnClickListener(null);
    rlBftjView = null;
    rlKhqkView.setOnClickListener(null);
    rlKhqkView = null;
    rlKhlsView.setOnClickListener(null);
    rlKhlsView = null;
    rlKqtjView.setOnClickListener(null);
    rlKqtjView = null;
    rlKhstjView.setOnClickListener(null);
    rlKhstjView = null;
    rlDbtjView.setOnClickListener(null);
    rlDbtjView = null;
    rlLcsbView.setOnClickListener(null);
    rlLcsbView = null;
    rlSxtjView.setOnClickListener(null);
    rlSxtjView = null;
    rlScsxtjView.setOnClickListener(null);
    rlScsxtjView = null;

    // The base bindings are released last, mirroring the constructor's order.
    super.unbind();
  }
}
