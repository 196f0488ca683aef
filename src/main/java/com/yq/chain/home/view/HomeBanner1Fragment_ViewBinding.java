/*
 * Connects HomeBanner1Fragment to its layout. The five counter TextViews are looked up as required
 * views and stored on the fragment, and the parent_ll container gets a debounced click listener
 * that forwards to the fragment's onClickListener. The container is kept in a field so unbind can
 * remove that listener, which holds the fragment, then null the counters and run the base
 * unbinding.
 */
package com.yq.chain.home.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class HomeBanner1Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeBanner1Fragment target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View parentLlView;

    @UiThread
    public HomeBanner1Fragment_ViewBinding(final HomeBanner1Fragment target, View source) {
        super(target, source);

        this.target = target;

        target.tv_banner1 = Utils.findRequiredViewAsType(source, R.id.tv_banner1, "field 'tv_banner1'", TextView.class);
        target.tv_banner2 = Utils.findRequiredViewAsType(source, R.id.tv_banner2, "field 'tv_banner2'", TextView.class);
        target.tv_banner3 = Utils.findRequiredViewAsType(source, R.id.tv_banner3, "field 'tv_banner3'", TextView.class);
        target.tv_banner4 = Utils.findRequiredViewAsType(source, R.id.tv_banner4, "field 'tv_banner4'", TextView.class);
        target.tv_banner5 = Utils.findRequiredViewAsType(source, R.id.tv_banner5, "field 'tv_banner5'", TextView.class);
        View view;
        // The description names the bound method and appears in the error if parent_ll is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.parent_ll, "method 'onClickListener'");
        parentLlView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start
        // gotoSslogin twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeBanner1Fragment target = this.target;
        // Target is nulled right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_banner1 = null;
        target.tv_banner2 = null;
        target.tv_banner3 = null;
        target.tv_banner4 = null;
        target.tv_banner5 = null;

        // Removing the listener breaks the view's reference to the fragment through it.
        parentLlView.setOnClickListener(null);
        parentLlView = null;

        super.unbind();
    }
}
