/*
 * Connects YanhuiJLActivity's photo button to its onClickListener through a debouncing ButterKnife
 * listener, and removes it again on unbind. The view is looked up under the given root and kept in
 * a field for unbind. unbind may be called only once.
 */
package com.yq.chain.richeng.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class YanhuiJLActivity_ViewBinding extends BaseActivity_ViewBinding {
    private YanhuiJLActivity target;

    private View qjzxjView;

    public YanhuiJLActivity_ViewBinding(YanhuiJLActivity target) {
        // Searches from the window's decor view, so the layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public YanhuiJLActivity_ViewBinding(final YanhuiJLActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // Throws IllegalStateException if iv_qjzxj is missing under source.
        view = Utils.findRequiredView(source, R.id.iv_qjzxj, "method 'onClickListener'");
        qjzxjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards through the captured final parameter, so nulling target alone would not
                // stop this call.
                target.onClickListener(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Nulling target first makes a repeated unbind throw. The listener is then cleared because
        // it holds the activity directly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        qjzxjView.setOnClickListener(null);
        qjzxjView = null;
        super.unbind();
    }
}
