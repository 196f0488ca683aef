/*
 * Supplies a list of exactly ten rows that are not tied to any data: binding only attaches a click
 * listener that reports the row position to a RecyclerviewOnItemClickListener. Each row therefore
 * shows only the inflated layout's static contents. The name, category, unit and image views found
 * in the holder are never written to.
 */
package com.yq.chain.product.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

public class GoodsSystemDrAdapter extends RecyclerView.Adapter<GoodsSystemDrAdapter.ViewHolder> {
    private RecyclerviewOnItemClickListener dao;
    private Context context;

    public GoodsSystemDrAdapter(Context context,  RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
    }

    @Override
    public GoodsSystemDrAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_goods_system_dr, parent, false);
        return new GoodsSystemDrAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsSystemDrAdapter.ViewHolder holder, final int position) {

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dao != null) {
                    // No size check is needed, because positions here can only be 0 to 9, matching
                    // the fixed count.
                    dao.onItemClick(position);
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data, so the list always shows ten rows.
        return 10;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvName;
        private TextView tvfl;
        private TextView tvDw;
        private ImageView ivImg;

        /**
         * Lookups run once per inflated row; only llItem is used when binding.
         */
        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvfl = (TextView) view.findViewById(R.id.tv_fl);
            tvDw = (TextView) view.findViewById(R.id.tv_dw);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
        }
    }


}
