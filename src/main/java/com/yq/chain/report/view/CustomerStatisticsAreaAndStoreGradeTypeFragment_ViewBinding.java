/*
 * Connects the fragment's annotated fields to views in its layout and routes taps on the three
 * filter labels to onClickListener. The constructor looks up each required view and casts it to
 * the field's type. unbind reverses this by nulling the fields and detaching the listeners, and it
 * may run only once per binding.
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

public class CustomerStatisticsAreaAndStoreGradeTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CustomerStatisticsAreaAndStoreGradeTypeFragment target;

    /**
     * Kept so that unbind can detach the click listeners installed on these views.
     */
    private View tvQdView;
    private View tvDjView;
    private View tvGjrView;

    public CustomerStatisticsAreaAndStoreGradeTypeFragment_ViewBinding(final CustomerStatisticsAreaAndStoreGradeTypeFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout lacks the id, so a missing
        // view shows up here and not later as a null field.
        view = Utils.findRequiredView(source, R.id.tv_qd, "field 'tv_qd' and method 'onClickListener'");
        target.tv_qd = Utils.castView(view, R.id.tv_qd, "field 'tv_qd'", TextView.class);
        tvQdView = view;
        // DebouncingOnClickListener ignores taps that follow too closely, so a quick double tap
        // does not open the selector twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dj, "field 'tv_dj' and method 'onClickListener'");
        target.tv_dj = Utils.castView(view, R.id.tv_dj, "field 'tv_dj'", TextView.class);
        tvDjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gjr, "field 'tv_gjr' and method 'onClickListener'");
        target.tv_gjr = Utils.castView(view, R.id.tv_gjr, "field 'tv_gjr'", TextView.class);
        tvGjrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        // These views have no click handling, so only their fields are set.
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", RoundProgressBar.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", RoundProgressBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CustomerStatisticsAreaAndStoreGradeTypeFragment target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tv_qd = null;
        target.tv_dj = null;
        target.tv_gjr = null;
        target.progressBar1 = null;
        target.progressBar2 = null;
        target.mRecyclerView = null;

        tvQdView.setOnClickListener(null);
        tvQdView = null;
        tvDjView.setOnClickListener(null);
        tvDjView = null;
        tvGjrView.setOnClickListener(null);
        tvGjrView = null;

        // The base binding is released last, after this class's own fields and listeners.
        super.unbind();
    }
}
