/*
 * Connects SignInActivity's view fields to views found under a root view, and routes clicks on the
 * sign-in button, photo thumbnail and retry text to SignInActivity.onClickListener. unbind
 * reverses this and may be called only once.
 */
package com.yq.chain.attendance.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class SignInActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; that null is what makes a second unbind throw.
     */
    private SignInActivity target;

    /**
     * The three clickable views are kept here so their listeners can be removed even though tv_wt
     * has no field in the activity.
     */
    private View btnQdClickView;
    private View ivZxjClickView;
    private View tvWtClickView;

    public SignInActivity_ViewBinding(SignInActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        super(target, source);

        this.target = target;

        // The map view is required; a layout without this id makes the lookup throw, so a layout
        // change must keep it.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        View view = Utils.findRequiredView(source, R.id.btn_qd, "field 'btnQd' and method 'onClickListener'");
        target.btnQd = Utils.castView(view, R.id.btn_qd, "field 'btnQd'", Button.class);
        btnQdClickView = view;
        // The debouncing listener drops a quick second tap, so one press sends a single sign-in
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zxj, "field 'ivZxj' and method 'onClickListener'");
        target.ivZxj = Utils.castView(view, R.id.iv_zxj, "field 'ivZxj'", ImageView.class);
        ivZxjClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.edBz = Utils.findRequiredViewAsType(source, R.id.ed_bz, "field 'edBz'", EditText.class);
        // tv_wt is bound only for its click, with no activity field; the description therefore
        // mentions only the method.
        view = Utils.findRequiredView(source, R.id.tv_wt, "method 'onClickListener'");
        tvWtClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // Checked before anything is cleared, so a repeated unbind fails without changing the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.btnQd = null;
        target.ivZxj = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvDate = null;
        target.edBz = null;

        // Listeners are detached from the kept views so the views no longer hold the activity
        // through the anonymous listeners.
        btnQdClickView.setOnClickListener(null);
        btnQdClickView = null;
        ivZxjClickView.setOnClickListener(null);
        ivZxjClickView = null;
        tvWtClickView.setOnClickListener(null);
        tvWtClickView = null;

        super.unbind();
    }
}
