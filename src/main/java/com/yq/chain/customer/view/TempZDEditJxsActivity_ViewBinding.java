/*
 * Connects the views of TempZDEditJxsActivity's layout to the activity's fields and click handler,
 * following Butter Knife's binding pattern. The constructor looks up each view by id under the
 * source root and stores it in the matching activity field. For clickable views it also installs a
 * debouncing listener that forwards to target.onClickListener, and keeps the view in a private
 * field. unbind may run only once: it nulls the activity fields, detaches every listener it
 * installed, then lets the base binding clean up.
 */
package com.yq.chain.customer.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TempZDEditJxsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private TempZDEditJxsActivity target;

    /**
     * Each view that gets a click listener is kept in its own field so unbind can detach that
     * listener later.
     */
    private View view1287;
    private View view1851;
    private View view1866;
    private View view1868;
    private View view1873;
    private View view1826;

    public TempZDEditJxsActivity_ViewBinding(TempZDEditJxsActivity target) {
        // Uses the window's decor view as the root, so the content layout must already be set or
        // every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public TempZDEditJxsActivity_ViewBinding(final TempZDEditJxsActivity target, View source) {
        // The base binding runs first and binds whatever the base activity declares.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent, so a layout missing any of these ids fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_zxj, "field 'ivZxj' and method 'onClickListener'");
        target.ivZxj = Utils.castView(view, R.id.iv_zxj, "field 'ivZxj'", ImageView.class);
        view1287 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap does not call onClickListener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        // These views are bound as fields only and get no listener, so there is nothing to retain
        // for unbind.
        target.etMdmc = Utils.findRequiredViewAsType(source, R.id.et_mdmc, "field 'etMdmc'", EditText.class);
        target.etLxr = Utils.findRequiredViewAsType(source, R.id.et_lxr, "field 'etLxr'", EditText.class);
        target.etSj = Utils.findRequiredViewAsType(source, R.id.et_sj, "field 'etSj'", EditText.class);
        target.etDz = Utils.findRequiredViewAsType(source, R.id.et_dz, "field 'etDz'", EditText.class);
        target.etMdgh = Utils.findRequiredViewAsType(source, R.id.et_mdgh, "field 'etMdgh'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_mdqd, "field 'tvMdqd' and method 'onClickListener'");
        target.tvMdqd = Utils.castView(view, R.id.tv_mdqd, "field 'tvMdqd'", TextView.class);
        view1851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_djfl, "field 'tvDjfl' and method 'onClickListener'");
        target.tvDjfl = Utils.castView(view, R.id.tv_djfl, "field 'tvDjfl'", TextView.class);
        view1866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ssqy, "field 'tvSsqy' and method 'onClickListener'");
        target.tvSsqy = Utils.castView(view, R.id.tv_ssqy, "field 'tvSsqy'", TextView.class);
        view1868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        target.tvZb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tvZb'", TextView.class);
        // tv_syjg and rl_zb are bound to the method only, so the activity sees them only as the
        // View passed to onClickListener and must tell them apart by id.
        view = Utils.findRequiredView(source, R.id.tv_syjg, "method 'onClickListener'");
        view1873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_zb, "method 'onClickListener'");
        view1826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TempZDEditJxsActivity target = this.target;
        // A second unbind throws instead of acting on views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any repeated unbind call fail on the check above.
        this.target = null;

        target.ivZxj = null;
        target.etMdmc = null;
        target.etLxr = null;
        target.etSj = null;
        target.etDz = null;
        target.etMdgh = null;
        target.tvMdqd = null;
        target.tvDjfl = null;
        target.tvSsqy = null;
        target.tvZb = null;

        // Each anonymous listener captures the activity, so removing the listeners stops the views
        // from keeping the activity reachable.
        view1287.setOnClickListener(null);
        view1287 = null;
        view1851.setOnClickListener(null);
        view1851 = null;
        view1866.setOnClickListener(null);
        view1866 = null;
        view1868.setOnClickListener(null);
        view1868 = null;
        view1873.setOnClickListener(null);
        view1873 = null;
        view1826.setOnClickListener(null);
        view1826 = null;

        // Base cleanup runs last, after this subclass has released its own fields.
        super.unbind();
    }
}
