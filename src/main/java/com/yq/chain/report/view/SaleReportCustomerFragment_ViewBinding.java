package com.yq.chain.report.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

/**
 * Assigns the fragment's view fields from its inflated layout and sends clicks on the seven date
 * controls to onClickListener.
 */
public class SaleReportCustomerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SaleReportCustomerFragment target;

    /**
     * Click views are kept so unbind can remove their listeners.
     */
    private View jtClickView; //今天
    private View ztClickView;//昨天
    private View byClickView;//本月
    private View syClickView;//上月
    private View zdyClickView;//自定义日期
    private View beginDateClickView;//开始日期
    private View endDateClickView;//结束日期

    @UiThread
    public SaleReportCustomerFragment_ViewBinding(final SaleReportCustomerFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The required lookups throw if an id is missing or has the wrong type. Every id used here
        // must exist in the fragment layout with the matching widget class.
        target.etSeach=Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_jt, "field 'tv_jt' and method 'onClickListener'");
        target.tv_jt=Utils.castView(view, R.id.tv_jt, "field 'tv_jt'", TextView.class);
        jtClickView= view;
        // The debouncing listener drops a repeated click that arrives before the current one is
        // handled, so one double tap cannot start two loads or open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_zt, "field 'tv_zt' and method 'onClickListener'");
        target.tv_zt=Utils.castView(view, R.id.tv_zt, "field 'tv_zt'", TextView.class);
        ztClickView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_by, "field 'tv_by' and method 'onClickListener'");
        target.tv_by=Utils.castView(view, R.id.tv_by, "field 'tv_by'", TextView.class);
        byClickView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sy, "field 'tv_sy' and method 'onClickListener'");
        target.tv_sy=Utils.castView(view, R.id.tv_sy, "field 'tv_sy'", TextView.class);
        syClickView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_zdy, "field 'tv_zdy' and method 'onClickListener'");
        target.tv_zdy=Utils.castView(view, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
        zdyClickView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });

        target.ll_date =Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
        // The begin and end date views are bound whether or not ll_date is visible, so clicks are
        // routed even while it is hidden.
        view = Utils.findRequiredView(source, R.id.tv_begindate, "field 'tv_begindate' and method 'onClickListener'");
        target.tv_begindate=Utils.castView(view, R.id.tv_begindate, "field 'tv_begindate'", TextView.class);
        beginDateClickView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_enddate, "field 'tv_enddate' and method 'onClickListener'");
        target.tv_enddate=Utils.castView(view, R.id.tv_enddate, "field 'tv_enddate'", TextView.class);
        endDateClickView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });

        // Bound last, and it must be set before initView runs, which uses it to install the
        // adapter.
        target.mRecyclerView=Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        SaleReportCustomerFragment target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls every view field so the fragment holds no views once its view is gone.
        target.etSeach = null;
        target.tv_jt = null;
        target.tv_zt = null;
        target.tv_by = null;
        target.tv_sy = null;
        target.tv_zdy=null;
        target.ll_date=null;
        target.tv_begindate = null;
        target.tv_enddate = null;
        target.mRecyclerView=null;

        // Listeners are removed because they capture target, which would otherwise stay reachable
        // through these views.
        jtClickView.setOnClickListener(null);
        jtClickView = null;
        ztClickView.setOnClickListener(null);
        ztClickView = null;
        byClickView.setOnClickListener(null);
        byClickView = null;
        syClickView.setOnClickListener(null);
        syClickView = null;
        zdyClickView.setOnClickListener(null);
        zdyClickView = null;
        beginDateClickView.setOnClickListener(null);
        beginDateClickView = null;
        endDateClickView.setOnClickListener(null);
        endDateClickView = null;
        // The base class unbinds last, after this class's own fields and listeners are released.
        super.unbind();
    }
}
