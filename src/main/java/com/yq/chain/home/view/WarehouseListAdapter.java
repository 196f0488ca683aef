/*
 * Shows stock item rows in a RecyclerView, built from WarehouseListBean.Child items. Each row has
 * the item name, a unit price line, and labelled category, warehouse, brand and stock text, with
 * the image hidden. The list is shared with the caller and replaced or redrawn through refrush.
 * Row taps go to dao when it is non-null.
 */
package com.yq.chain.home.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.WarehouseListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class WarehouseListAdapter extends RecyclerView.Adapter<WarehouseListAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list, kept by reference; WarehouseListActivity changes the same list and then calls
     * refrush.
     */
    private List<WarehouseListBean.Child> datas;
    private RecyclerviewOnItemClickListener dao;

    public WarehouseListAdapter(Context context, List<WarehouseListBean.Child> datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_warehouse_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Skips binding when the position lies past the end of the list.
        if (position < datas.size()) {
            WarehouseListBean.Child model = datas.get(position);

            if (!StringUtils.isEmpty(model.getName())) {
                viewHolder.tvName.setText(model.getName());
            } else {
                viewHolder.tvName.setText("");
            }


            // The prefix is always shown, and price and unit are added only when present: price
            // 12.5 with unit box gives 单价：￥12.5/box, and a unit with no price gives 单价：￥/box.
            String price = "单价：￥";
            if (!StringUtils.isEmpty(model.getSalePrice())) {
                price = price + model.getSalePrice();
            }
            if (!StringUtils.isEmpty(model.getProductUnitName())) {
                price = price + "/" + model.getProductUnitName();
            }

            viewHolder.tvDj.setText(price);

            if (!StringUtils.isEmpty(model.getProductCategoryName())) {
                // Each labelled field keeps its label even when the value is empty, so every row
                // shows the same labels.
                viewHolder.tvGg.setText("分类：" + model.getProductCategoryName());
            } else {
                viewHolder.tvGg.setText("分类：");
            }

            if (!StringUtils.isEmpty(model.getWarehouseName())) {
                viewHolder.tvCk.setText("仓库：" + model.getWarehouseName());
            } else {
                viewHolder.tvCk.setText("仓库：");
            }

            if (!StringUtils.isEmpty(model.getProductBrandName())) {
                viewHolder.tvPp.setText("品牌：" + model.getProductBrandName());
            } else {
                viewHolder.tvPp.setText("品牌：");
            }

            if (!StringUtils.isEmpty(model.getStockQtyDisplay())) {
                viewHolder.tvKc.setText("库存：" + model.getStockQtyDisplay());
            } else {
                viewHolder.tvKc.setText("库存：");
            }


            // Hidden on every bind, so these rows never show an image.
            viewHolder.ivImg.setVisibility(View.GONE);

            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, so it is checked again against
                    // the current list size before it is passed on.
                    if (position < datas.size()) {
                        if (dao != null) {
                            dao.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Ignores payloads and falls back to the full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        /**列表大小*/
        if (datas != null) {
            // A null list counts as zero rows.
            return datas.size();
        } else {
            return 0;
        }
    }

    public void refrush(List<WarehouseListBean.Child> models) {
        // A null argument keeps the old list, but the rows are still redrawn.
        if (models != null) {
            this.datas = models;
        }

        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llItem;
        private TextView tvName, tvGg, tvDj, tvKc, tvPp, tvCk;
        private ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (RelativeLayout) itemView.findViewById(R.id.ll_item);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvGg = (TextView) itemView.findViewById(R.id.tv_gg);
            tvDj = (TextView) itemView.findViewById(R.id.tv_dj);
            tvKc = (TextView) itemView.findViewById(R.id.tv_kc);
            tvPp = (TextView) itemView.findViewById(R.id.tv_pp);
            tvCk = (TextView) itemView.findViewById(R.id.tv_ck);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
