/*
 * Binds a TempZDDetailActivity to its layout with ButterKnife helpers. The constructor looks up
 * each required view under source and stores typed references in the activity's fields. It also
 * attaches click handlers that all forward to the activity's single onClickListener(View).
 * Thirteen clickable views are kept in private fields here so unbind() can detach their listeners,
 * and seven of them have no field on the activity. unbind() may run once after construction: it
 * clears the activity fields, removes the listeners, then hands over to the base binding, and a
 * second call throws.
 */
package com.yq.chain.customer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

/**
 * Extends the base binding so that the base class binds its own views on the same source first and
 * releases them last in unbind().
 */
public class TempZDDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; unbind() sets it to null and uses that null to detect a second call.
     */
    private TempZDDetailActivity target;

    /**
     * Views that get a click listener, kept only so unbind() can clear that listener; the seven
     * from tvMdxzView down have no matching field on the activity.
     */
    private View tvCxxdView;
    private View tvXstdView;
    private View tvKhfyView;
    private View tvKhqkView;
    private View tvQdView;
    private View ivZdView;
    private View tvMdxzView;
    private View tvJpqkView;
    private View tvXsdView;
    private View tvDpdhView;
    private View tvDjView;
    private View tvLichengView;
    private View tvXsxdView;

    /**
     * Binds against the window's decor view, so every id is searched in the activity's whole
     * content; the content must already be set, or the required lookups throw.
     */
    public TempZDDetailActivity_ViewBinding(TempZDDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TempZDDetailActivity_ViewBinding(final TempZDDetailActivity target, View source) {
        // The base binding runs first on the same source, before any field here is assigned.
        super(target, source);

        this.target = target;

        // Reused holder for each clickable view between its lookup, cast and listener setup.
        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TextView; the quoted text only names the field in that error message.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
        // A view that is both a field and a click target is looked up once untyped, cast into the
        // activity field, then remembered here for unbind().
        view = Utils.findRequiredView(source, R.id.tv_cxxd, "field 'tvCxxd' and method 'onClickListener'");
        target.tvCxxd = Utils.castView(view, R.id.tv_cxxd, "field 'tvCxxd'", TextView.class);
        tvCxxdView = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
        // re-enable has been posted to the main thread, so a quick double tap reaches
        // onClickListener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All thirteen handlers call the same activity method with the clicked view, so
                // that method has to tell the sources apart by the view it receives.
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xstd, "field 'tvXstd' and method 'onClickListener'");
        target.tvXstd = Utils.castView(view, R.id.tv_xstd, "field 'tvXstd'", TextView.class);
        tvXstdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_khfy, "field 'tvKhfy' and method 'onClickListener'");
        target.tvKhfy = Utils.castView(view, R.id.tv_khfy, "field 'tvKhfy'", TextView.class);
        tvKhfyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_khqk, "field 'tvKhqk' and method 'onClickListener'");
        target.tvKhqk = Utils.castView(view, R.id.tv_khqk, "field 'tvKhqk'", TextView.class);
        tvKhqkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        // Layout containers bound for the activity's use; they get no listener.
        target.llDj = Utils.findRequiredViewAsType(source, R.id.ll_dj, "field 'llDj'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_qd, "field 'tv_qd' and method 'onClickListener'");
        target.tv_qd = Utils.castView(view, R.id.tv_qd, "field 'tv_qd'", TextView.class);
        tvQdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.tv_qt_time = Utils.findRequiredViewAsType(source, R.id.tv_qt_time, "field 'tv_qt_time'", TextView.class);
        target.tv_effective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tv_effective'", TextView.class);
        target.tv_khfy_type = Utils.findRequiredViewAsType(source, R.id.tv_khfy_type, "field 'tv_khfy_type'", TextView.class);
        // The only clickable ImageView; castView throws if the view with this id is of another
        // type.
        view = Utils.findRequiredView(source, R.id.iv_zd, "field 'iv_zd' and method 'onClickListener'");
        target.iv_zd = Utils.castView(view, R.id.iv_zd, "field 'iv_zd'", ImageView.class);
        ivZdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.tv_customer_code = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tv_customer_code'", TextView.class);
        // From here on the views are click targets only: a missing id still throws, but nothing is
        // stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_mdxz, "method 'onClickListener'");
        tvMdxzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jpqk, "method 'onClickListener'");
        tvJpqkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xsd, "method 'onClickListener'");
        tvXsdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dpdh, "method 'onClickListener'");
        tvDpdhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dj, "method 'onClickListener'");
        tvDjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_licheng, "method 'onClickListener'");
        tvLichengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xsxd, "method 'onClickListener'");
        tvXsxdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so a repeated unbind() sees
        // null and throws instead of touching the views twice.
        TempZDDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field set in the constructor, so the activity stops holding views
        // after unbinding.
        target.tvStoreName = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvLastTime = null;
        target.tvCxxd = null;
        target.tvXstd = null;
        target.tvKhfy = null;
        target.tvKhqk = null;
        target.llDj = null;
        target.ll2 = null;
        target.tv_qd = null;
        target.tv_qt_time = null;
        target.tv_effective = null;
        target.tv_khfy_type = null;
        target.iv_zd = null;
        target.tv_customer_code = null;

        // Each anonymous listener captures the activity, so the listeners are removed; otherwise
        // the views would keep the activity reachable.
        tvCxxdView.setOnClickListener(null);
        tvCxxdView = null;
        tvXstdView.setOnClickListener(null);
        tvXstdView = null;
        tvKhfyView.setOnClickListener(null);
        tvKhfyView = null;
        tvKhqkView.setOnClickListener(null);
        tvKhqkView = null;
        tvQdView.setOnClickListener(null);
        tvQdView = null;
        ivZdView.setOnClickListener(null);
        ivZdView = null;
        tvMdxzView.setOnClickListener(null);
        tvMdxzView = null;
        tvJpqkView.setOnClickListener(null);
        tvJpqkView = null;
        tvXsdView.setOnClickListener(null);
        tvXsdView = null;
        tvDpdhView.setOnClickListener(null);
        tvDpdhView = null;
        tvDjView.setOnClickListener(null);
        tvDjView = null;
        tvLichengView.setOnClickListener(null);
        tvLichengView = null;
        tvXsxdView.setOnClickListener(null);
        tvXsxdView = null;

        // The base binding is released last, the reverse of the constructor's order.
        super.unbind();
    }
}
