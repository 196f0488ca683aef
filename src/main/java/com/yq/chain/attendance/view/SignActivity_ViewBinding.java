/*
 * Connects SignActivity's view fields to views found under a root view and routes clicks on the
 * two tiles to SignActivity.onCLickListener. The constructor does the lookups and attaches
 * listeners, and unbind undoes both. unbind may run only once per binding.
 */
package com.yq.chain.attendance.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class SignActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
     * detected.
     */
    private SignActivity target;

    /**
     * Raw references to the clickable tiles are kept apart from the activity fields so unbind can
     * still detach their listeners after those fields are nulled.
     */
    private View llQdClickView;
    private View llQtClickView;

    public SignActivity_ViewBinding(SignActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SignActivity_ViewBinding(final SignActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or has another view
        // type; the quoted text names the field in that error.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The tile is looked up once and used both for the typed field and for the click listener;
        // the description names both uses in any error.
        View view = Utils.findRequiredView(source, R.id.ll_qd, "field 'llQd' and method 'onCLickListener'");
        target.llQd = Utils.castView(view, R.id.ll_qd, "field 'llQd'", LinearLayout.class);
        llQdClickView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive before it resets. This
        // keeps a double tap from launching the sign-in screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCLickListener(clickedView);
            }
        });
        target.ivQd = Utils.findRequiredViewAsType(source, R.id.iv_qd, "field 'ivQd'", ImageView.class);
        target.tvQd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tvQd'", TextView.class);
        target.tvQdTime = Utils.findRequiredViewAsType(source, R.id.tv_qd_time, "field 'tvQdTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qt, "field 'llQt' and method 'onCLickListener'");
        target.llQt = Utils.castView(view, R.id.ll_qt, "field 'llQt'", LinearLayout.class);
        llQtClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCLickListener(clickedView);
            }
        });
        target.ivQt = Utils.findRequiredViewAsType(source, R.id.iv_qt, "field 'ivQt'", ImageView.class);
        target.tvQt = Utils.findRequiredViewAsType(source, R.id.tv_qt, "field 'tvQt'", TextView.class);
        target.tvQtTime = Utils.findRequiredViewAsType(source, R.id.tv_qt_time, "field 'tvQtTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        // The check comes before any clearing, so a repeated call fails without touching the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvTime = null;
        target.llQd = null;
        target.ivQd = null;
        target.tvQd = null;
        target.tvQdTime = null;
        target.llQt = null;
        target.ivQt = null;
        target.tvQt = null;
        target.tvQtTime = null;

        // Listeners are removed from the kept views so the detached views no longer reference the
        // activity through the anonymous listeners.
        llQdClickView.setOnClickListener(null);
        llQdClickView = null;
        llQtClickView.setOnClickListener(null);
        llQtClickView = null;

        super.unbind();
    }
}
