/*
 * Connects TempJXSDetailActivity's fields and its onClickListener to views in the inflated layout
 * through ButterKnife. The constructor first lets the base binding run, then looks up each
 * required view and assigns it to the activity field. It also gives thirteen views a debouncing
 * listener that forwards the tap to onClickListener, keeping each of these views in a field of its
 * own. unbind undoes this in reverse: it clears the activity fields, detaches every listener and
 * finally calls the base unbind. The two calls must pair up, since a second unbind throws.
 */
package com.yq.chain.customer.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class TempJXSDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private TempJXSDetailActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the names are used as they
     * stand.
     */
    private View view2131297080;
    private View view2131297388;
    private View view2131297180;
    private View view2131297186;
    private View view2131297256;
    private View view2131296635;
    private View view2131297216;
    private View view2131297162;
    private View view2131297384;
    private View view2131297110;
    private View view2131297105;
    private View view2131297197;
    private View view2131297389;

    @UiThread
    public TempJXSDetailActivity_ViewBinding(TempJXSDetailActivity target) {
        // Searches the activity's whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TempJXSDetailActivity_ViewBinding(final TempJXSDetailActivity target, View source) {
        // Base fields are bound before this activity's own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // missing from the layout or the view has another type.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
        // For views that are both fields and click targets, the raw view is found first and then
        // cast for the field. The same instance therefore gets the listener and is stored for
        // unbind.
        View view = Utils.findRequiredView(source, R.id.tv_cxxd, "field 'tvCxxd' and method 'onClickListener'");
        target.tvCxxd = Utils.castView(view, R.id.tv_cxxd, "field 'tvCxxd'", TextView.class);
        view2131297080 = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
        // handled, so a quick double tap does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xstd, "field 'tvXstd' and method 'onClickListener'");
        target.tvXstd = Utils.castView(view, R.id.tv_xstd, "field 'tvXstd'", TextView.class);
        view2131297388 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_khfy, "field 'tvKhfy' and method 'onClickListener'");
        target.tvKhfy = Utils.castView(view, R.id.tv_khfy, "field 'tvKhfy'", TextView.class);
        view2131297180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_khqk, "field 'tvKhqk' and method 'onClickListener'");
        target.tvKhqk = Utils.castView(view, R.id.tv_khqk, "field 'tvKhqk'", TextView.class);
        view2131297186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        // These two layouts are bound as fields but get no listener.
        target.llDj = Utils.findRequiredViewAsType(source, R.id.ll_dj, "field 'llDj'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_qd, "field 'tv_qd' and method 'onClickListener'");
        target.tv_qd = Utils.castView(view, R.id.tv_qd, "field 'tv_qd'", TextView.class);
        view2131297256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.tv_qt_time = Utils.findRequiredViewAsType(source, R.id.tv_qt_time, "field 'tv_qt_time'", TextView.class);
        target.tv_effective = Utils.findRequiredViewAsType(source, R.id.tv_effective, "field 'tv_effective'", TextView.class);
        target.tv_khfy_type = Utils.findRequiredViewAsType(source, R.id.tv_khfy_type, "field 'tv_khfy_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_zd, "field 'iv_zd' and method 'onClickListener'");
        target.iv_zd = Utils.castView(view, R.id.iv_zd, "field 'iv_zd'", ImageView.class);
        view2131296635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.tv_customer_code = Utils.findRequiredViewAsType(source, R.id.tv_customer_code, "field 'tv_customer_code'", TextView.class);
        // Views from here on are click targets only: they are found, stored and wired, but
        // assigned to no activity field.
        view = Utils.findRequiredView(source, R.id.tv_mdxz, "method 'onClickListener'");
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jpqk, "method 'onClickListener'");
        view2131297162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xsd, "method 'onClickListener'");
        view2131297384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dpdh, "method 'onClickListener'");
        view2131297110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dj, "method 'onClickListener'");
        view2131297105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_licheng, "method 'onClickListener'");
        view2131297197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xsxd, "method 'onClickListener'");
        view2131297389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        TempJXSDetailActivity target = this.target;
        // A second unbind fails here before anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any code that still runs, such as the
        // timer tick, must check them; the tick's null check on tv_qt_time covers this.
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

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity.
        view2131297080.setOnClickListener(null);
        view2131297080 = null;
        view2131297388.setOnClickListener(null);
        view2131297388 = null;
        view2131297180.setOnClickListener(null);
        view2131297180 = null;
        view2131297186.setOnClickListener(null);
        view2131297186 = null;
        view2131297256.setOnClickListener(null);
        view2131297256 = null;
        view2131296635.setOnClickListener(null);
        view2131296635 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131297162.setOnClickListener(null);
        view2131297162 = null;
        view2131297384.setOnClickListener(null);
        view2131297384 = null;
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131297105.setOnClickListener(null);
        view2131297105 = null;
        view2131297197.setOnClickListener(null);
        view2131297197 = null;
        view2131297389.setOnClickListener(null);
        view2131297389 = null;

        // Base bindings are released last, the reverse of the constructor, where they were bound
        // first.
        super.unbind();
    }
}
