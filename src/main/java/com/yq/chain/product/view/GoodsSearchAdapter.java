/*
 * Lists ProductChildBean search results, one row each with a name, a spec line and a unit-price
 * line, and reports a row tap to a RecyclerviewOnItemClickListener by position. It reads the list
 * it was given, or the one last passed to refrush, and the owner may fill that list in place
 * before calling refrush to redraw. The secondary label and the image view are hidden on every
 * row.
 */
package com.yq.chain.product.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class GoodsSearchAdapter extends RecyclerView.Adapter<GoodsSearchAdapter.ViewHolder> {
    private List<ProductChildBean> datas;
    private RecyclerviewOnItemClickListener dao;
    private Context context;

    public GoodsSearchAdapter(Context context, List<ProductChildBean> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public GoodsSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_goods_search, parent, false);
        return new GoodsSearchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsSearchAdapter.ViewHolder holder, final int position) {
        ProductChildBean b = datas.get(position);
        // Hidden on every bind, so no row shows this label, whatever the data.
        holder.tvGg.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(b.getProductName())) {
            holder.tvName.setText(b.getProductName() + "");
        } else {
            holder.tvName.setText("");
        }
        // The spec label keeps its prefix even without a value, so an empty spec shows only the
        // prefix.
        if (!StringUtils.isEmpty(b.getPkgSpec())) {
            holder.tv_spec.setText("规格：" + b.getPkgSpec());
        } else {
            holder.tv_spec.setText("规格：");
        }
        // The price line is built in two independent parts: the price after the currency prefix,
        // then "/unit" when a unit name exists. For example price "12.5" with unit "Box" gives the
        // prefix followed by "12.5/Box", and a missing price with unit "Box" gives the prefix
        // followed by "/Box".
        String txt = "单价：￥";
        if (!StringUtils.isEmpty(b.getSalePrice())) {
            txt = "单价：￥"+b.getSalePrice();
        }
        if (!StringUtils.isEmpty(b.getProductUnitName())) {
            txt += ("/" + b.getProductUnitName());
        }
        holder.tvDj.setText(txt);
        holder.ivImg.setVisibility(View.GONE);
        // The listener captures this bind's position; the size check drops taps that arrive after
        // the list shrank and before the row was rebound.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < datas.size() && dao != null) {
                    dao.onItemClick(position);
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation forwards to the two-argument bind, so payloads are ignored.
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;

    }

    /**
     * View lookups run once per inflated row and are reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName,tv_spec;
        private TextView tvDj;
        private RelativeLayout llItem;
        private TextView tvGg;
        private ImageView ivImg;

        public ViewHolder(View view) {
            super(view);
            llItem = (RelativeLayout) view.findViewById(R.id.ll_item);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvGg = (TextView) view.findViewById(R.id.tv_gg);
            tvDj = (TextView) view.findViewById(R.id.tv_dj);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            tv_spec = (TextView) view.findViewById(R.id.tv_spec);

        }
    }

    /**
     * A null argument keeps the current list, but the notify still runs, so edits made in place
     * are redrawn.
     */
    public void refrush(List<ProductChildBean> data) {
        if (data != null) {
            this.datas = data;
        }
        notifyDataSetChanged();
    }

}
