/*
 * Binds receipt statistics of a salesman settlement to a RecyclerView, one row per item, putting
 * its settle method name, name, receipt amount, paid amount and profit and loss into five
 * TextViews. The item list comes from the caller by reference through the constructor or refrush.
 * refrush then notifies RecyclerView to rebind all rows. Each ViewHolder finds its views once when
 * its row is inflated.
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

public class SalesmanSettlementListReceiptAdapter extends RecyclerView.Adapter<SalesmanSettlementListReceiptAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied. While it is null, getItemCount returns zero, so
     * onBindViewHolder is not reached.
     */
    private List<SalesmanSettlementBean.ReceiptStatistic> datas;
    private Context context;
    public SalesmanSettlementListReceiptAdapter(Context context, List<SalesmanSettlementBean.ReceiptStatistic> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * A null list leaves the current one in place, and the rows are rebound regardless.
     */
    public void refrush(List<SalesmanSettlementBean.ReceiptStatistic> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_salesman_settlement_list_receipt, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
       // Reads the item with no range check of its own, so this relies on RecyclerView passing
       // only positions below getItemCount.
       SalesmanSettlementBean.ReceiptStatistic obj = datas.get(position);
        //设置值
        if (obj != null) {
            // Each value StringUtils.isEmpty rejects is shown as "", so a reused row does not
            // carry over another receipt's amounts.
            if (!StringUtils.isEmpty(obj.getSettleMethodName())) {
                holder.tv_jsfs.setText(obj.getSettleMethodName());
            } else {
                holder.tv_jsfs.setText("");
            }
            if (!StringUtils.isEmpty(obj.getName())) {
                holder.tv_jszh.setText(obj.getName());
            } else {
                holder.tv_jszh.setText("");
            }
            if (!StringUtils.isEmpty(obj.getReceiptAmount())) {
                holder.tv_skje.setText(obj.getReceiptAmount());
            } else {
                holder.tv_skje.setText("");
            }
            if (!StringUtils.isEmpty(obj.getPaidAmount())) {
                holder.tv_tkje.setText(obj.getPaidAmount());
            } else {
                holder.tv_tkje.setText("");
            }
            if (!StringUtils.isEmpty(obj.getProfitAndLoss())) {
                holder.tv_yk.setText(obj.getProfitAndLoss());
            } else {
                holder.tv_yk.setText("");
            }
        }
    }

    @Override
    public void onBindViewHolder (ViewHolder holder, int position, List < Object > payloads){
        super.onBindViewHolder(holder, position, payloads);
    }


    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }


    /**
     * Each holder resolves its row's views once at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_jsfs;
        private TextView tv_jszh;
        private TextView tv_skje;
        private TextView tv_tkje;
        private TextView tv_yk;
        private LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            tv_jsfs = view.findViewById(R.id.tv_jsfs);
            tv_jszh = view.findViewById(R.id.tv_jszh);
            tv_skje = view.findViewById(R.id.tv_skje);
            tv_tkje = view.findViewById(R.id.tv_tkje);
            tv_yk = view.findViewById(R.id.tv_yk);
        }
    }
}
