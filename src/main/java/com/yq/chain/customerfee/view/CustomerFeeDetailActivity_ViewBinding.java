/*
 * Binds the views of the customer fee detail layout into fields of a CustomerFeeDetailActivity.
 * Clicks on tv_name, tv_cz1 and tv_cz2 are routed to its onClickListener through debouncing
 * listeners. Each lookup is by id inside the source view and throws if the view is absent or of
 * another type. unbind nulls all sixteen fields, detaches the three listeners and then calls the
 * base unbind; a second unbind throws because target is already null.
 */
package com.yq.chain.customerfee.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class CustomerFeeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Searches the window's decor view, so the activity's layout must already be set or the
     * required lookups fail.
     */
    public CustomerFeeDetailActivity_ViewBinding(CustomerFeeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerFeeDetailActivity_ViewBinding(final CustomerFeeDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        // Looked up once and cast, so the field and the click target are the same view;
        // onClickListener uses this view's id to open the customer detail.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClickListener'");
        target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        tvNameClickView  =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.tv_ddbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tv_ddbh'", TextView.class);
        target.tv_fylx = Utils.findRequiredViewAsType(source, R.id.tv_fylx, "field 'tv_fylx'", TextView.class);
        target.tv_xdsj = Utils.findRequiredViewAsType(source, R.id.tv_xdsj, "field 'tv_xdsj'", TextView.class);
        target.tv_ddje = Utils.findRequiredViewAsType(source, R.id.tv_ddje, "field 'tv_ddje'", TextView.class);
        target.tv_cjr = Utils.findRequiredViewAsType(source, R.id.tv_cjr, "field 'tv_cjr'", TextView.class);
        target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
        // The action bar and its two buttons are bound here; the activity hides the bar in
        // initView before any data loads.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cz1, "field 'tvCz1' and method 'onClickListener'");
        target.tvCz1 = Utils.castView(view, R.id.tv_cz1, "field 'tvCz1'", TextView.class);
        tvCz1ClickView  =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cz2, "field 'tvCz2' and method 'onClickListener'");
        target.tvCz2 = Utils.castView(view, R.id.tv_cz2, "field 'tvCz2'", TextView.class);
        tvCz2ClickView  =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.tv_shr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tv_shr'", TextView.class);
        target.tv_shsj = Utils.findRequiredViewAsType(source, R.id.tv_shsj, "field 'tv_shsj'", TextView.class);
        target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
        // The product list is looked up under R.id.recyclerview but stored in mRecyclerView, which
        // initView configures as the vertical product list.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'imgRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind(){
        CustomerFeeDetailActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise run on fields that are already
        // cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_status = null;
        target.tv_name = null;
        target.tv_ddbh = null;
        target.tv_fylx = null;
        target.tv_xdsj = null;
        target.tv_ddje = null;
        target.tv_cjr = null;
        target.tv_bz = null;
        target.bottomLayout = null;
        target.tvCz1 = null;
        target.tvCz2 = null;
        target.tv_shr = null;
        target.tv_shsj = null;
        target.tv_ck = null;
        target.mRecyclerView = null;
        target.imgRecyclerView = null;
        // The listeners capture target, so they are detached before the click views are dropped.
        tvNameClickView.setOnClickListener(null);
        tvNameClickView = null;
        tvCz1ClickView.setOnClickListener(null);
        tvCz1ClickView = null;
        tvCz2ClickView.setOnClickListener(null);
        tvCz2ClickView = null;
        super.unbind();
    }


    private CustomerFeeDetailActivity target;
    /**
     * Held separately so unbind can still reach them after the activity's own fields are cleared.
     */
    private View tvNameClickView;
    private View tvCz1ClickView;
    private View tvCz2ClickView;

}
