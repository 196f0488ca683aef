/*
 * Looks up AddVisitPlanActivity's name, route, time, visitor and description views, stores them in
 * its fields, and sends clicks on the route, time and visitor text views to its onClickListener.
 * unbind clears the fields and listeners and refuses a second call.
 */
package com.yq.chain.visit.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class AddVisitPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind and used to detect a repeated unbind.
   */
  private AddVisitPlanActivity target;

  /**
   * Holds the tv_bflx view so unbind can remove its click listener.
   */
  private View view2131297045;

  /**
   * Holds the tv_bfsj view for the same reason.
   */
  private View view2131297048;

  /**
   * Holds the tv_syr view for the same reason.
   */
  private View view2131297323;

  public AddVisitPlanActivity_ViewBinding(AddVisitPlanActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public AddVisitPlanActivity_ViewBinding(final AddVisitPlanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bflx, "field 'tvBflx' and method 'onClickListener'");
    target.tvBflx = Utils.castView(view, R.id.tv_bflx, "field 'tvBflx'", TextView.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bfsj, "field 'tvBfsj' and method 'onClickListener'");
    target.tvBfsj = Utils.castView(view, R.id.tv_bfsj, "field 'tvBfsj'", TextView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_syr, "field 'tvSyr' and method 'onClickListener'");
    target.tvSyr = Utils.castView(view, R.id.tv_syr, "field 'tvSyr'", TextView.class);
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The description field is only stored; it gets no click handling.
    target.edZy = Utils.findRequiredViewAsType(source, R.id.ed_zy, "field 'edZy'", EditText.class);
  }

  @Override
  public void unbind() {
    AddVisitPlanActivity target = this.target;
    // A second unbind fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.tvBflx = null;
    target.tvBfsj = null;
    target.tvSyr = null;
    target.edZy = null;

    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
