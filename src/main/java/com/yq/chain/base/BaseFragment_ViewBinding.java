/*
 * Binding for BaseFragment. The constructor looks up the header views and the refresh layout in
 * the inflated view and stores them in the fragment's package-visible fields. Each clickable
 * header view gets a debouncing listener that forwards to onViewClickListener. The binding keeps
 * its own references to those clickable views so unbind can detach the listeners and null every
 * field; after that, a second unbind is refused.
 */
package com.yq.chain.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yq.chain.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  private View viewTopBack;

  private View viewTopRight;

  private View viewTopRightTxt;

  @UiThread
  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_top_back);
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // The listener and saved reference are set only when the view exists, so layouts without a
    // back icon still bind.
    if (view != null) {
      viewTopBack = view;
      // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClickListener(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.iv_top_right);
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    if (view != null) {
      viewTopRight = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClickListener(clickedView);
        }
      });
    }
    // The title is looked up as optional and gets no click listener.
    target.tvTopTitle = Utils.findOptionalViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = source.findViewById(R.id.tv_top_right_txt);
    target.tvTopRightTxt = Utils.castView(view, R.id.tv_top_right_txt, "field 'tvTopRightTxt'", TextView.class);
    if (view != null) {
      viewTopRightTxt = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClickListener(clickedView);
        }
      });
    }
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.ivTopRight = null;
    target.tvTopTitle = null;
    target.tvTopRightTxt = null;
    target.refreshLayout = null;

    // Removing the listeners drops their reference to the fragment, so views that outlive the
    // binding do not hold it.
    if (viewTopBack != null) {
      viewTopBack.setOnClickListener(null);
      viewTopBack = null;
    }
    if (viewTopRight != null) {
      viewTopRight.setOnClickListener(null);
      viewTopRight = null;
    }
    if (viewTopRightTxt != null) {
      viewTopRightTxt.setOnClickListener(null);
      viewTopRightTxt = null;
    }
  }
}
