/*
 * Connects HomeFragment to its layout. The constructor finds each required view by id, stores it
 * in the fragment's fields and routes clicks on five views to onClickListener. All five clickable
 * views are also kept here, one of them also being a fragment field, so unbind can detach their
 * listeners. unbind clears the fragment's fields and the listeners, then the base class's
 * bindings, and may run only once per binding.
 */
package com.yq.chain.home.view;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove its click listener. The same holds for the other four view
   * fields.
   */
  private View ivBaobiaoView;

  private View llGztView;

  private View llScView;

  private View llYzView;

  private View tvBaobiaoView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // The base binding runs first, so its own bindings are in place before this class's.
    super(target, source);

    this.target = target;

    View view;
    // Butter Knife's findRequired methods throw an IllegalStateException naming the field when the
    // id is absent from the layout, so a missing view fails here rather than later as a null.
    target.tvGzt = Utils.findRequiredViewAsType(source, R.id.tv_gzt, "field 'tvGzt'", TextView.class);
    target.vGzt = Utils.findRequiredView(source, R.id.v_gzt, "field 'vGzt'");
    target.tvSc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tvSc'", TextView.class);
    target.vSc = Utils.findRequiredView(source, R.id.v_sc, "field 'vSc'");
    target.tvYz = Utils.findRequiredViewAsType(source, R.id.tv_yz, "field 'tvYz'", TextView.class);
    target.vYz = Utils.findRequiredView(source, R.id.v_yz, "field 'vYz'");
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDaySub1 = Utils.findRequiredViewAsType(source, R.id.tv_sub1, "field 'tvDaySub1'", TextView.class);
    target.tvDaySub2 = Utils.findRequiredViewAsType(source, R.id.tv_sub2, "field 'tvDaySub2'", TextView.class);
    target.tvDayAdd1 = Utils.findRequiredViewAsType(source, R.id.tv_add1, "field 'tvDayAdd1'", TextView.class);
    target.tvDayAdd2 = Utils.findRequiredViewAsType(source, R.id.tv_add2, "field 'tvDayAdd2'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.cover_viewPager, "field 'mViewPager'", ViewPager.class);
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    target.linearLayoutDots = Utils.findRequiredViewAsType(source, R.id.lineLayout_dot, "field 'linearLayoutDots'", LinearLayout.class);
    // iv_baobiao is both a field and a click target. It is looked up once, cast to ImageView for
    // the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_baobiao, "field 'ivBaobiao' and method 'onClickListener'");
    target.ivBaobiao = Utils.castView(view, R.id.iv_baobiao, "field 'ivBaobiao'", ImageView.class);
    ivBaobiaoView = view;
    // DebouncingOnClickListener lets one click through and ignores further debounced clicks until
    // the main thread re-enables them, so a quick double tap does not run onClickListener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The tab rows and the report label are bound for clicks only, with no matching fragment
    // field.
    view = Utils.findRequiredView(source, R.id.ll_gzt, "method 'onClickListener'");
    llGztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sc, "method 'onClickListener'");
    llScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yz, "method 'onClickListener'");
    llYzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baobiao, "method 'onClickListener'");
    tvBaobiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws rather than passing silently. target is nulled before the rest so
    // this check catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once the view is destroyed.
    target.tvGzt = null;
    target.vGzt = null;
    target.tvSc = null;
    target.vSc = null;
    target.tvYz = null;
    target.vYz = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.tvDaySub1 = null;
    target.tvDaySub2 = null;
    target.tvDayAdd1 = null;
    target.tvDayAdd2 = null;
    target.ivBanner = null;
    target.mViewPager = null;
    target.tv_msg_num = null;
    target.linearLayoutDots = null;
    target.ivBaobiao = null;

    // Each click view loses its listener so it no longer calls back into the fragment.
    ivBaobiaoView.setOnClickListener(null);
    ivBaobiaoView = null;
    llGztView.setOnClickListener(null);
    llGztView = null;
    llScView.setOnClickListener(null);
    llScView = null;
    llYzView.setOnClickListener(null);
    llYzView = null;
    tvBaobiaoView.setOnClickListener(null);
    tvBaobiaoView = null;

    // The base class unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
