/*
 * Connects StockTakingEditActivity's view fields to the inflated layout and sends clicks on the
 * count and accounting buttons to its onClickListener. The one-argument constructor binds against
 * the activity window's decor view, and the two-argument one finds each required view by id and
 * stores it in the target. unbind reverses this: it clears the target's fields and detaches both
 * click listeners, and a second call throws.
 */
package com.yq.chain.cxps.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class StockTakingEditActivity_ViewBinding extends BaseActivity_ViewBinding {

    private StockTakingEditActivity target;

    public StockTakingEditActivity_ViewBinding(StockTakingEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StockTakingEditActivity_ViewBinding(StockTakingEditActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
        View view;
        // Both buttons share the single onClickListener, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_pd, "field 'tv_pd' and method 'onClickListener'");
        target.tv_pd = Utils.castView(view, R.id.tv_pd, "field 'tv_pd'", TextView.class);
        // Keeps the raw view so unbind can detach its listener after the target's field has been
        // cleared.
        viewTvPd = view;
        // ButterKnife's debouncing listener drops a click that arrives immediately after another,
        // which keeps a double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hs, "field 'tv_hs' and method 'onClickListener'");
        target.tv_hs = Utils.castView(view, R.id.tv_hs, "field 'tv_hs'", TextView.class);
        viewTvHs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        StockTakingEditActivity target = this.target;
        // Clearing the target first makes a repeated unbind fail here instead of touching released
        // views.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.tv_ck = null;
        target.tv_pd = null;
        target.tv_hs = null;

        viewTvPd.setOnClickListener(null);
        viewTvPd = null;
        viewTvHs.setOnClickListener(null);
        viewTvHs = null;

        // The base binding is released last, after this class's own references.
        super.unbind();
    }

    private View viewTvPd;
    private View viewTvHs;
}
