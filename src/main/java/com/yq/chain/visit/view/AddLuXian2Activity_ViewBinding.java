/*
 * Looks up AddLuXian2Activity's input and text views in the layout, stores them in its fields, and
 * sends clicks on the staff and department text views to its onClickListener. unbind undoes all of
 * this and throws if it is called twice.
 */
package com.yq.chain.visit.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class AddLuXian2Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddLuXian2Activity target;

  /**
   * Kept so unbind can detach the listener from the tv_syr view; the next field does the same for
   * tv_gsbm.
   */
  private View view2131297323;

  private View view2131297142;

  public AddLuXian2Activity_ViewBinding(AddLuXian2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLuXian2Activity_ViewBinding(final AddLuXian2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing from the layout or the view has
    // another type, so a layout change shows up at bind time.
    target.etLxmc = Utils.findRequiredViewAsType(source, R.id.ed_lxmc, "field 'etLxmc'", EditText.class);
    target.etBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'etBz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_syr, "field 'tvSyr' and method 'onClickListener'");
    target.tvSyr = Utils.castView(view, R.id.tv_syr, "field 'tvSyr'", TextView.class);
    view2131297323 = view;
    // The debouncing listener ignores a click arriving right after one it just handled, which
    // keeps a double tap from opening a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gsbm, "field 'tvGsbm' and method 'onClickListener'");
    target.tvGsbm = Utils.castView(view, R.id.tv_gsbm, "field 'tvGsbm'", TextView.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddLuXian2Activity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLxmc = null;
    target.etBz = null;
    target.tvSyr = null;
    target.tvGsbm = null;

    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;

    super.unbind();
  }
}
