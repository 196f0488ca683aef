/*
 * Connects TempZDFragment's recycler and search box fields, and routes clicks on the add and
 * filter views to onClickListener through debouncing listeners. unbind may run only once: it nulls
 * the fields, detaches both listeners and then calls the base unbind.
 */
package com.yq.chain.customer.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseFragment_ViewBinding;

public class TempZDFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TempZDFragment target;

    /**
     * The two click views are kept only so unbind can remove the listeners, which capture the
     * fragment.
     */
    private View view1715;
    private View view1823;

    public TempZDFragment_ViewBinding(final TempZDFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.etSeach = Utils.findRequiredViewAsType(source, R.id.et_seach, "field 'etSeach'", EditText.class);
        // Bound to the method only, so the fragment tells this view apart from iv_img1 by its id.
        view = Utils.findRequiredView(source, R.id.ll_add_zd, "method 'onClickListener'");
        view1715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_img1, "method 'onClickListener'");
        view1823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TempZDFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.etSeach = null;

        view1715.setOnClickListener(null);
        view1715 = null;
        view1823.setOnClickListener(null);
        view1823 = null;

        super.unbind();
    }
}
