/*
 * Binds BaseActivity's title-bar fields to views found by id and clears them again on unbind. The
 * back icon, right icon and right text get debounced click listeners that forward to
 * target.onViewClickListener. The second icon, title, refresh layout and search box are optional
 * lookups with no listener. The clicked views are kept in their own fields so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.yq.chain.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yq.chain.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View ivTopBackView;

  private View ivTopRightView;

  private View tvTopRightTxtView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // With no source view given, the whole decor view is searched, so the layout must already be
    // set; BaseActivity binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_top_back);
    // castView checks the found view against ImageView; a missing view leaves the field null and
    // no listener is attached.
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    if (view != null) {
      ivTopBackView = view;
      // The debouncing listener drops rapid repeated clicks, so a double tap does not run the hook
      // twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClickListener(clicked);
        }
      });
    }
    view = source.findViewById(R.id.iv_top_right);
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    if (view != null) {
      ivTopRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClickListener(clicked);
        }
      });
    }
    // Optional lookups with no click listener; a layout without these ids leaves the fields null.
    target.ivTopRight1 = Utils.findOptionalViewAsType(source, R.id.iv_top_right_1, "field 'ivTopRight1'", ImageView.class);
    target.tvTopTitle = Utils.findOptionalViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = source.findViewById(R.id.tv_top_right_txt);
    target.tvTopRightTxt = Utils.castView(view, R.id.tv_top_right_txt, "field 'tvTopRightTxt'", TextView.class);
    if (view != null) {
      tvTopRightTxtView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClickListener(clicked);
        }
      });
    }
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etTopTitle = Utils.findOptionalViewAsType(source, R.id.et_top_title, "field 'etTopTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second call throws because the first one clears target; BaseActivity calls it once, from
    // onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.ivTopRight = null;
    target.ivTopRight1 = null;
    target.tvTopTitle = null;
    target.tvTopRightTxt = null;
    target.refreshLayout = null;
    target.etTopTitle = null;

    // Listeners are detached so the views stop referring to the activity once its fields are
    // cleared.
    if (ivTopBackView != null) {
      ivTopBackView.setOnClickListener(null);
      ivTopBackView = null;
    }
    if (ivTopRightView != null) {
      ivTopRightView.setOnClickListener(null);
      ivTopRightView = null;
    }
    if (tvTopRightTxtView != null) {
      tvTopRightTxtView.setOnClickListener(null);
      tvTopRightTxtView = null;
    }
  }
}
