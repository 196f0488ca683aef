/*
 * Attaches TastingAddActivity's views to its fields and routes clicks on nine views to its
 * onClickListener method, then undoes all of it in unbind. The constructor fills three
 * RecyclerView fields and eight other view fields on the activity, and also keeps the nine
 * clickable views in its own fields so unbind can clear their listeners. Clicks pass through a
 * butterknife DebouncingOnClickListener before reaching the activity. unbind nulls the activity's
 * fields and detaches every listener, and may run only once per binding.
 */
package com.yq.chain.tasting;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TastingAddActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TastingAddActivity target;

    private View tvChckView;
    private View tvSaveView;
    private View tvStoreView;
    private View tvSubmitView;
    private View tvAddTxlView;
    private View tvAddCustomView;
    private View tvAddProductView;
    private View ivDwView;
    private View tvDealerView;

    @UiThread
    public TastingAddActivity_ViewBinding(TastingAddActivity target) {
        // Searches from the decor view, so the activity's layout must be set before this binding
        // is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TastingAddActivity_ViewBinding(final TastingAddActivity target, View source) {
        super(target, source);

        this.target = target;

        // Reused for each clickable view, so one lookup serves both the field assignment and the
        // listener.
        View view;
        // findRequiredViewAsType fails when the id is absent or the view is not of the given
        // class, naming the field in the error.
        target.customRecyclerview = Utils.findRequiredViewAsType(source, R.id.custom_recyclerview, "field 'customRecyclerview'", RecyclerView.class);
        target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
        target.productRecyclerview = Utils.findRequiredViewAsType(source, R.id.product_recyclerview, "field 'productRecyclerview'", RecyclerView.class);
        // For views that are both a field and a click target, the view is found once as a plain
        // View, castView then checks its type for the field, and the untyped reference is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_chck, "field 'tv_chck' and method 'onClickListener'");
        target.tv_chck = Utils.castView(view, R.id.tv_chck, "field 'tv_chck'", TextView.class);
        tvChckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dealer, "field 'tv_dealer' and method 'onClickListener'");
        target.tv_dealer = Utils.castView(view, R.id.tv_dealer, "field 'tv_dealer'", TextView.class);
        tvDealerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_store, "field 'tv_store' and method 'onClickListener'");
        target.tv_store = Utils.castView(view, R.id.tv_store, "field 'tv_store'", TextView.class);
        tvStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        // These views are only assigned to fields; they get no listener and so need no field of
        // their own in this binding.
        target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
        target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
        target.et_dd = Utils.findRequiredViewAsType(source, R.id.et_dd, "field 'et_dd'", EditText.class);
        target.ll_dealer = Utils.findRequiredViewAsType(source, R.id.ll_dealer, "field 'll_dealer'", LinearLayout.class);
        target.ll_chck = Utils.findRequiredViewAsType(source, R.id.ll_chck, "field 'll_chck'", LinearLayout.class);
        // tv_save and the views after it only get a listener and are not assigned to any activity
        // field here.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickListener'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickListener'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_txl, "method 'onClickListener'");
        tvAddTxlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_custom, "method 'onClickListener'");
        tvAddCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_product, "method 'onClickListener'");
        tvAddProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dw, "method 'onClickListener'");
        ivDwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before the activity's fields are nulled, so a
        // second call sees null and throws.
        TastingAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to every view assigned in the constructor.
        target.customRecyclerview = null;
        target.photoRecyclerview = null;
        target.productRecyclerview = null;
        target.tv_chck = null;
        target.tv_dealer = null;
        target.tv_store = null;
        target.tv_dw = null;
        target.et_bz = null;
        target.et_dd = null;
        target.ll_dealer = null;
        target.ll_chck = null;

        // Each listener is removed before the reference is dropped, so the views no longer hold
        // the activity through the forwarding listeners.
        tvChckView.setOnClickListener(null);
        tvChckView = null;
        tvDealerView.setOnClickListener(null);
        tvDealerView = null;
        tvStoreView.setOnClickListener(null);
        tvStoreView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvAddTxlView.setOnClickListener(null);
        tvAddTxlView = null;
        tvAddCustomView.setOnClickListener(null);
        tvAddCustomView = null;
        tvAddProductView.setOnClickListener(null);
        tvAddProductView = null;
        ivDwView.setOnClickListener(null);
        ivDwView = null;

        // Base cleanup comes last, the reverse of the constructor's order.
        super.unbind();
    }
}
