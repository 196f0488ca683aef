/*
 * Binds the work-report list screen's views into the activity's fields and routes taps on four of
 * them to the activity's single onClickListener method. The constructor looks each view up by id
 * in the source tree, casts it to its declared type, stores it on the target, and keeps a private
 * reference to each clickable view so unbind can detach its listener. The base binding is built
 * first and torn down last. Unbind may run once per binding; a second call throws.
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

public class WorkReportsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkReportsListActivity target;

  private View tvDateView;
  private View tvEndDateView;
  private View tvBmView;
  private View tvYgView;

  public WorkReportsListActivity_ViewBinding(WorkReportsListActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WorkReportsListActivity_ViewBinding(final WorkReportsListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the source tree; the description string
    // names the field and method that needed the view and appears in that error.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap calls
    // onClickListener once; the clicked view is passed through so the activity can switch on its
    // id.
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
    // The search field and list get no listeners, so unbind only has to null them.
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkReportsListActivity target = this.target;
    // target is cleared below, so a second unbind fails this check instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tv_end_date = null;
    target.tv_bm = null;
    target.tv_yg = null;
    target.etSeach = null;
    target.mRecyclerView = null;

    // Detaching each listener drops the anonymous listener's reference to the activity before the
    // view references are released.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvBmView.setOnClickListener(null);
    tvBmView = null;
    tvYgView.setOnClickListener(null);
    tvYgView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
