/*
 * Connects the five menu rows of TastingActivity to its onClickListener method and removes those
 * connections again. The constructor finds each required view in the source hierarchy and attaches
 * a butterknife DebouncingOnClickListener that forwards to the activity. unbind detaches the same
 * five listeners and drops every reference, so it must run once, after the constructor.
 */
package com.yq.chain.tasting;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TastingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TastingActivity target;

    private View rlPjjlView;
    private View rlYxjlView;
    private View rlZthdView;
    private View rlGzhbView;
    private View rlHyjlView;

    @UiThread
    public TastingActivity_ViewBinding(TastingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TastingActivity_ViewBinding(final TastingActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView fails at once if the layout lacks the id, and the string names the
        // binding in that error; each view is kept in a field only so unbind can reach it.
        rlPjjlView = Utils.findRequiredView(source, R.id.rl_pjjl, "method 'onClickListener'");
        rlPjjlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        rlYxjlView = Utils.findRequiredView(source, R.id.rl_yxjl, "method 'onClickListener'");
        rlYxjlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        rlZthdView = Utils.findRequiredView(source, R.id.rl_zthd, "method 'onClickListener'");
        rlZthdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        rlGzhbView = Utils.findRequiredView(source, R.id.rl_gzhb, "method 'onClickListener'");
        rlGzhbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        rlHyjlView = Utils.findRequiredView(source, R.id.rl_hyjl, "method 'onClickListener'");
        rlHyjlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws rather than touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        rlPjjlView.setOnClickListener(null);
        rlPjjlView = null;
        rlYxjlView.setOnClickListener(null);
        rlYxjlView = null;
        rlZthdView.setOnClickListener(null);
        rlZthdView = null;
        rlGzhbView.setOnClickListener(null);
        rlGzhbView = null;
        rlHyjlView.setOnClickListener(null);
        rlHyjlView = null;

        // The base unbind runs last, mirroring the constructor, which runs the base constructor
        // first.
        super.unbind();
    }
}
