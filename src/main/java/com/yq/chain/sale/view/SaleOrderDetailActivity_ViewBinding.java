/*
 * Binds the views of SaleOrderDetailActivity's layout to its fields using ButterKnife's Utils
 * helpers. Clicks on tv_name, tv_cz1 and tv_cz2 are routed to the activity's onClickListener. The
 * constructor looks up every view and attaches the listeners, and unbind reverses this once by
 * clearing the fields and detaching the listeners.
 */
package com.yq.chain.sale.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity_ViewBinding;

public class SaleOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Set to null by unbind, which marks the binding as cleared.
	 */
	private SaleOrderDetailActivity target;
	/**
	 * The clickable views are kept so that unbind can detach their listeners.
	 */
	private View tvNameView;
	private View tvCz1View;
	private View tvCz2View;

	/**
	 * Uses the window's decor view as the root in which all ids are looked up.
	 */
	public SaleOrderDetailActivity_ViewBinding(SaleOrderDetailActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SaleOrderDetailActivity_ViewBinding(final SaleOrderDetailActivity target,
			View source) {
		// The base binding runs first, before this class fills its own fields.
		super(target, source);
		this.target = target;

		target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
		View view;
		// findRequiredView throws an exception naming the field if the id is absent, so every id
		// used here must exist in the layout.
		view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClickListener'");
		target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
		tvNameView = view;
		// The debounced listener drops rapid repeated taps before they reach onClickListener, so
		// one quick double tap does not send an action twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickListener(clicked);
			}
		});
		target.tv_ddbh = Utils.findRequiredViewAsType(source, R.id.tv_ddbh, "field 'tv_ddbh'", TextView.class);
		target.tv_xdsj = Utils.findRequiredViewAsType(source, R.id.tv_xdsj, "field 'tv_xdsj'", TextView.class);
		target.tv_ddje = Utils.findRequiredViewAsType(source, R.id.tv_ddje, "field 'tv_ddje'", TextView.class);
		target.tv_zkje = Utils.findRequiredViewAsType(source, R.id.tv_zkje, "field 'tv_zkje'", TextView.class);
		target.tv_sfje = Utils.findRequiredViewAsType(source, R.id.tv_sfje, "field 'tv_sfje'", TextView.class);
		target.tv_fkzt = Utils.findRequiredViewAsType(source, R.id.tv_fkzt, "field 'tv_fkzt'", TextView.class);
		target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_cz1, "field 'tvCz1' and method 'onClickListener'");
		target.tvCz1 = Utils.castView(view, R.id.tv_cz1, "field 'tvCz1'", TextView.class);
		tvCz1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickListener(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_cz2, "field 'tvCz2' and method 'onClickListener'");
		target.tvCz2 = Utils.castView(view, R.id.tv_cz2, "field 'tvCz2'", TextView.class);
		tvCz2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClickListener(clicked);
			}
		});
		target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
		target.tv_zdr = Utils.findRequiredViewAsType(source, R.id.tv_zdr, "field 'tv_zdr'", TextView.class);
		target.tv_shr = Utils.findRequiredViewAsType(source, R.id.tv_shr, "field 'tv_shr'", TextView.class);
		target.tv_shsj = Utils.findRequiredViewAsType(source, R.id.tv_shsj, "field 'tv_shsj'", TextView.class);
		target.rl_psr = Utils.findRequiredViewAsType(source, R.id.rl_psr, "field 'rl_psr'", RelativeLayout.class);
		target.tv_psr = Utils.findRequiredViewAsType(source, R.id.tv_psr, "field 'tv_psr'", TextView.class);
		target.tv_pssj = Utils.findRequiredViewAsType(source, R.id.tv_pssj, "field 'tv_pssj'", TextView.class);
		target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
	}

	@Override
	public void unbind() {
		SaleOrderDetailActivity target = this.target;
		// A second call throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_status = null;
		target.tv_name = null;
		target.tv_ddbh = null;
		target.tv_xdsj = null;
		target.tv_ddje = null;
		target.tv_zkje = null;
		target.tv_sfje = null;
		target.tv_fkzt = null;
		target.bottomLayout = null;
		target.tvCz1 = null;
		target.tvCz2 = null;
		target.tv_bz = null;
		target.mRecyclerView = null;
		target.tv_zdr = null;
		target.tv_shr = null;
		target.tv_shsj = null;
		target.rl_psr = null;
		target.tv_psr = null;
		target.tv_pssj = null;
		target.tv_ck = null;

		// Detaching the listeners releases the anonymous classes, which hold a reference to the
		// activity.
		tvNameView.setOnClickListener(null);
		tvNameView = null;
		tvCz1View.setOnClickListener(null);
		tvCz1View = null;
		tvCz2View.setOnClickListener(null);
		tvCz2View = null;

		// The base bindings are released after this class's own.
		super.unbind();
	}
}
