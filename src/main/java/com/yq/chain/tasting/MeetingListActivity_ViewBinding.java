/*
 * Binds MeetingListActivity's date, department and employee labels, the search box and the list
 * from a source view into the activity's fields, and sends clicks on the four labels to its
 * onClickListener. Each clickable view is also kept in a private field so unbind can detach its
 * listener. unbind nulls the activity's fields, clears those listeners and then calls the base
 * unbind, and it may run only once.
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

public class MeetingListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; a null value marks the bindings as cleared.
   */
  private MeetingListActivity target;

  private View tvDateView;
  private View tvEndDateView;
  private View tvBmView;
  private View tvYgView;

  /**
   * Searches the whole window, starting at the decor view.
   */
  public MeetingListActivity_ViewBinding(MeetingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetingListActivity_ViewBinding(final MeetingListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If tv_date is missing from the layout, an exception carrying this description is raised
    // instead of leaving tvDate null.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // The debouncing listener ignores a click that follows too closely on one already handled. All
    // four labels share onClickListener, which branches on p0's id.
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
    // The search box and the list get no listener here; MeetingListActivity.initView attaches the
    // editor action listener and the adapter itself.
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeetingListActivity target = this.target;
    // Guards against a second unbind, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tv_end_date = null;
    target.tv_bm = null;
    target.tv_yg = null;
    target.etSeach = null;
    target.mRecyclerView = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvBmView.setOnClickListener(null);
    tvBmView = null;
    tvYgView.setOnClickListener(null);
    tvYgView = null;

    super.unbind();
  }
}
