/*
 * Binds the views and click handler of MileageReportAddActiivity. The constructor finds each
 * required view in the source view, stores it in the activity's field, and routes clicks on the
 * customer, locate and submit views to onClickListener through debouncing listeners. The three
 * clickable views are kept so that unbind can detach their listeners. unbind clears every field
 * and may run only once.
 */
package com.yq.chain.mileage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class MileageReportAddActiivity_ViewBinding extends BaseActivity_ViewBinding {
    private MileageReportAddActiivity target;

    /**
     * These clickable views are held only so unbind can remove their listeners.
     */
    private View view2131297179;
    private View view2131297116;
    private View view2131296331;

    @UiThread
    public MileageReportAddActiivity_ViewBinding(MileageReportAddActiivity target) {
        // With no source given, the activity's decor view is searched, so the layout must already
        // be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MileageReportAddActiivity_ViewBinding(final MileageReportAddActiivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_kh, "field 'tv_kh' and method 'onClickListener'");
        target.tv_kh = Utils.castView(view, R.id.tv_kh, "field 'tv_kh'", TextView.class);
        view2131297179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dw, "field 'tv_dw' and method 'onClickListener'");
        target.tv_dw = Utils.castView(view, R.id.tv_dw, "field 'tv_dw'", TextView.class);
        view2131297116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        target.et_dz = Utils.findRequiredViewAsType(source, R.id.et_dz, "field 'et_dz'", EditText.class);
        target.et_lc = Utils.findRequiredViewAsType(source, R.id.et_lc, "field 'et_lc'", TextView.class);
        target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", TextView.class);
        target.qd_recyclerview = Utils.findRequiredViewAsType(source, R.id.qd_recyclerview, "field 'qd_recyclerview'", RecyclerView.class);
        target.lc_recyclerview = Utils.findRequiredViewAsType(source, R.id.lc_recyclerview, "field 'lc_recyclerview'", RecyclerView.class);
        // The submit button has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickListener'");
        view2131296331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MileageReportAddActiivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_kh = null;
        target.tv_dw = null;
        target.et_dz = null;
        target.et_lc = null;
        target.et_bz = null;
        target.qd_recyclerview = null;
        target.lc_recyclerview = null;

        view2131297179.setOnClickListener(null);
        view2131297179 = null;
        view2131297116.setOnClickListener(null);
        view2131297116 = null;
        view2131296331.setOnClickListener(null);
        view2131296331 = null;

        // The base class unbinds its own views last.
        super.unbind();
    }
}
