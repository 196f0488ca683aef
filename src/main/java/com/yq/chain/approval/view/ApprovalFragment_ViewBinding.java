/*
 * Connects ApprovalFragment to its inflated layout with ButterKnife helpers. The constructor looks
 * up the pager, the two dots and the banner by id and assigns them to the fragment's fields. It
 * then attaches debounced click listeners to four approval text views, all forwarding to
 * target.onClickListener. unbind undoes both steps and may succeed only once per binding.
 */
package com.yq.chain.approval.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class ApprovalFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so unbind can clear the fragment's fields; once it is nulled, the binding counts as
   * released.
   */
  private ApprovalFragment target;

  /**
   * Kept so unbind can remove each click listener again.
   */
  private View tvQjspView;
  private View tvCcspView;
  private View tvWcspView;
  private View tvTyspView;

  @UiThread
  public ApprovalFragment_ViewBinding(final ApprovalFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or of another view type, and the quoted
    // text names the field in that error.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mVp'", ViewPager.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'img2'", ImageView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_qjsp, "method 'onClickListener'");
    tvQjspView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not launch two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ccsp, "method 'onClickListener'");
    tvCcspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wcsp, "method 'onClickListener'");
    tvWcspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tysp, "method 'onClickListener'");
    tvTyspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalFragment target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.img1 = null;
    target.img2 = null;
    target.ivBanner = null;

    // Removing the listeners stops the views from holding the fragment after unbind.
    tvQjspView.setOnClickListener(null);
    tvQjspView = null;
    tvCcspView.setOnClickListener(null);
    tvCcspView = null;
    tvWcspView.setOnClickListener(null);
    tvWcspView = null;
    tvTyspView.setOnClickListener(null);
    tvTyspView = null;

    // Base bindings are released last, after this class has cleared its own fields.
    super.unbind();
  }
}
