/*
 * Shows a list of CompetingChildBean items in a RecyclerView, one yq_item_zd_jp_list row each,
 * with product name, price, brand and first image. onBindViewHolder fills a row from the bean at
 * its position and attaches a long-click handler that passes the position to the
 * Recyclerview2OnItemClickListener given at construction. refrush swaps in a new list and redraws
 * every row, and getItemCount treats a null list as empty.
 */
package com.yq.chain.customer.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.CompetingChildBean;
import com.yq.chain.bean.CompetingProductImage;
import com.yq.chain.callback.Recyclerview2OnItemClickListener;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class TempZDJpListAdapter extends RecyclerView.Adapter<TempZDJpListAdapter.ViewHolder> {
    private Context context;
    private List<CompetingChildBean> datas;
    /**
     * Receives long clicks; when it is null, long presses are not consumed.
     */
    private Recyclerview2OnItemClickListener dao;

    public TempZDJpListAdapter(Context context, Recyclerview2OnItemClickListener dao, List<CompetingChildBean> datas) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public TempZDJpListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_zd_jp_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CompetingChildBean Child = datas.get(position);
        if (Child != null) {
            // Each text is set explicitly, even to empty, because holders are reused and would
            // otherwise keep another row's text.
            if (!StringUtils.isEmpty(Child.getProductName())) {
                holder.tvName.setText(Child.getProductName());
            } else {
                holder.tvName.setText("");
            }
            if (!StringUtils.isEmpty(Child.getSalePrice())) {
                // The price gets a yuan sign in front, e.g. "12.5" shows as ￥12.5; the brand gets
                // a label prefix the same way.
                holder.tv_price.setText("￥" + Child.getSalePrice());
            } else {
                holder.tv_price.setText("");
            }
            if (!StringUtils.isEmpty(Child.getBrandName())) {
                holder.tv_pp.setText("品牌：" + Child.getBrandName());
            } else {
                holder.tv_pp.setText("");
            }

            // Only the first image is shown, loaded through Utils.loadImg with yq_product_def
            // passed as the default; with no images that drawable is set directly.
            if (Child.getCompetingProductImages() != null && Child.getCompetingProductImages().size() > 0) {
                CompetingProductImage est = Child.getCompetingProductImages().get(0);
                Utils.loadImg(context, est.getImagePath(), R.drawable.yq_product_def, holder.iv_img);
            } else {
                holder.iv_img.setImageResource(R.drawable.yq_product_def);
            }
        }

        // The listener captures the position this row was bound at, and each bind replaces the
        // previous listener.
        if (position < datas.size()) {
            holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The long press is consumed only when a listener exists.
                    if (dao != null) {
                        dao.onLongItemClick(position);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation calls the full onBindViewHolder, so payload updates rebind the
        // whole row.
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
     * A null argument keeps the current list, but the rows are still redrawn.
     */
    public void refrush(List<CompetingChildBean> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the row's views once per inflated row, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout llItem;
        private ImageView iv_img;

        private TextView tvName;
        private TextView tv_price;
        private TextView tv_pp;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            tvName = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_pp = view.findViewById(R.id.tv_pp);

            iv_img = view.findViewById(R.id.iv_img);
        }
    }

}
