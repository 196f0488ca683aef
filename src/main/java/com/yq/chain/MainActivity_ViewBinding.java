/*
 * Binds MainActivity's five tab buttons and their radio group by id after the base binding runs,
 * and unbind clears them again. The window's decor view is the lookup root unless a view is passed
 * in.
 */
package com.yq.chain;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.yq.chain.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mainTabHome = Utils.findRequiredViewAsType(source, R.id.main_tab_home, "field 'mainTabHome'", RadioButton.class);
    target.mainTabSp = Utils.findRequiredViewAsType(source, R.id.main_tab_sp, "field 'mainTabSp'", RadioButton.class);
    target.mainTabXs = Utils.findRequiredViewAsType(source, R.id.main_tab_xs, "field 'mainTabXs'", RadioButton.class);
    target.mainTabKq = Utils.findRequiredViewAsType(source, R.id.main_tab_kq, "field 'mainTabKq'", RadioButton.class);
    target.mainTabMe = Utils.findRequiredViewAsType(source, R.id.main_tab_me, "field 'mainTabMe'", RadioButton.class);
    target.mainTabGroup = Utils.findRequiredViewAsType(source, R.id.main_tab_group, "field 'mainTabGroup'", RadioGroup.class);
  }

  /**
   * Works once: target is nulled on the first call, so a second call throws. The fields are nulled
   * before the base class unbinds its own.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabHome = null;
    target.mainTabSp = null;
    target.mainTabXs = null;
    target.mainTabKq = null;
    target.mainTabMe = null;
    target.mainTabGroup = null;

    super.unbind();
  }
}
