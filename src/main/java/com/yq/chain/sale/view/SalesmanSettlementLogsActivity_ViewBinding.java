/*
 * Connects SalesmanSettlementLogsActivity to its layout: it finds the two time TextViews, the
 * salesman TextView and the RecyclerView, and stores them in the activity's fields. It also routes
 * clicks on the two time views, the salesman view and tv_seach to onclickListener. The found click
 * views are also kept here, so unbind can detach their listeners and clear every activity field it
 * set.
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

public class SalesmanSettlementLogsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null once unbind has run. A second unbind call then throws.
     */
    private SalesmanSettlementLogsActivity target;

    private View viewYwy;
    private View viewEndTime;
    private View viewStartTime;
    private View viewSeach;

    @UiThread
    public SalesmanSettlementLogsActivity_ViewBinding(SalesmanSettlementLogsActivity target) {
        // Uses the window's decor view as the root that every view id is looked up under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesmanSettlementLogsActivity_ViewBinding(final SalesmanSettlementLogsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so a missing view shows up when the binding is built.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'startTime' and method 'onclickListener'");
        target.startTime = Utils.castView(view, R.id.tv_start_time, "field 'startTime'", TextView.class);
        viewStartTime = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not open two pickers or send two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'endTime' and method 'onclickListener'");
        target.endTime = Utils.castView(view, R.id.tv_end_time, "field 'endTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ywy, "field 'tvYwy' and method 'onclickListener'");
        target.tvYwy = Utils.castView(view, R.id.tv_ywy, "field 'tvYwy'", TextView.class);
        viewYwy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickListener(v);
            }
        });
        // The RecyclerView is only stored in a field and gets no click handling.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // tv_seach gets a click handler but no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_seach, "method 'onclickListener'");
        viewSeach = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        SalesmanSettlementLogsActivity target = this.target;
        // Guards against unbinding twice, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.startTime = null;
        target.endTime = null;
        target.tvYwy = null;
        target.recyclerview = null;

        // Removes the click listeners so the views stop calling back into the activity after
        // unbind.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewYwy.setOnClickListener(null);
        viewYwy = null;
        viewSeach.setOnClickListener(null);
        viewSeach = null;

        // The base binding is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}
