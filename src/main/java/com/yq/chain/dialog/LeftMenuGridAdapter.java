/*
 * Generic RecyclerView adapter for the drawer's choice grids. Subclasses say how to read a cell's
 * text and selected state from a bean. This class inflates each cell, paints its background from
 * that state and forwards taps as positions. The list is held by reference, so after the caller
 * changes a bean's flag it must call refrush or a notify method to redraw.
 */
package com.yq.chain.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

/**
 * Grid of choices in the filter drawer. The select flag lives on each bean and the caller
 * changes it; this adapter shows it and reports taps by position.
 */
public abstract class LeftMenuGridAdapter<T> extends RecyclerView.Adapter<LeftMenuGridAdapter.ViewHolder> {

    private List<T> datas;
    private RecyclerviewOnItemClickListener dao;

    /**
     * Package-private, so only subclasses in this package can build one; datas may be null, which
     * shows an empty grid.
     */
    LeftMenuGridAdapter(List<T> datas, RecyclerviewOnItemClickListener dao) {
        this.datas = datas;
        this.dao = dao;
    }

    /**
     * A null list keeps the current data but still redraws.
     */
    public void refrush(List<T> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    protected abstract String getText(T bean);

    protected abstract boolean isSelect(T bean);

    /**
     * The first selected item, or null when none is selected.
     */
    protected T getFirstSelect() {
        if (datas != null) {
            for (T bean : datas) {
                if (isSelect(bean)) {
                    return bean;
                }
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_product_unit_select_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Skips positions past the list's end instead of throwing.
        if (position < datas.size()) {
            T bean = datas.get(position);
            holder.tvItem.setText(getText(bean));
            // Selected cells get yq_select_round_bg, others yq_select_round_bg_def.
            holder.llItem.setBackgroundResource(isSelect(bean) ? R.drawable.yq_select_round_bg : R.drawable.yq_select_round_bg_def);
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when this cell was bound; it is checked again
                    // against the current list before being reported.
                    if (dao != null && position < datas.size()) {
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Holds the cell's container, which takes the tap listener and background, and its label.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvItem;

        public ViewHolder(@NonNull View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            tvItem = (TextView) view.findViewById(R.id.tv_item);
        }
    }
}
