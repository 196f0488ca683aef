/*
 * Butter Knife binding that fills PushMessageListActivity.mRecyclerView from the recyclerview view
 * and clears it on unbind; the base binding handles the base class's views. The one-argument
 * constructor searches the window's decor view.
 */
package com.yq.chain.pushmessage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class PushMessageListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PushMessageListActivity target;

    public PushMessageListActivity_ViewBinding(PushMessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PushMessageListActivity_ViewBinding(PushMessageListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife throws if the view is missing or has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PushMessageListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
