/*
 * Connects StockInOutListActivity's view fields and click handler to its inflated layout, in
 * ButterKnife's generated-binding form. The constructor finds the recycler view and the three
 * filter text views, failing if any is missing. It routes clicks on the filter views to
 * onClickListener through debouncing listeners. unbind may run only once; it clears the activity's
 * fields, detaches the listeners, then unbinds the base bindings.
 */
package com.yq.chain.stockinout.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class StockInOutListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StockInOutListActivity target;
    /**
     * Kept so unbind can detach the click listeners after the activity fields are cleared.
     */
    private View tvDateView;
    private View tvEndDateView;
    private View tvCkView;

    public StockInOutListActivity_ViewBinding(StockInOutListActivity target) {
        // Binds against the window's decor view, which contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public StockInOutListActivity_ViewBinding(final StockInOutListActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClickListener'");
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateView = view;
        // DebouncingOnClickListener drops a click that follows too soon after one just handled, so
        // a quick double tap opens one picker.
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
        view = Utils.findRequiredView(source, R.id.tv_ck, "field 'tv_ck' and method 'onClickListener'");
        target.tv_ck = Utils.castView(view, R.id.tv_ck, "field 'tv_ck'", TextView.class);
        tvCkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        StockInOutListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.tvDate = null;
        target.tv_end_date = null;
        target.tv_ck = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
        tvEndDateView.setOnClickListener(null);
        tvEndDateView = null;
        tvCkView.setOnClickListener(null);
        tvCkView = null;
        super.unbind();
    }
}
