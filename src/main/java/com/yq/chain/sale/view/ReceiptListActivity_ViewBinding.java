/*
 * Wires ReceiptListActivity's views with ButterKnife. It looks up the recycler and the three
 * filter TextViews in the source view, assigns them to the activity's fields, and routes clicks on
 * the three TextViews to onClickListener. The clickable views are also kept here so that unbind
 * can detach their listeners and clear every reference it set.
 */
package com.yq.chain.sale.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class ReceiptListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReceiptListActivity target;

  private View tvDateView;
  private View tvEndDateView;
  private View tvYwyView;

  @UiThread
  public ReceiptListActivity_ViewBinding(ReceiptListActivity target) {
    // Uses the window's decor view as the lookup root, so the ids can sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptListActivity_ViewBinding(final ReceiptListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The findRequiredView calls throw if an id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap opens only one
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClickListener'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywy, "field 'tv_ywy' and method 'onClickListener'");
    target.tv_ywy = Utils.castView(view, R.id.tv_ywy, "field 'tv_ywy'", TextView.class);
    tvYwyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptListActivity target = this.target;
    // Calling unbind twice is an error. target is nulled right after this check, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvDate = null;
    target.tv_end_date = null;
    target.tv_ywy = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvYwyView.setOnClickListener(null);
    tvYwyView = null;

    super.unbind();
  }
}
