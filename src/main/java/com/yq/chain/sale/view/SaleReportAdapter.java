/*
 * RecyclerView adapter for the daily report's settlement entries, one row per
 * SaleReportBean.Child, showing its name, amount and settle method name. The activity creates it
 * with an empty list and calls refrush with each new list, which swaps the backing list and
 * redraws every row.
 */
package com.yq.chain.sale.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.SaleReportBean;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class SaleReportAdapter extends RecyclerView.Adapter<SaleReportAdapter.ViewHolder> {

    /**
     * Holds whatever list the caller passed in; refrush swaps the reference.
     */
    private List<SaleReportBean.Child> datas;
    private Context context;

    public SaleReportAdapter(Context context, List<SaleReportBean.Child> chooseGoodsListBeans) {
        this.context = context;
        this.datas = chooseGoodsListBeans;
    }

    /**
     * A null list keeps the current rows but still triggers a full redraw.
     */
    public void refrush(List<SaleReportBean.Child> chooseGoodsListBeans) {
        if (chooseGoodsListBeans != null) {
            this.datas = chooseGoodsListBeans;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SaleReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_sale_report, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SaleReportAdapter.ViewHolder holder, final int position) {
        // Positions past the end of the list are skipped, so the holder keeps whatever it showed
        // before.
        if (position < datas.size()){
            final SaleReportBean.Child child = datas.get(position);
            // A null entry also leaves the holder's old text in place.
            if (child != null) {
                // An empty value clears the holder's text, so a recycled holder does not
                // show another row's value.
                if (!StringUtils.isEmpty(child.getName())) {
                    holder.tv_jszh.setText(child.getName());
                } else {
                    holder.tv_jszh.setText("");
                }
                if (!StringUtils.isEmpty(child.getAmount())) {
                    holder.tv_skje.setText(child.getAmount());
                } else {
                    holder.tv_skje.setText("");
                }
                if (!StringUtils.isEmpty(child.getSettleMethodName())) {
                    holder.tv_skfs.setText(child.getSettleMethodName());
                } else {
                    holder.tv_skfs.setText("");
                }
            }
        }
    }

    /**
     * Passes the payload form to the base class, which falls back to the full bind above, so
     * partial updates redraw the whole row.
     */
    @Override
    public void onBindViewHolder(@NonNull SaleReportAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tv_jszh, tv_skje, tv_skfs;

        /**
         * Looks up the row's text views once per holder so binding does not search the layout
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tv_jszh = itemView.findViewById(R.id.tv_jszh);
            tv_skje = itemView.findViewById(R.id.tv_skje);
            tv_skfs = itemView.findViewById(R.id.tv_skfs);
        }
    }

}
