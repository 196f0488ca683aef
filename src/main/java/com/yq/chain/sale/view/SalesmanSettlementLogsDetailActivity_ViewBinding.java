/*
 * Links each @BindView field of SalesmanSettlementLogsDetailActivity to its view in the layout,
 * looked up by id with a type check. unbind sets every field back to null. The base class binds
 * and clears its own fields before this class's fields are set and after they are cleared.
 */
package com.yq.chain.sale.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class SalesmanSettlementLogsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SalesmanSettlementLogsDetailActivity target;

    @UiThread
    public SalesmanSettlementLogsDetailActivity_ViewBinding(SalesmanSettlementLogsDetailActivity target) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesmanSettlementLogsDetailActivity_ViewBinding(SalesmanSettlementLogsDetailActivity target, View source) {
        // The base binding runs first, so the base activity's views are ready before this screen's
        // fields are filled.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is absent or the
        // view has another type, so a layout change shows up at bind time and not as a later null.
        target.tv_ywy = Utils.findRequiredViewAsType(source, R.id.tv_ywy, "field 'tv_ywy'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_sjje = Utils.findRequiredViewAsType(source, R.id.tv_sjje, "field 'tv_sjje'", TextView.class);
        target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
        target.tv_jzr = Utils.findRequiredViewAsType(source, R.id.tv_jzr, "field 'tv_jzr'", TextView.class);
        target.tv_jzsj = Utils.findRequiredViewAsType(source, R.id.tv_jzsj, "field 'tv_jzsj'", TextView.class);
        target.order_recyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'order_recyclerview'", RecyclerView.class);
        target.receipt_recyclerview = Utils.findRequiredViewAsType(source, R.id.receipt_recyclerview, "field 'receipt_recyclerview'", RecyclerView.class);
        target.fee_recyclerview = Utils.findRequiredViewAsType(source, R.id.fee_recyclerview, "field 'fee_recyclerview'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        SalesmanSettlementLogsDetailActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what lets a repeat call be detected above.
        this.target = null;

        target.tv_ywy = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_sjje = null;
        target.tv_bz = null;
        target.tv_jzr = null;
        target.tv_jzsj = null;
        target.order_recyclerview = null;
        target.receipt_recyclerview = null;
        target.fee_recyclerview = null;


        // The base class's fields are cleared last, reversing the order used in the constructor.
        super.unbind();
    }
}
