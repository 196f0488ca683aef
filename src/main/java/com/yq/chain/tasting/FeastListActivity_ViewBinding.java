/*
 * Binds the feast list screen's views to FeastListActivity fields with ButterKnife helpers. The
 * constructor looks up each required view under the source view and casts it into the activity's
 * field. For the date, end date, bm and yg text views it also installs a debounced click listener
 * that forwards to target.onClickListener. unbind reverses this by nulling the fields and
 * detaching the listeners, then hands off to the base class, so it must run once and only after
 * construction.
 */
package com.yq.chain.tasting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class FeastListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeastListActivity target;

  /**
   * References to the four clickable views are kept here so unbind can still detach their
   * listeners after the activity's fields have been nulled.
   */
  private View tvDateView;
  private View tvEndDateView;
  private View tvBmView;
  private View tvYgView;

  public FeastListActivity_ViewBinding(FeastListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have its
    // content view set.
    this(target, target.getWindow().getDecorView());
  }

  public FeastListActivity_ViewBinding(final FeastListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // All four views share one handler that receives the clicked view, so onClickListener must
    // tell them apart itself; the debouncing base class filters out rapid repeat clicks.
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
    view = Utils.findRequiredView(source, R.id.tv_bm, "field 'tv_bm' and method 'onClickListener'");
    target.tv_bm = Utils.castView(view, R.id.tv_bm, "field 'tv_bm'", TextView.class);
    tvBmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yg, "field 'tv_yg' and method 'onClickListener'");
    target.tv_yg = Utils.castView(view, R.id.tv_yg, "field 'tv_yg'", TextView.class);
    tvYgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });

    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeastListActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tv_end_date = null;
    target.tv_bm = null;
    target.tv_yg = null;
    target.etSeach = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvBmView.setOnClickListener(null);
    tvBmView = null;
    tvYgView.setOnClickListener(null);
    tvYgView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
