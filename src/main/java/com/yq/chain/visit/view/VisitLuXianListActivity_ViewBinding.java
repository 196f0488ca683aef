/*
 * Butter Knife binding for the route list screen. It binds only the RecyclerView, and unbind nulls
 * that field and throws if it is called a second time.
 */
package com.yq.chain.visit.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class VisitLuXianListActivity_ViewBinding extends BaseActivity_ViewBinding {

    private VisitLuXianListActivity target;

    @UiThread
    public VisitLuXianListActivity_ViewBinding(VisitLuXianListActivity target) {
        // The single-argument form uses the window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VisitLuXianListActivity_ViewBinding(VisitLuXianListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view is missing from the layout or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VisitLuXianListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }

}
