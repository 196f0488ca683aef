/*
 * Looks up each view of SalesmanSettlementListActivity by id in the given source view and stores
 * it in the matching activity field. For the five clickable views it also attaches a
 * DebouncingOnClickListener that forwards the click to onclickListener. The one-argument
 * constructor uses the activity's window decor view as the source. unbind reverses all of this: it
 * nulls the fields, detaches each listener and then lets the base class unbind.
 */
package com.yq.chain.sale.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class SalesmanSettlementListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which marks the binding as released; a second unbind then throws
     * IllegalStateException.
     */
    private SalesmanSettlementListActivity target;

    /**
     * Each field keeps one clickable view so that unbind can remove its listener.
     */
    private View view2131297312;
    private View view2131297122;
    private View view2131297424;
    private View view2131297173;
    private View view2131297286;

    public SalesmanSettlementListActivity_ViewBinding(SalesmanSettlementListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SalesmanSettlementListActivity_ViewBinding(final SalesmanSettlementListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // and castView checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'startTime' and method 'onclickListener'");
        target.startTime = Utils.castView(view, R.id.tv_start_time, "field 'startTime'", TextView.class);
        view2131297312 = view;
        // Debouncing drops rapid repeat clicks, so a double tap does not run onclickListener
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickListener(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'endTime' and method 'onclickListener'");
        target.endTime = Utils.castView(view, R.id.tv_end_time, "field 'endTime'", TextView.class);
        view2131297122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickListener(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ywy, "field 'tvYwy' and method 'onclickListener'");
        target.tvYwy = Utils.castView(view, R.id.tv_ywy, "field 'tvYwy'", TextView.class);
        view2131297424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickListener(p0);
            }
        });

        // These views are only assigned and get no click handling.
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
        target.order_recyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'order_recyclerview'", RecyclerView.class);
        target.receipt_recyclerview = Utils.findRequiredViewAsType(source, R.id.receipt_recyclerview, "field 'receipt_recyclerview'", RecyclerView.class);
        target.fee_recyclerview = Utils.findRequiredViewAsType(source, R.id.fee_recyclerview, "field 'fee_recyclerview'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_jz, "field 'tv_jz' and method 'onclickListener'");
        target.tv_jz = Utils.castView(view, R.id.tv_jz, "field 'tv_jz'", TextView.class);
        view2131297173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickListener(p0);
            }
        });

        // tv_seach has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_seach, "method 'onclickListener'");
        view2131297286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SalesmanSettlementListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startTime = null;
        target.endTime = null;
        target.tvYwy = null;
        target.tv_price = null;
        target.tv_bz = null;
        target.order_recyclerview = null;
        target.receipt_recyclerview = null;
        target.fee_recyclerview = null;
        target.tv_jz = null;

        // Listeners are removed as well as fields cleared, because each anonymous listener holds a
        // reference back to the activity.
        view2131297312.setOnClickListener(null);
        view2131297312 = null;
        view2131297122.setOnClickListener(null);
        view2131297122 = null;
        view2131297424.setOnClickListener(null);
        view2131297424 = null;
        view2131297173.setOnClickListener(null);
        view2131297173 = null;
        view2131297286.setOnClickListener(null);
        view2131297286 = null;

        // The base class's bindings are released last, after this class's own.
        super.unbind();
    }
}
