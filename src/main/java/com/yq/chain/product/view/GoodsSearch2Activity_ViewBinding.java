/*
 * Connects GoodsSearch2Activity to its layout. It fills the list field and the two filter-label
 * fields, and routes taps on the category and brand rows to onClickListener through debounced
 * listeners. unbind reverses all of this and can be called only once.
 */
package com.yq.chain.product.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class GoodsSearch2Activity_ViewBinding extends BaseActivity_ViewBinding {
    private GoodsSearch2Activity target;
    private View llFlView;
    private View llPpView;

    public GoodsSearch2Activity_ViewBinding(GoodsSearch2Activity target) {
        // Binding against the window's decor view covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsSearch2Activity_ViewBinding(GoodsSearch2Activity target, View source) {
        super(target, source);
        this.target = target;

        // The findRequired helpers fail with the given description when an id is missing from the
        // layout, so construction never finishes with these fields unset.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_fl = Utils.findRequiredViewAsType(source, R.id.tv_fl, "field 'tv_fl'", TextView.class);
        target.tv_pp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tv_pp'", TextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.ll_fl, "method 'onClickListener'");
        llFlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_pp, "method 'onClickListener'");
        llPpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsSearch2Activity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tv_fl = null;
        target.tv_pp = null;

        // Listeners are removed before the references are dropped, so the row views no longer
        // point back at the activity.
        llFlView.setOnClickListener(null);
        llFlView = null;
        llPpView.setOnClickListener(null);
        llPpView = null;

        super.unbind();
    }
}
