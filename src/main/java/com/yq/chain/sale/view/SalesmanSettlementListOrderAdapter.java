/*
 * Shows the order statistics of one salesman settlement as a RecyclerView list, one row per item,
 * copying six string fields into six TextViews of the inflated row. The caller's list is kept by
 * reference: the constructor and refrush store it, and refrush then asks RecyclerView to rebind
 * every row. Each ViewHolder looks up its views once when its row is inflated, so binding only
 * sets text.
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

public class SalesmanSettlementListOrderAdapter extends RecyclerView.Adapter<SalesmanSettlementListOrderAdapter.ViewHolder> {

    /**
     * Shared with the caller, not copied. May be null, and then getItemCount reports zero, so no
     * row is ever bound against it.
     */
    private List<SalesmanSettlementBean.OrderStatistic> datas;
    private Context context;
    public SalesmanSettlementListOrderAdapter(Context context, List<SalesmanSettlementBean.OrderStatistic> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list but still notifies. This lets a caller that mutated
     * the shared list in place redraw the rows.
     */
    public void refrush(List<SalesmanSettlementBean.OrderStatistic> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the row
        // still takes its layout params from the parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_salesman_settlement_list_order, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A position at or past the list end binds nothing, and the holder keeps whatever text it
        // showed before.
        if (position < datas.size()) {
            SalesmanSettlementBean.OrderStatistic obj = datas.get(position);
            //设置值
            if (obj != null) {
                // Every field follows the same rule. A value that StringUtils.isEmpty rejects is
                // written as an empty string rather than skipped, so a recycled row never shows a
                // value from the row it held before.
                if (!StringUtils.isEmpty(obj.getStatisticsProject())) {
                    holder.tv_lx.setText(obj.getStatisticsProject());
                } else {
                    holder.tv_lx.setText("");
                }
                if (!StringUtils.isEmpty(obj.getOrderAmount())) {
                    holder.tv_xse.setText(obj.getOrderAmount());
                } else {
                    holder.tv_xse.setText("");
                }
                if (!StringUtils.isEmpty(obj.getDiscountAmount())) {
                    holder.tv_zk.setText(obj.getDiscountAmount());
                } else {
                    holder.tv_zk.setText("");
                }
                if (!StringUtils.isEmpty(obj.getDebtAmount())) {
                    holder.tv_qk.setText(obj.getDebtAmount());
                } else {
                    holder.tv_qk.setText("");
                }
                if (!StringUtils.isEmpty(obj.getPaidAmount())) {
                    holder.tv_ss.setText(obj.getPaidAmount());
                } else {
                    holder.tv_ss.setText("");
                }
                if (!StringUtils.isEmpty(obj.getOrderCount())) {
                    holder.tv_dds.setText(obj.getOrderCount());
                } else {
                    holder.tv_dds.setText("");
                }
            }
        }
    }

    /**
     * Passes straight to RecyclerView's default, which ignores the payloads and calls the
     * two-argument onBindViewHolder, so a partial update redraws the whole row.
     */
    @Override
    public void onBindViewHolder (ViewHolder holder, int position, List < Object > payloads){
        super.onBindViewHolder(holder, position, payloads);
    }


    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }


    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_lx;
        private TextView tv_xse;
        private TextView tv_zk;
        private TextView tv_qk;
        private TextView tv_ss;
        private TextView tv_dds;
        private LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            tv_lx = view.findViewById(R.id.tv_lx);
            tv_xse = view.findViewById(R.id.tv_xse);
            tv_zk = view.findViewById(R.id.tv_zk);
            tv_qk = view.findViewById(R.id.tv_qk);
            tv_ss = view.findViewById(R.id.tv_ss);
            tv_dds = view.findViewById(R.id.tv_dds);
        }
    }
}
