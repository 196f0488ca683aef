/*
 * Attaches MyPushActivity's tv_title and tv_content fields to views found under a source view,
 * after the base binding has run, and clears them again on unbind. The one-argument constructor
 * searches the activity window's decor view.
 */
package com.yq.chain.jgpush;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

/**
 * 描述：MyPushActivity_ViewBinding.class
 */

public class MyPushActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyPushActivity target;

    public MyPushActivity_ViewBinding(MyPushActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPushActivity_ViewBinding(MyPushActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing view or a view of the wrong type fails here, and the error names the field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPushActivity target = this.target;
        // unbind works once: the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;

        super.unbind();
    }
}
