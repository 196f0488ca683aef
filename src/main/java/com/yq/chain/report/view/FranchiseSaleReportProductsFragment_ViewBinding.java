/*
 * Connects FranchiseSaleReportProductsFragment to its layout. The constructor looks up each
 * required view by id in the source view, casts it to the field's type and stores it in the
 * fragment's package-private field. The two date labels and five range tabs also get debouncing
 * click listeners that forward to the fragment's onClickListener. Those seven views are kept here
 * so unbind can detach their listeners; unbind reverses all of this and may run only once per
 * binding.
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

public class FranchiseSaleReportProductsFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private FranchiseSaleReportProductsFragment target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners.
     */
    private View viewBeginDate;
    private View viewEndDate;
    private View viewJt;
    private View viewBy;
    private View viewZt;
    private View viewSy;
    private View viewZdy;

    public FranchiseSaleReportProductsFragment_ViewBinding(final FranchiseSaleReportProductsFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has a different type, so the layout and the fields must stay in step.
        target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
        // Each clickable view is looked up once, then cast for the field and reused for the
        // listener, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_jt, "field 'tv_jt' and method 'onClickListener'");
        target.tv_jt = Utils.castView(view, R.id.tv_jt, "field 'tv_jt'", TextView.class);
        viewJt = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call, so a quick double
        // tap on a tab does not reach onClickListener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zt, "field 'tv_zt' and method 'onClickListener'");
        target.tv_zt = Utils.castView(view, R.id.tv_zt, "field 'tv_zt'", TextView.class);
        viewZt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_by, "field 'tv_by' and method 'onClickListener'");
        target.tv_by = Utils.castView(view, R.id.tv_by, "field 'tv_by'", TextView.class);
        viewBy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sy, "field 'tv_sy' and method 'onClickListener'");
        target.tv_sy = Utils.castView(view, R.id.tv_sy, "field 'tv_sy'", TextView.class);
        viewSy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zdy, "field 'tv_zdy' and method 'onClickListener'");
        target.tv_zdy = Utils.castView(view, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
        viewZdy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
        // The custom date row is only shown or hidden by the fragment, so it gets no listener.
        target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_begindate, "field 'tv_begindate' and method 'onClickListener'");
        target.tv_begindate = Utils.castView(view, R.id.tv_begindate, "field 'tv_begindate'", TextView.class);
        viewBeginDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enddate, "field 'tv_enddate' and method 'onClickListener'");
        target.tv_enddate = Utils.castView(view, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
        viewEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
        // The list itself gets no listener; rows are set up by the fragment's adapter.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FranchiseSaleReportProductsFragment target = this.target;
        // Calling unbind a second time throws at once instead of failing later on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are cleared so the fragment no longer holds these views once they are
        // released.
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

        // Listeners are removed from the stored views, since each listener holds a reference to
        // the fragment.
        viewJt.setOnClickListener(null);
        viewJt = null;
        viewZt.setOnClickListener(null);
        viewZt = null;
        viewBy.setOnClickListener(null);
        viewBy = null;
        viewSy.setOnClickListener(null);
        viewSy = null;
        viewZdy.setOnClickListener(null);
        viewZdy = null;
        viewBeginDate.setOnClickListener(null);
        viewBeginDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;

        // The base binding releases its own views last.
        super.unbind();
    }
}
