/*
 * Binds a list of ProductUnitMapsBean entries into a RecyclerView, one tile per unit showing its
 * name. Each tile's background follows the bean's isSelcet flag. Taps are not handled here: each
 * tile forwards its position to the RecyclerviewOnItemClickListener passed in.
 * ProductUnitSelectDialogManager is that listener; it rewrites the flags and then calls refrush so
 * the backgrounds are redrawn.
 */
package com.yq.chain.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

public class ProductUnitSelectDialogAdapter extends RecyclerView.Adapter<ProductUnitSelectDialogAdapter.ViewHolder> {
    private Context context;
    private List<ProductUnitMapsBean> datas;
    private RecyclerviewOnItemClickListener dao;

    /**
     * The isGift argument is accepted but not stored. The list is kept by reference, so flag
     * changes the caller makes on that same list appear on the next bind.
     */
    public ProductUnitSelectDialogAdapter(Context context, List<ProductUnitMapsBean> datas, RecyclerviewOnItemClickListener dao, boolean isGift) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list. Either way the whole grid is redrawn, so passing the
     * same list back is enough to repaint it after its flags change.
     */
    public void refrush(List<ProductUnitMapsBean> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_product_unit_select_dialog, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvItem;

        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            tvItem = (TextView) view.findViewById(R.id.tv_item);
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A position past the end of the list leaves the holder untouched instead of throwing.
        if (position < datas.size()) {
            ProductUnitMapsBean bean = datas.get(position);
            holder.tvItem.setText(bean.getProductUnitName());
            if (bean.isSelcet()) {
                holder.llItem.setBackgroundResource(R.drawable.yq_select_round_bg);
            } else {
                holder.llItem.setBackgroundResource(R.drawable.yq_select_round_bg_def);
            }
            // A new listener replaces the old one on every bind, so the tile reports the position
            // it was most recently bound to.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != dao) {
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (null != datas) {
            return datas.size();
        }
        return 0;
    }

}
