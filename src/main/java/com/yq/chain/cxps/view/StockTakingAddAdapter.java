/*
 * Lists stock-taking rows with product name, unit and count, and reports taps on the count cell to
 * the listener given in the constructor. The adapter holds the list it is handed, so the
 * activity's edits to that list show after refrush. A count of -1 is drawn as an empty cell.
 */
package com.yq.chain.cxps.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class StockTakingAddAdapter extends RecyclerView.Adapter<StockTakingAddAdapter.ViewHolder> {

    private Context context;
    private List<ProductChildBean> datas;
    private RecyclerviewOnItemClickListener dao;

    public StockTakingAddAdapter(Context context, List<ProductChildBean> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list, and in either case every row is redrawn.
     */
    public void refrush(List<ProductChildBean> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_stock_taking_add, parent, false);
        return new ViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A position past the list end leaves the holder as it was last bound.
        if (position < datas.size()) {
            ProductChildBean bean = datas.get(position);
            // An empty name or unit shows as blank text.
            if (StringUtils.isEmpty(bean.getProductName())) {
                holder.tv_sp.setText("");
            } else {
                holder.tv_sp.setText("" + bean.getProductName());
            }
            if (StringUtils.isEmpty(bean.getProductUnitName())) {
                holder.tv_dw.setText("");
            } else {
                holder.tv_dw.setText("" + bean.getProductUnitName());
            }
            // Counts of 0 or more are shown as numbers, while -1 shows blank so rows without a
            // count look empty.
            if (bean.getGoodsNum() > -1) {
                holder.tv_sl.setText("" + bean.getGoodsNum());
            } else {
                holder.tv_sl.setText("");
            }
            // Only the count cell is clickable, and it reports the position it was bound at.
            holder.tv_sl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dao != null) {
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        if (datas != null)
            return datas.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_sp;
        private TextView tv_dw;
        private TextView tv_sl;

        public ViewHolder(View view) {
            super(view);
            tv_sp = (TextView) view.findViewById(R.id.tv_sp);
            tv_dw = (TextView) view.findViewById(R.id.tv_dw);
            tv_sl = (TextView) view.findViewById(R.id.tv_sl);
        }
    }
}
