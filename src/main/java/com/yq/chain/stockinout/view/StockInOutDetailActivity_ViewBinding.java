/*
 * Finds the detail screen's views in a root view by resource id and stores them into the
 * activity's fields. Clicks on the name and on the two action buttons are sent to the activity's
 * onClickListener. unbind clears the fields and detaches those three listeners, and a second call
 * throws.
 */
package com.yq.chain.stockinout.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class StockInOutDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind detects this and throws.
   */
  private StockInOutDetailActivity target;

  /**
   * One reference per clickable view, used only to detach its listener in unbind.
   */
  private View tvNameView;
  private View tvCz1View;
  private View tvCz2View;

  public StockInOutDetailActivity_ViewBinding(StockInOutDetailActivity target) {
    // Binds against the window's decor view, so the ids are looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public StockInOutDetailActivity_ViewBinding(final StockInOutDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // tv_name is both a field and a click source: one required lookup is cast for the field and
    // also given the listener. A missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClickListener'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    // The debouncing listener drops a click that comes before the previous click's reset has run
    // on the main thread, so a double tap on the name opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tv_ddbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tv_ddbh'", TextView.class);
    target.tv_fylx = Utils.findRequiredViewAsType(source, R.id.tv_fylx, "field 'tv_fylx'", TextView.class);
    target.tv_xdsj = Utils.findRequiredViewAsType(source, R.id.tv_xdsj, "field 'tv_xdsj'", TextView.class);
    // Bound like the other text fields even though the activity never writes to it.
    target.tv_ddje = Utils.findRequiredViewAsType(source, R.id.tv_ddje, "field 'tv_ddje'", TextView.class);
    target.tv_cjr = Utils.findRequiredViewAsType(source, R.id.tv_cjr, "field 'tv_cjr'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cz1, "field 'tvCz1' and method 'onClickListener'");
    target.tvCz1 = Utils.castView(view, R.id.tv_cz1, "field 'tvCz1'", TextView.class);
    tvCz1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cz2, "field 'tvCz2' and method 'onClickListener'");
    target.tvCz2 = Utils.castView(view, R.id.tv_cz2, "field 'tvCz2'", TextView.class);
    tvCz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'imgRecyclerView'", RecyclerView.class);
    target.tv_shr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tv_shr'", TextView.class);
    target.tv_shsj = Utils.findRequiredViewAsType(source, R.id.tv_shsj, "field 'tv_shsj'", TextView.class);
    target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
  }

  @Override
  public void unbind() {
    StockInOutDetailActivity target = this.target;
    // Stops a repeated unbind before it nulls fields on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_name = null;
    target.tv_ddbh = null;
    target.tv_fylx = null;
    target.tv_xdsj = null;
    target.tv_ddje = null;
    target.tv_cjr = null;
    target.tv_bz = null;
    target.bottomLayout = null;
    target.tvCz1 = null;
    target.tvCz2 = null;
    target.mRecyclerView = null;
    target.imgRecyclerView = null;
    target.tv_shr = null;
    target.tv_shsj = null;
    target.tv_ck = null;

    // Detaching the listeners releases the anonymous listener objects, which capture the activity.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvCz1View.setOnClickListener(null);
    tvCz1View = null;
    tvCz2View.setOnClickListener(null);
    tvCz2View = null;

    // The base binding's views are cleared after this class's own.
    super.unbind();
  }
}
