/*
 * Connects the four schedule entries in RiChengActivity's layout to its onClickListener with
 * ButterKnife helpers. The constructor finds each entry view, keeps it in a field and installs a
 * debouncing listener that forwards the click. unbind later detaches those listeners. The binding
 * must be built before unbind is called, and unbind may run only once.
 */
package com.yq.chain.richeng.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class RiChengActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RiChengActivity target;

    private View hyView;
    private View ztView;
    private View lcView;
    private View yhView;

    public RiChengActivity_ViewBinding(RiChengActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be in its window or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public RiChengActivity_ViewBinding(final RiChengActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // findRequiredView throws IllegalStateException naming the bound method if the id is
        // absent under source. The view is stored so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.el_hy, "method 'onClickListener'");
        hyView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
        // double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the final constructor parameter, not the field. Nulling the field
                // in unbind does not stop this call; only removing the listener does.
                target.onClickListener(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.el_zt, "method 'onClickListener'");
        ztView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.el_lc, "method 'onClickListener'");
        lcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.el_yh, "method 'onClickListener'");
        yhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // A second unbind fails here because the first unbind already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Each listener captures the activity, so clearing it and dropping the view reference cuts
        // the link from the view back to the activity.
        hyView.setOnClickListener(null);
        hyView = null;
        ztView.setOnClickListener(null);
        ztView = null;
        lcView.setOnClickListener(null);
        lcView = null;
        yhView.setOnClickListener(null);
        yhView = null;

        super.unbind();
    }
}
