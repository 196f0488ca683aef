/*
 * Binds the fragment's views from its inflated layout. Each required view is looked up by id, cast
 * and stored in a fragment field, and the three filter labels get debounced click listeners that
 * forward to onClickListener. The click views are kept here so that unbind can detach their
 * listeners and null every bound field.
 */
package com.yq.chain.report.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;
import com.yq.chain.ui.RoundProgressBar;

public class CustomerStatisticsAreaAndStoreTypeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CustomerStatisticsAreaAndStoreTypeFragment target;

    private View tvQdClickView;   // 渠道点击
    private View tvDjClickView;   // 等级点击
    private View tvGjrClickView; // 跟进人点击

    @UiThread
    public CustomerStatisticsAreaAndStoreTypeFragment_ViewBinding(CustomerStatisticsAreaAndStoreTypeFragment target, View source) {
        // The base binding runs first, so the base fragment's own views are bound before these.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the id is missing from the
        // layout, so a layout without tv_qd fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.tv_qd, "field 'tv_qd' and method 'onClickListener'");
        target.tv_qd = Utils.castView(view, R.id.tv_qd, "field 'tv_qd'", TextView.class);
        tvQdClickView = view;
        // DebouncingOnClickListener turns rapid repeated clicks into a single forwarded call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_dj, "field 'tv_dj' and method 'onClickListener'");
        target.tv_dj = Utils.castView(view, R.id.tv_dj, "field 'tv_dj'", TextView.class);
        tvDjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_gjr, "field 'tv_gjr' and method 'onClickListener'");
        target.tv_gjr = Utils.castView(view, R.id.tv_gjr, "field 'tv_gjr'", TextView.class);
        tvGjrClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });

        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", RoundProgressBar.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", RoundProgressBar.class);

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        CustomerStatisticsAreaAndStoreTypeFragment target = this.target;
        // A second unbind throws, which is why target is set to null before the fields are
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_qd = null;
        target.tv_dj = null;
        target.tv_gjr = null;

        target.progressBar1 = null;
        target.progressBar2 = null;

        target.mRecyclerView = null;


        // Listeners are removed through the stored views because the fragment's fields are already
        // null at this point.
        tvQdClickView.setOnClickListener(null);
        tvQdClickView = null;

        tvDjClickView.setOnClickListener(null);
        tvDjClickView = null;


        tvGjrClickView.setOnClickListener(null);
        tvGjrClickView = null;


        // The base unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
