/*
 * Connects HomeBanner2Fragment to its layout. Four amount TextViews are looked up as required
 * views and stored on the fragment, and the parent_ll container forwards debounced clicks to the
 * fragment's onClickListener. unbind nulls the target first, then removes the container's
 * listener, clears the four fields and runs the base unbinding.
 */
package com.yq.chain.home.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class HomeBanner2Fragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeBanner2Fragment target;

    /**
     * Held so unbind can detach the click listener.
     */
    private View parentLlView;

    @UiThread
    public HomeBanner2Fragment_ViewBinding(final HomeBanner2Fragment target, View source) {
        super(target, source);

        this.target = target;

        target.tv_banner6 = Utils.findRequiredViewAsType(source, R.id.tv_banner6, "field 'tv_banner6'", TextView.class);
        target.tv_banner7 = Utils.findRequiredViewAsType(source, R.id.tv_banner7, "field 'tv_banner7'", TextView.class);
        target.tv_banner8 = Utils.findRequiredViewAsType(source, R.id.tv_banner8, "field 'tv_banner8'", TextView.class);
        target.tv_banner9 = Utils.findRequiredViewAsType(source, R.id.tv_banner9, "field 'tv_banner9'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.parent_ll, "method 'onClickListener'");
        parentLlView = view;
        // Debounced, so rapid repeated taps do not start the sign-on call more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickListener(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeBanner2Fragment target = this.target;
        // Target is cleared right after this check, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_banner6 = null;
        target.tv_banner7 = null;
        target.tv_banner8 = null;
        target.tv_banner9 = null;

        // Detaching the listener drops the view's reference to the fragment through it.
        parentLlView.setOnClickListener(null);
        parentLlView = null;

        super.unbind();
    }
}
