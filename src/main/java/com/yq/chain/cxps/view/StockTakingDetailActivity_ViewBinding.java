/*
 * Connects StockTakingDetailActivity's annotated fields to the views in its layout and sends
 * clicks on tv_pd and tv_hs to the activity's onClickListener. The constructor must run before any
 * of those fields are used. unbind clears every field and detaches both listeners, so a second
 * unbind call throws.
 */
package com.yq.chain.cxps.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class StockTakingDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    private StockTakingDetailActivity target;
    /**
     * The two click views are kept only so unbind can remove their listeners.
     */
    private View pdView,hsView;

    /**
     * With no root view given, the whole window's decor view is searched for the ids.
     */
    public StockTakingDetailActivity_ViewBinding(StockTakingDetailActivity activity) {
        this(activity,activity.getWindow().getDecorView());
    }

    public StockTakingDetailActivity_ViewBinding(final StockTakingDetailActivity target, View view) {
        super(target,view);
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
        // names the field in that error.
        target.tv_pdck = Utils.findRequiredViewAsType(view, R.id.tv_pdck, "field 'tv_pdck'", TextView.class);
        target.tv_pddh = Utils.findRequiredViewAsType(view, R.id.tv_pddh, "field 'tv_pddh'", TextView.class);
        target.tv_pdzt = Utils.findRequiredViewAsType(view, R.id.tv_pdzt, "field 'tv_pdzt'", TextView.class);
        target.tv_pdsj = Utils.findRequiredViewAsType(view, R.id.tv_pdsj, "field 'tv_pdsj'", TextView.class);
        target.tv_pdr = Utils.findRequiredViewAsType(view, R.id.tv_pdr, "field 'tv_pdr'", TextView.class);
        target.tv_pdcs = Utils.findRequiredViewAsType(view, R.id.tv_pdcs, "field 'tv_pdcs'", TextView.class);
        target.tv_shr = Utils.findRequiredViewAsType(view, R.id.tv_shr, "field 'tv_shr'", TextView.class);
        target.tv_hssj = Utils.findRequiredViewAsType(view, R.id.tv_hssj, "field 'tv_hssj'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(view, R.id.bottom, "field 'bottom'", LinearLayout.class);

        // The click views are first found as plain Views so the same object can be cast into the
        // field and also receive the listener.
        View view1 = Utils.findRequiredView(view, R.id.tv_pd, "field 'tv_pd' and method 'onClickListener'");
        target.tv_pd=Utils.castView(view1, R.id.tv_pd, "field 'tv_pd'", TextView.class);
        pdView = view1;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the editor
        // once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });

        View view2 = Utils.findRequiredView(view, R.id.tv_hs, "field 'tv_hs' and method 'onClickListener'");
        target.tv_hs=Utils.castView(view2, R.id.tv_hs, "field 'tv_hs'", TextView.class);
        hsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * The target is set to null before the fields are cleared, so a second call fails on the null
     * check instead of touching the activity again.
     */
    @Override
    public void unbind() {
        StockTakingDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_pdck = null;
        target.tv_pddh = null;
        target.tv_pdzt = null;
        target.tv_pdsj = null;
        target.tv_pdr = null;
        target.tv_pdcs = null;
        target.tv_shr = null;
        target.tv_hssj = null;
        target.bottom = null;
        target.tv_pd = null;
        target.tv_hs = null;
        target.mRecyclerView = null;

        pdView.setOnClickListener(null);
        pdView = null;

        hsView.setOnClickListener(null);
        hsView = null;

        
        // The base class releases its own bindings last, after this class has cleared its fields.
        super.unbind();
    }
}
