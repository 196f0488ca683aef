/*
 * Turns a record's attached files into image cells. Each cell shows the small image, or a default
 * drawable when the small path is empty. Tapping a cell opens ImagePagerActivity over all file
 * paths, with the tapped image selected. The list is shared with the detail activity, which
 * refills it and calls refrush to redraw.
 */
package com.yq.chain.stockinout.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yq.chain.R;
import com.yq.chain.bean.StockInOutDetailBean;
import com.yq.chain.dialog.ZoomImgDialogManager;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;
import com.yq.chain.visit.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class StockInOutDetailImgAdapter extends RecyclerView.Adapter<StockInOutDetailImgAdapter.ViewHolder> {

	private Context context;
	private List<StockInOutDetailBean.ResFiles> datas;

	public StockInOutDetailImgAdapter(Context context, List<StockInOutDetailBean.ResFiles> datas) {
		this.context = context;
		this.datas = datas;
	}

	/**
	 * A null argument keeps the current list, but notifyDataSetChanged still forces a full redraw.
	 */
	public void refrush(List<StockInOutDetailBean.ResFiles> datas) {
		if (datas != null) {
			this.datas = datas;
		}
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.yq_item_customer_fee_detail_img, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		StockInOutDetailBean.ResFiles data = datas.get(position);

		if (datas != null && datas.size() > 0) {
			if (StringUtils.isEmpty(data.getSmallImagePath())) {
				holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
			} else {
				// The default drawable also serves as the placeholder while the remote small image
				// loads.
				Utils.loadImg(context, data.getSmallImagePath(), R.drawable.yq_zd_mtz_def, holder.ivImg);
			}
		}

		holder.ivImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Open the full-size pager with every image that has a file path
				List<String> imgUrls = new ArrayList<>();
				// startIndex counts only entries with a file path that come before the tapped one,
				// so entries without a path do not shift the pager. Example: paths [a, empty, c]
				// with position 2 gives imgUrls [a, c] and startIndex 1.
				int startIndex = 0;
				for (int i = 0; i < datas.size(); i++) {
					StockInOutDetailBean.ResFiles temp = datas.get(i);
					if (i == position) {
						startIndex = imgUrls.size();
					}
					if (!StringUtils.isEmpty(temp.getFilePath())) {
						imgUrls.add(temp.getFilePath());
					}
				}
				// If the tapped entry has no path and no later entry does, startIndex equals the
				// list size. It is then clamped to the last index, or 0 when there are no paths at
				// all. Example: [a, empty] with position 1 gives size 1 and startIndex 1, which
				// clamps to 0.
				if (startIndex >= imgUrls.size()) {
					startIndex = Math.max(0, imgUrls.size() - 1);
				}
				Intent intent = new Intent(context, ImagePagerActivity.class);
				// The cast holds because imgUrls was created as an ArrayList above.
				intent.putStringArrayListExtra("intent_datas", (ArrayList<String>) imgUrls);
				intent.putExtra("intent_id", startIndex);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Shows the big image in a zoom dialog; does nothing when the data is null or has no big image
	 * path.
	 */
	private void zoomImg(StockInOutDetailBean.ResFiles data) {
		if (data != null && !StringUtils.isEmpty(data.getBigImagePath())) {
			ZoomImgDialogManager zoomImgDialogManager = new ZoomImgDialogManager(context,
					data.getBigImagePath(), R.drawable.yq_zd_mtz_def);
			zoomImgDialogManager.show();
		}
	}

	/**
	 * The superclass's payload version falls through to the full bind, so partial updates redraw
	 * the whole cell.
	 */
	@Override
	public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
		super.onBindViewHolder(holder, position, payloads);

	}

	@Override
	public int getItemCount() {
		return datas != null ? datas.size() : 0;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout llItem;
		private ImageView ivImg;

		public ViewHolder(View view) {
			super(view);
			llItem = (LinearLayout) view.findViewById(R.id.ll_item);
			ivImg = (ImageView) view.findViewById(R.id.iv_img);
		}
	}
}
