/*
 * Renders each report row into a list item with nine text columns: row number, two names, and six
 * quantity or percentage values. The adapter reads rows straight from the list it was given.
 * refrush can swap that list and then redraws every item. Every column is written on every bind,
 * and missing values become empty text, because recycled item views would otherwise keep text from
 * an earlier row.
 */
package com.yq.chain.report.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.FranchiseSaleReportDealerBean;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class FranchiseSaleReportProductAdapter extends RecyclerView.Adapter<FranchiseSaleReportProductAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, so changes the caller makes to the list appear on the next redraw.
     */
    private List<FranchiseSaleReportDealerBean.Child> datas;

    public FranchiseSaleReportProductAdapter(Context context, List<FranchiseSaleReportDealerBean.Child> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = (LayoutInflater.from(parent.getContext())).inflate(R.layout.yq_item_franchise_sale_report_product, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions at or beyond the list size leave the holder unchanged instead of throwing.
        if (position < datas.size()) {
            FranchiseSaleReportDealerBean.Child child = datas.get(position);
            if (child != null) {
                // Zero is still shown as "0"; only a negative row number shows as blank.
                if (child.getRowNumber() >= 0) {
                    holder.tv_pm.setText("" + child.getRowNumber());
                } else {
                    holder.tv_pm.setText("");
                }
                // Each column is either filled or set to empty text, never skipped, so a recycled
                // holder never shows a previous row's value.
                if (!StringUtils.isEmpty(child.getTenantName())) {
                    holder.tv_gsmc.setText("" + child.getTenantName());
                } else {
                    holder.tv_gsmc.setText("");
                }
                if (!StringUtils.isEmpty(child.getProductName())) {
                    holder.tv_spmc.setText("" + child.getProductName());
                } else {
                    holder.tv_spmc.setText("");
                }
                if (!StringUtils.isEmpty(child.getQty())) {
                    holder.tv_xl.setText("" + child.getQty());
                } else {
                    holder.tv_xl.setText("");
                }
                if (!StringUtils.isEmpty(child.getNormalQty())) {
                    holder.tv_xsspl.setText("" + child.getNormalQty());
                } else {
                    holder.tv_xsspl.setText("");
                }
                if (!StringUtils.isEmpty(child.getGiftQty())) {
                    holder.tv_zpsl.setText("" + child.getGiftQty());
                } else {
                    holder.tv_zpsl.setText("");
                }
                if (!StringUtils.isEmpty(child.getGiftPercentage())) {
                    holder.tv_zpl.setText("" + child.getGiftPercentage());
                } else {
                    holder.tv_zpl.setText("");
                }
                if (!StringUtils.isEmpty(child.getReturnedQty())) {
                    holder.tv_thsl.setText("" + child.getReturnedQty());
                } else {
                    holder.tv_thsl.setText("");
                }
                if (!StringUtils.isEmpty(child.getReturnedPercentage())) {
                    holder.tv_thl.setText("" + child.getReturnedPercentage());
                } else {
                    holder.tv_thl.setText("");
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * A null argument keeps the current list, but every item is still redrawn.
     */
    public void refrush(List<FranchiseSaleReportDealerBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the nine column views once per inflated item, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_pm;
        private TextView tv_gsmc;
        private TextView tv_spmc;
        private TextView tv_xl;
        private TextView tv_xsspl;
        private TextView tv_zpsl;
        private TextView tv_zpl;
        private TextView tv_thsl;
        private TextView tv_thl;


        public ViewHolder(View view) {
            super(view);
            this.tv_pm = view.findViewById(R.id.tv_pm);
            this.tv_gsmc = view.findViewById(R.id.tv_gsmc);
            this.tv_spmc = view.findViewById(R.id.tv_spmc);
            this.tv_xl = view.findViewById(R.id.tv_xl);
            this.tv_xsspl = view.findViewById(R.id.tv_xsspl);
            this.tv_zpsl = view.findViewById(R.id.tv_zpsl);
            this.tv_zpl = view.findViewById(R.id.tv_zpl);
            this.tv_thsl = view.findViewById(R.id.tv_thsl);
            this.tv_thl = view.findViewById(R.id.tv_thl);
        }
    }
}
