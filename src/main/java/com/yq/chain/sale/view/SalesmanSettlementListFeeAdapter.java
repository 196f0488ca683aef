/*
 * Adapter that shows one row per fee statistic, with project name, amount and product quantity as
 * text. refrush swaps in a new list and redraws every row. Missing or empty values are written as
 * empty text, so a recycled row does not keep an earlier row's value.
 */
package com.yq.chain.sale.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.SalesmanSettlementBean;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class SalesmanSettlementListFeeAdapter extends RecyclerView.Adapter<SalesmanSettlementListFeeAdapter.ViewHolder> {

    private Context context;
    private List<SalesmanSettlementBean.FeeStatistic> datas;

    public SalesmanSettlementListFeeAdapter(Context context, List<SalesmanSettlementBean.FeeStatistic> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * A null list keeps the current one, but the redraw still happens. The list is held by
     * reference, so any changes the caller makes to it show up on the next redraw.
     */
    public void refrush(List<SalesmanSettlementBean.FeeStatistic> items) {
        if (items != null) {
            datas = items;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_salesman_settlement_list_fee, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions beyond the list and null items are skipped, which leaves that row's views as
        // they were.
        if (position < datas.size()) {
            SalesmanSettlementBean.FeeStatistic feeStatistic = datas.get(position);
            if (feeStatistic != null) {
                if (!StringUtils.isEmpty(feeStatistic.getStatisticsProject())) {
                    holder.tv_lx.setText(feeStatistic.getStatisticsProject());
                } else {
                    holder.tv_lx.setText("");
                }
                if (!StringUtils.isEmpty(feeStatistic.getAmount())) {
                    holder.tv_spjz.setText(feeStatistic.getAmount());
                } else {
                    holder.tv_spjz.setText("");
                }
                if (!StringUtils.isEmpty(feeStatistic.getProductQty())) {
                    holder.tv_spsl.setText(feeStatistic.getProductQty());
                } else {
                    holder.tv_spsl.setText("");
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Delegates to the superclass, which binds through the two-argument method, so payloads
        // are ignored.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas != null ? datas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private TextView tv_lx;
        private TextView tv_spjz;
        private TextView tv_spsl;

        /**
         * Looks up the row's views once per holder, so binding only has to set text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_lx = (TextView) itemView.findViewById(R.id.tv_lx);
            tv_spjz = (TextView) itemView.findViewById(R.id.tv_spjz);
            tv_spsl = (TextView) itemView.findViewById(R.id.tv_spsl);
        }
    }
}
