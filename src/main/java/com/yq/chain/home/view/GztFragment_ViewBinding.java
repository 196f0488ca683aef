/*
 * Wires GztFragment's grid view. The constructor runs the base binding, then looks up
 * R.id.recyclerview in the root view and assigns it to the fragment's field. unbind clears that
 * field before the base unbinding, and it may run only once per binding.
 */
package com.yq.chain.home.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class GztFragment_ViewBinding extends BaseFragment_ViewBinding {
    private GztFragment target;

    @UiThread
    public GztFragment_ViewBinding(GztFragment target, View source) {
        super(target, source);

        this.target = target;

        // Required lookup: a layout without this id, or with a view of another type here, fails at
        // bind time with an exception.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GztFragment target = this.target;
        // Target is cleared right after this check, so any second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
