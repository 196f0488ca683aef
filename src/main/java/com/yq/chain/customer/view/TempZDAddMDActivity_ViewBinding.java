/*
 * Binds the activity's views and click handlers for ButterKnife: each annotated field is looked up
 * by id and cast to its type, and every clickable view routes to the single onClickListener
 * through a debouncing listener. The clickable views are kept in fields so unbind can detach their
 * listeners. Lookups are required, so a layout missing any of these ids fails when binding rather
 * than later with a null field.
 */
package com.yq.chain.customer.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;
import com.yq.chain.ui.SwitchView;

public class TempZDAddMDActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bindings are live; unbind clears it first.
   */
  private TempZDAddMDActivity target;

  /**
   * Kept only so unbind can remove the click listener; tv_syjg and rl_zb have no activity field,
   * so these are their only references.
   */
  private View viewIvZxj;

  private View viewTvMdqd;

  private View viewTvDjfl;

  private View viewTvSsqy;

  private View viewSwKf;

  private View viewTvSyjg;

  private View viewRlZb;

  /**
   * Binds against the window's decor view, so the content layout must already be set when this
   * runs.
   */
  public TempZDAddMDActivity_ViewBinding(TempZDAddMDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempZDAddMDActivity_ViewBinding(final TempZDAddMDActivity target, View source) {
    // The base binding runs first, covering the views the base activity declares.
    super(target, source);

    this.target = target;

    View view;
    // A view with both a field and a handler is found once, cast, and given a listener; the
    // description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.iv_zxj, "field 'ivZxj' and method 'onClickListener'");
    target.ivZxj = Utils.castView(view, R.id.iv_zxj, "field 'ivZxj'", ImageView.class);
    viewIvZxj = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables on the main
    // thread, so a fast double tap reaches onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // Fields without handlers use a typed lookup in one step.
    target.etMdmc = Utils.findRequiredViewAsType(source, R.id.et_mdmc, "field 'etMdmc'", EditText.class);
    target.etLxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'etLxr'", EditText.class);
    target.etSj = Utils.findRequiredViewAsType(source, R.id.et_sj, "field 'etSj'", EditText.class);
    target.etDz = Utils.findRequiredViewAsType(source, R.id.et_dz, "field 'etDz'", EditText.class);
    target.etMdgh = Utils.findRequiredViewAsType(source, R.id.et_mdgh, "field 'etMdgh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mdqd, "field 'tvMdqd' and method 'onClickListener'");
    target.tvMdqd = Utils.castView(view, R.id.tv_mdqd, "field 'tvMdqd'", TextView.class);
    viewTvMdqd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djfl, "field 'tvDjfl' and method 'onClickListener'");
    target.tvDjfl = Utils.castView(view, R.id.tv_djfl, "field 'tvDjfl'", TextView.class);
    viewTvDjfl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ssqy, "field 'tvSsqy' and method 'onClickListener'");
    target.tvSsqy = Utils.castView(view, R.id.tv_ssqy, "field 'tvSsqy'", TextView.class);
    viewTvSsqy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.tvZb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tvZb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sw_kf, "field 'swKf' and method 'onClickListener'");
    target.swKf = Utils.castView(view, R.id.sw_kf, "field 'swKf'", SwitchView.class);
    viewSwKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // Click-only views are looked up but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_syjg, "method 'onClickListener'");
    viewTvSyjg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zb, "method 'onClickListener'");
    viewRlZb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    TempZDAddMDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZxj = null;
    target.etMdmc = null;
    target.etLxr = null;
    target.etSj = null;
    target.etDz = null;
    target.etMdgh = null;
    target.tvMdqd = null;
    target.tvDjfl = null;
    target.tvSsqy = null;
    target.tvZb = null;
    target.swKf = null;

    viewIvZxj.setOnClickListener(null);
    viewIvZxj = null;
    viewTvMdqd.setOnClickListener(null);
    viewTvMdqd = null;
    viewTvDjfl.setOnClickListener(null);
    viewTvDjfl = null;
    viewTvSsqy.setOnClickListener(null);
    viewTvSsqy = null;
    viewSwKf.setOnClickListener(null);
    viewSwKf = null;
    viewTvSyjg.setOnClickListener(null);
    viewTvSyjg = null;
    viewRlZb.setOnClickListener(null);
    viewRlZb = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
