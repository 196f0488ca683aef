/*
 * Connects the fragment's layout views to its fields and sends clicks on the three filter labels
 * to onClickListener through debouncing listeners. The clicked views are also kept in this
 * object's own fields, so unbind can detach their listeners after clearing the fragment's fields.
 * unbind may be called only once.
 */
package com.yq.chain.report.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;
import com.yq.chain.ui.RoundProgressBar;

public class CustomerStatisticsUserFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private CustomerStatisticsUserFragment target;

    private View tvQdView;
    private View tvDjView;
    private View tvGjrView;

    public CustomerStatisticsUserFragment_ViewBinding(final CustomerStatisticsUserFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;

        // findRequiredView fails with the given description if the layout lacks this id, so a
        // missing or renamed view shows up as soon as binding runs.
        view = Utils.findRequiredView(source, R.id.tv_qd, "field 'tv_qd' and method 'onClickListener'");
        target.tv_qd = Utils.castView(view, R.id.tv_qd, "field 'tv_qd'", TextView.class);
        tvQdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_dj, "field 'tv_dj' and method 'onClickListener'");
        target.tv_dj = Utils.castView(view, R.id.tv_dj, "field 'tv_dj'", TextView.class);
        tvDjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_gjr, "field 'tv_gjr' and method 'onClickListener'");
        target.tv_gjr = Utils.castView(view, R.id.tv_gjr, "field 'tv_gjr'", TextView.class);
        tvGjrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });

        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", RoundProgressBar.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", RoundProgressBar.class);
        // The list's id in the layout is recyclerview, and it is bound to mRecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CustomerStatisticsUserFragment target = this.target;
        // A second unbind throws because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_qd = null;
        target.tv_dj = null;
        target.tv_gjr = null;
        target.progressBar1 = null;
        target.progressBar2 = null;
        target.mRecyclerView = null;

        // Listeners are removed through the views kept here, because the fragment's own fields
        // were just cleared.
        tvQdView.setOnClickListener(null);
        tvQdView = null;
        tvDjView.setOnClickListener(null);
        tvDjView = null;
        tvGjrView.setOnClickListener(null);
        tvGjrView = null;

        // The base class releases its bindings after this class has released its own.
        super.unbind();
    }
}
