/*
 * Binds SettingActivity's fields and click handling to its layout. The constructor looks up each
 * required view under the given root, assigns the two view fields and attaches a debounced
 * listener to six views, all forwarding to the activity's single onClickListener. unbind later
 * reverses this, clearing the fields and listeners, and may run only once.
 */
package com.yq.chain.me.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;
import com.yq.chain.ui.SwitchView;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * References are kept so that unbind can detach listeners from the same view objects.
   */
  private View viewSwPicture;
  private View viewBtnExit;
  private View viewRlVersion;
  private View viewRlPass;
  private View viewRlKqwz;
  private View viewRlYszc;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, the window's decor view is searched, so it covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // One lookup serves both the field cast and the click listener, so the switch view is found
    // once.
    view = Utils.findRequiredView(source, R.id.sw_picture, "field 'swPicture' and method 'onClickListener'");
    target.swPicture = Utils.castView(view, R.id.sw_picture, "field 'swPicture'", SwitchView.class);
    viewSwPicture = view;
    // The debouncing listener drops repeated rapid clicks, so, for example, the version check is
    // not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClickListener'");
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClickListener'");
    viewRlVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pass, "method 'onClickListener'");
    viewRlPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kqwz, "method 'onClickListener'");
    viewRlKqwz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yszc, "method 'onClickListener'");
    viewRlYszc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.swPicture = null;

    // Removing the listeners stops the views from keeping the finished activity reachable through
    // the forwarding callbacks.
    viewSwPicture.setOnClickListener(null);
    viewSwPicture = null;
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
    viewRlVersion.setOnClickListener(null);
    viewRlVersion = null;
    viewRlPass.setOnClickListener(null);
    viewRlPass = null;
    viewRlKqwz.setOnClickListener(null);
    viewRlKqwz = null;
    viewRlYszc.setOnClickListener(null);
    viewRlYszc = null;

    super.unbind();
  }
}
