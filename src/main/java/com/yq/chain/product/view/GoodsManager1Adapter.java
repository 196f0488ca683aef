/*
 * Adapter for the left-hand list on the goods management screen, showing a fixed 10 rows whose
 * label is a fixed prefix plus the row position. One row at a time is highlighted, tracked by
 * index. A tap reports the position to the listener, and GoodsManagerActivity responds by calling
 * selectIndex, which moves the highlight and rebinds every row.
 */
package com.yq.chain.product.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

public class GoodsManager1Adapter extends RecyclerView.Adapter<GoodsManager1Adapter.ViewHolder> {
    private Context context;
    private RecyclerviewOnItemClickListener dao;
    /**
     * Highlighted row position. The default of 0 means the first row is highlighted before any
     * tap.
     */
    private int index = 0;

    public GoodsManager1Adapter(Context context, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_temp_zd_select1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches set colours because holders are recycled; a holder that once showed the
        // highlight must be reset when it is bound to another row.
        if (position == index) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_3_color));
            holder.llItem.setBackgroundColor(ContextCompat.getColor(context, R.color.white_color));
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_6_color));
            holder.llItem.setBackgroundColor(ContextCompat.getColor(context, R.color.main_bg_color));
        }
        holder.tvName.setText("休闲娱乐-" + position);
        // The listener captures the position at bind time. This stays accurate because selectIndex
        // rebinds every row via notifyDataSetChanged.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dao != null) {
                    dao.onItemClick(position);
                }
            }
        });
    }

    /**
     * notifyDataSetChanged is needed, rather than updating one row, so the previously highlighted
     * row is also redrawn in the normal colours.
     */
    public void selectIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    /**
     * Delegates to the base class, which routes payload binds to the two-argument
     * onBindViewHolder, so partial updates draw the same way as full binds.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // The row count is constant and does not depend on any data.
        return 10;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private RelativeLayout llItem;

        public ViewHolder(View view) {
            super(view);
            llItem = (RelativeLayout) view.findViewById(R.id.ll_item);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
