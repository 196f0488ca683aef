/*
 * Connects ChangePasswordActivity to its layout. It finds the three password EditTexts, their
 * three clear icons and the edit button, and stores them in the activity's fields. Every click on
 * the icons and the button goes to the activity's single onClickListener(View), which tells them
 * apart by view id. The click views are also kept here so unbind can detach their listeners, null
 * the activity's fields and then let the base binding clean up.
 */
package com.yq.chain.me.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private ChangePasswordActivity target;

  private View oldPswClearView;
  private View newPswClearView;
  private View reNewPswClearView;
  private View btnEditView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.oldPsw = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'oldPsw'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_del_old_password, "field 'ivOldPsw' and method 'onClickListener'");
    target.ivOldPsw = Utils.castView(view, R.id.iv_del_old_password, "field 'ivOldPsw'", ImageView.class);
    oldPswClearView = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before the previous one
    // has been handled, so a double tap does not run onClickListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.newPsw = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'newPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_new_password, "field 'ivNewPsw' and method 'onClickListener'");
    target.ivNewPsw = Utils.castView(view, R.id.iv_del_new_password, "field 'ivNewPsw'", ImageView.class);
    newPswClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.reNewPsw = Utils.findRequiredViewAsType(source, R.id.et_renew_password, "field 'reNewPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_renew_password, "field 'ivReNewPsw' and method 'onClickListener'");
    target.ivReNewPsw = Utils.castView(view, R.id.iv_del_renew_password, "field 'ivReNewPsw'", ImageView.class);
    reNewPswClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The edit button has no field in the activity; it is kept only here so that its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClickListener'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPsw = null;
    target.ivOldPsw = null;
    target.newPsw = null;
    target.ivNewPsw = null;
    target.reNewPsw = null;
    target.ivReNewPsw = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    oldPswClearView.setOnClickListener(null);
    oldPswClearView = null;
    newPswClearView.setOnClickListener(null);
    newPswClearView = null;
    reNewPswClearView.setOnClickListener(null);
    reNewPswClearView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;

    super.unbind();
  }
}
