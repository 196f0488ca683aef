/*
 * Connects the fragment's fields to views found in the inflated layout, and routes clicks on seven
 * of those views to the fragment's onClickListener. The binding runs in the constructor, each
 * assignment replacing a null field, so the fragment can only use these fields after construction
 * finishes. The clickable views are kept here so unbind can remove their listeners and then null
 * every field, and after that the fragment can no longer reach the layout. Unbinding happens once,
 * and a second call is rejected.
 */
package com.yq.chain.report.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class FranchiseSaleReportDealerFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Cleared by unbind, which also marks the bindings as released.
     */
    private FranchiseSaleReportDealerFragment target;

    /**
     * The clicked views kept solely so unbind can detach their listeners; they stay set between
     * construction and unbind.
     */
    private View view2131297171;
    private View view2131297449;
    private View view2131297053;
    private View view2131297321;
    private View view2131297438;
    private View view2131297042;
    private View view2131297123;

    public FranchiseSaleReportDealerFragment_ViewBinding(final FranchiseSaleReportDealerFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The findRequired helpers fail with an exception naming the field if the id is absent or
        // the view is of the wrong type, so layout and field must stay in sync.
        target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_jt, "field 'tv_jt' and method 'onClickListener'");
        target.tv_jt = Utils.castView(view, R.id.tv_jt, "field 'tv_jt'", TextView.class);
        view2131297171 = view;
        // The debouncing listener drops rapid repeat taps across all bound views, so a double tap
        // cannot open two date pickers or run two tab switches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zt, "field 'tv_zt' and method 'onClickListener'");
        target.tv_zt = Utils.castView(view, R.id.tv_zt, "field 'tv_zt'", TextView.class);
        view2131297449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_by, "field 'tv_by' and method 'onClickListener'");
        target.tv_by = Utils.castView(view, R.id.tv_by, "field 'tv_by'", TextView.class);
        view2131297053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sy, "field 'tv_sy' and method 'onClickListener'");
        target.tv_sy = Utils.castView(view, R.id.tv_sy, "field 'tv_sy'", TextView.class);
        view2131297321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zdy, "field 'tv_zdy' and method 'onClickListener'");
        target.tv_zdy = Utils.castView(view, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
        view2131297438 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        // ll_date is bound without a click handler; the fragment only toggles its visibility.
        target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_begindate, "field 'tv_begindate' and method 'onClickListener'");
        target.tv_begindate = Utils.castView(view, R.id.tv_begindate, "field 'tv_begindate'", TextView.class);
        view2131297042 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enddate, "field 'tv_enddate' and method 'onClickListener'");
        target.tv_enddate = Utils.castView(view, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
        view2131297123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FranchiseSaleReportDealerFragment target = this.target;
        // Guards against a second unbind, since every field below is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSeach = null;
        target.tv_jt = null;
        target.tv_zt = null;
        target.tv_by = null;
        target.tv_sy = null;
        target.tv_zdy = null;
        target.ll_date = null;
        target.tv_begindate = null;
        target.tv_enddate = null;
        target.mRecyclerView = null;

        // Listeners are removed before the references are dropped, so a late click cannot call
        // back into a fragment whose fields are null.
        view2131297171.setOnClickListener(null);
        view2131297171 = null;
        view2131297449.setOnClickListener(null);
        view2131297449 = null;
        view2131297053.setOnClickListener(null);
        view2131297053 = null;
        view2131297321.setOnClickListener(null);
        view2131297321 = null;
        view2131297438.setOnClickListener(null);
        view2131297438 = null;
        view2131297042.setOnClickListener(null);
        view2131297042 = null;
        view2131297123.setOnClickListener(null);
        view2131297123 = null;

        // Called last so the base class releases its own bindings after this subclass has cleared
        // its fields.
        super.unbind();
    }
}
