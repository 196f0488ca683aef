/*
 * Binds the seven annotated views of NotificationDetailActivity by id from a root view, then
 * clears those fields on unbind. View lookups for the base class are left to
 * BaseActivity_ViewBinding through the super calls.
 */
package com.yq.chain.pushmessage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class NotificationDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotificationDetailActivity target;

  @UiThread
  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
    // The single-argument form uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails when the id is absent or has another view type; the quoted field name
    // identifies the culprit in that error.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_bt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tv_bt'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recyclerview_jsr = Utils.findRequiredViewAsType(source, R.id.recyclerview_jsr, "field 'recyclerview_jsr'", RecyclerView.class);
    target.recyclerview_pic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'recyclerview_pic'", RecyclerView.class);
    target.recyclerview_fj = Utils.findRequiredViewAsType(source, R.id.recyclerview_fj, "field 'recyclerview_fj'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_bt = null;
    target.tv_type = null;
    target.tv_time = null;
    target.recyclerview_jsr = null;
    target.recyclerview_pic = null;
    target.recyclerview_fj = null;

    // Subclass fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
