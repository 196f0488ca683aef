/*
 * Adapter for the right-hand list on the goods management screen: it inflates a fixed 15 rows from
 * yq_item_goods_manager and reports the tapped position to the listener. Binding only attaches the
 * click handler on the rl_item container.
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
import com.yq.chain.bean.ZDSlectBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

public class GoodsManager2Adapter extends RecyclerView.Adapter<GoodsManager2Adapter.ViewHolder> {
    private Context context;
    private RecyclerviewOnItemClickListener dao;

    public GoodsManager2Adapter(Context context, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
    }

    /**
     * Redraws every row through notifyDataSetChanged.
     */
    public void refrush(List<ZDSlectBean> lists) {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_goods_manager, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click is attached to the whole row container, and the position is captured when the
        // row is bound.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dao != null) {
                    dao.onItemClick(position);
                }
            }
        });
    }

    /**
     * Passes payload binds on to the base class, which calls the two-argument bind above.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // The row count is constant at 15 and does not depend on any list.
        return 15;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivSelect;
        private RelativeLayout llItem;

        public ViewHolder(View view) {
            super(view);
            llItem = (RelativeLayout) view.findViewById(R.id.rl_item);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivSelect = (ImageView) view.findViewById(R.id.iv_select);
        }
    }
}
