/*
 * Connects CustomerJournalAccountLSActivity to its layout. It looks up the search field, the two
 * date fields and the list by id and stores them in the activity's fields. Clicks on both date
 * fields are routed to onClickListener through DebouncingOnClickListener. unbind reverses all of
 * this and can run only once per binding.
 */
package com.yq.chain.report.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class CustomerJournalAccountLSActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerJournalAccountLSActivity target;

  private View tvDateView;

  private View tvEndDateView;

  @UiThread
  public CustomerJournalAccountLSActivity_ViewBinding(CustomerJournalAccountLSActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerJournalAccountLSActivity_ViewBinding(final CustomerJournalAccountLSActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // Passes the clicked view on, so onClickListener can tell the two date fields apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tv_end_date' and method 'onClickListener'");
    target.tv_end_date = Utils.castView(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerJournalAccountLSActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeach = null;
    target.tvDate = null;
    target.tv_end_date = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from holding the inner classes that reference the
    // activity.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;

    super.unbind();
  }
}
