/*
 * Binds the activity's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * first lets the base binding run, then looks up each view, requiring it to exist with the
 * expected type. unbind nulls the activity's fields before the base unbind, and a second call
 * throws.
 */
package com.yq.chain.tasting;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class MeetingDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private MeetingDetailActivity target;

    @UiThread
    public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.photoRecyclerview = Utils.findRequiredViewAsType(source, R.id.photo_recyclerview, "field 'photoRecyclerview'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_dealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tv_dealer'", TextView.class);
        target.tv_chr = Utils.findRequiredViewAsType(source, R.id.tv_chr, "field 'tv_chr'", TextView.class);
        target.tv_chrs = Utils.findRequiredViewAsType(source, R.id.tv_chrs, "field 'tv_chrs'", TextView.class);
        target.tv_dw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
        target.tv_hyjy = Utils.findRequiredViewAsType(source, R.id.tv_hyjy, "field 'tv_hyjy'", TextView.class);
        target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
        target.ll_dealer = Utils.findRequiredViewAsType(source, R.id.ll_dealer, "field 'll_dealer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MeetingDetailActivity target = this.target;
        // Bindings can be cleared only once; a second unbind call ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.photoRecyclerview = null;
        target.scrollView = null;
        target.tv_topic = null;
        target.tv_type = null;
        target.tv_dealer = null;
        target.tv_chr = null;
        target.tv_chrs = null;
        target.tv_dw = null;
        target.tv_hyjy = null;
        target.tv_bz = null;
        target.ll_dealer = null;

        // The base class is unbound after this class's own fields, the reverse of construction
        // order.
        super.unbind();
    }
}
