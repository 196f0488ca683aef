/*
 * Binds LoginActivity to its layout. It looks up each view by id in the given root, writes the
 * views into the activity's fields, and routes clicks on the login button, the clear icons and the
 * policy link to onClickListerner. Each clickable view is also kept in a field of its own, so
 * unbind can detach its listener. unbind can run only once; it clears the activity's fields and
 * listeners before the base binding cleans up.
 */
package com.yq.chain.login.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View view2131296584;

  private View view2131296589;

  private View view2131296585;

  private View view2131296330;

  private View view2131297416;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, so the layout and these fields
    // must stay in step.
    target.gsEt = Utils.findRequiredViewAsType(source, R.id.et_gs, "field 'gsEt'", EditText.class);
    target.zhEt = Utils.findRequiredViewAsType(source, R.id.et_zh, "field 'zhEt'", EditText.class);
    target.mmEt = Utils.findRequiredViewAsType(source, R.id.et_mm, "field 'mmEt'", EditText.class);
    // The same view is both a field and a click source, so the description names both.
    view = Utils.findRequiredView(source, R.id.iv_del_gs, "field 'ivDelGs' and method 'onClickListerner'");
    target.ivDelGs = Utils.castView(view, R.id.iv_del_gs, "field 'ivDelGs'", ImageView.class);
    view2131296584 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onClickListerner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListerner(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_zh, "field 'ivDelZh' and method 'onClickListerner'");
    target.ivDelZh = Utils.castView(view, R.id.iv_del_zh, "field 'ivDelZh'", ImageView.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListerner(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_mm, "field 'ivDelMm' and method 'onClickListerner'");
    target.ivDelMm = Utils.castView(view, R.id.iv_del_mm, "field 'ivDelMm'", ImageView.class);
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListerner(v);
      }
    });
    target.remberPass = Utils.findRequiredViewAsType(source, R.id.rember_pass, "field 'remberPass'", CheckBox.class);
    target.check_yszc = Utils.findRequiredViewAsType(source, R.id.check_yszc, "field 'check_yszc'", CheckBox.class);
    // The login button and the policy link are click-only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickListerner'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListerner(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'onClickListerner'");
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListerner(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsEt = null;
    target.zhEt = null;
    target.mmEt = null;
    target.ivDelGs = null;
    target.ivDelZh = null;
    target.ivDelMm = null;
    target.remberPass = null;
    target.check_yszc = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;

    super.unbind();
  }
}
