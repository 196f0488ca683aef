/*
 * Binds the views of the customer fee add layout into fields of a CustomerFeeAddActivity and
 * routes clicks on seven views to its single onClickListener. The constructor finds each view by
 * id inside the source view. Each lookup fails with an exception if the id is absent or the view
 * has another type. Clickable views get a debouncing listener and are also kept in private fields
 * here. unbind reverses this work: it nulls the activity's view fields, detaches and drops the
 * listeners, then lets the base binding clean up. After unbind, target is null, so the binding can
 * be unbound only once.
 */
package com.yq.chain.customerfee.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class CustomerFeeAddActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Searches the window's decor view, so the activity's layout must already be set into the
     * window or the required lookups fail.
     */
    public CustomerFeeAddActivity_ViewBinding(CustomerFeeAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerFeeAddActivity_ViewBinding(final CustomerFeeAddActivity target, View source) {
        super(target, source);
        // Kept so unbind can clear the same activity and can detect a repeated call.
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once and then cast, so the
        // field and the listener refer to the same View instance.
        view = Utils.findRequiredView(source, R.id.rl_khmc, "field 'rlKhmc' and method 'onClickListener'");
        target.rlKhmc = Utils.castView(view, R.id.rl_khmc, "field 'rlKhmc'", RelativeLayout.class);
        // Stored here so unbind can still remove the listener after the activity's field has been
        // nulled.
        rlKhmcClickView  =  view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onClickListener once; every clickable view shares that one
        // handler, which must branch on v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.tvKhmc = Utils.findRequiredViewAsType(source, R.id.tv_khmc, "field 'tvKhmc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_fhck, "field 'rlFhck' and method 'onClickListener'");
        target.rlFhck = Utils.castView(view, R.id.rl_fhck, "field 'rlFhck'", RelativeLayout.class);
        rlFhckClickView  =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.tvFhck = Utils.findRequiredViewAsType(source, R.id.tv_fhck, "field 'tvFhck'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_jszh, "field 'tvJszh' and method 'onClickListener'");
        target.tvJszh = Utils.castView(view, R.id.tv_jszh, "field 'tvJszh'", TextView.class);
        tvJszhClickView  =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.etFkje = Utils.findRequiredViewAsType(source, R.id.et_fkje, "field 'etFkje'", EditText.class);
        target.etZkje = Utils.findRequiredViewAsType(source, R.id.et_zkje, "field 'etZkje'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'etPrice'", EditText.class);
        // llPs is bound as a RelativeLayout, and the activity's field must accept that type.
        target.llPs   = Utils.findRequiredViewAsType(source, R.id.ll_ps, "field 'llPs'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_fylx, "field 'tvFylx' and method 'onClickListener'");
        target.tvFylx = Utils.castView(view, R.id.tv_fylx, "field 'tvFylx'", TextView.class);
        tvFylxClickView  =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.llJsLayout = Utils.findRequiredViewAsType(source, R.id.ll_js_layout, "field 'llJsLayout'", LinearLayout.class);
        target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
        target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'imgRecyclerView'", RecyclerView.class);
        // tv_xd, ll_tjzp and ll_tjsp only take clicks; the activity keeps no field for them, so
        // the only references to them are the click views stored here.
        view = Utils.findRequiredView(source, R.id.tv_xd, "method 'onClickListener'");
        tvXdClickView  =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tjzp, "method 'onClickListener'");
        llTjzpClickView  =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source,R.id.ll_tjsp,"method 'onClickListener'");
        llTjspClickView  =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    public void unbind(){
        // Reading target into a local first lets the guard catch a second unbind, which throws
        // IllegalStateException instead of running again on a cleared binding.
        CustomerFeeAddActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of a layout it no longer
        // uses.
        target.rlKhmc = null;
        target.tvKhmc = null;
        target.rlFhck = null;
        target.tvFhck = null;
        target.recyclerview = null;
        target.tvJszh = null;
        target.etFkje = null;
        target.etZkje = null;
        target.etPrice = null;
        target.llPs = null;
        target.tvFylx = null;
        target.llJsLayout = null;
        target.et_bz = null;
        target.imgRecyclerView = null;
        // Each listener captures target, so it is detached before the stored view is dropped, and
        // a view that lives on no longer keeps the activity reachable.
        rlKhmcClickView.setOnClickListener(null);
        rlKhmcClickView = null;
        rlFhckClickView.setOnClickListener(null);
        rlFhckClickView = null;
        tvJszhClickView.setOnClickListener(null);
        tvJszhClickView = null;
        tvFylxClickView.setOnClickListener(null);
        tvFylxClickView = null;
        tvXdClickView.setOnClickListener(null);
        tvXdClickView = null;
        llTjzpClickView.setOnClickListener(null);
        llTjzpClickView = null;
        llTjspClickView.setOnClickListener(null);
        llTjspClickView = null;
        // The base class unbinds last, after this subclass has released everything it set up.
        super.unbind();
    }


    private CustomerFeeAddActivity target;
    /**
     * Click views are held here rather than read back from the activity, because three of them
     * have no activity field.
     */
    private View rlKhmcClickView;
    private View rlFhckClickView;
    private View tvJszhClickView;
    private View tvFylxClickView;
    private View tvXdClickView;
    private View llTjzpClickView;
    private View llTjspClickView;

}
