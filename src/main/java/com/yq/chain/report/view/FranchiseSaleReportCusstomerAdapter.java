/*
 * Displays franchise sales report rows, one per Child, in a nine-column item layout: rank,
 * customer, product, quantities, and gift and return figures. The adapter holds the caller's list
 * by reference and shows whatever it contains when notified; refrush can swap in another list.
 * Each bind of a non-null item writes every column, using blank text for a negative rank or an
 * empty field, so recycled rows keep no text from the item they showed before.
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

public class FranchiseSaleReportCusstomerAdapter extends RecyclerView.Adapter<FranchiseSaleReportCusstomerAdapter.ViewHolder> {

    private Context context;
    /**
     * The same list the caller passed in, not a copy, so outside changes appear after the next
     * notify.
     */
    private List<FranchiseSaleReportDealerBean.Child> datas;

    public FranchiseSaleReportCusstomerAdapter(Context context, List<FranchiseSaleReportDealerBean.Child> datas) {
        super();
        this.context = context;
        this.datas = datas;
    }

    @Override
    public FranchiseSaleReportCusstomerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_franchise_sale_report_customer, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        FranchiseSaleReportDealerBean.Child child = datas.get(position);
        if (child != null) {
            // A rank of 0 or more is shown; a negative rank shows as blank.
            if (child.getRowNumber() >= 0){
                holder.tv_pm.setText(""+child.getRowNumber());
            }else
                holder.tv_pm.setText("");

            // Every text column follows the same rule: the value is shown when StringUtils.isEmpty
            // reports it non-empty, and the column is cleared otherwise.
            if (!StringUtils.isEmpty(child.getCustomerName())){
                holder.tv_gsmc.setText(""+child.getCustomerName());
            }else
                holder.tv_gsmc.setText("");

            if (!StringUtils.isEmpty(child.getProductName())){
                holder.tv_spmc.setText(""+child.getProductName());
            }else
                holder.tv_spmc.setText("");

            if (!StringUtils.isEmpty(child.getQty())){
                holder.tv_xl.setText(""+child.getQty());
            }else
                holder.tv_xl.setText("");

            if (!StringUtils.isEmpty(child.getNormalQty())){
                holder.tv_xsspl.setText(""+child.getNormalQty());
            }else
                holder.tv_xsspl.setText("");

            if (!StringUtils.isEmpty(child.getGiftQty())){
                holder.tv_zpsl.setText(""+child.getGiftQty());
            }else
                holder.tv_zpsl.setText("");

            if (!StringUtils.isEmpty(child.getGiftPercentage())){
                holder.tv_zpl.setText(""+child.getGiftPercentage());
            }else
                holder.tv_zpl.setText("");

            if (!StringUtils.isEmpty(child.getReturnedQty())){
                holder.tv_thsl.setText(""+child.getReturnedQty());
            }else
                holder.tv_thsl.setText("");

            if (!StringUtils.isEmpty(child.getReturnedPercentage())){
                holder.tv_thl.setText(""+child.getReturnedPercentage());
            }else
                holder.tv_thl.setText("");
        }
    }

    /**
     * Delegates to super, which in RecyclerView.Adapter calls the two-argument bind, so payload
     * updates redraw the whole row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return datas != null ? datas.size() : 0;
    }

    /**
     * A null argument keeps the current list but still notifies, so the rows are redrawn from it.
     */
    public void refrush(List<FranchiseSaleReportDealerBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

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

        /**
         * Looks up the nine columns once per inflated row, so binding does not repeat
         * findViewById.
         */
        public ViewHolder(View view) {
            super(view);
            tv_pm =  view.findViewById(R.id.tv_pm);
            tv_gsmc =  view.findViewById(R.id.tv_gsmc);
            tv_spmc =  view.findViewById(R.id.tv_spmc);
            tv_xl =  view.findViewById(R.id.tv_xl);
            tv_xsspl =  view.findViewById(R.id.tv_xsspl);
            tv_zpsl =  view.findViewById(R.id.tv_zpsl);
            tv_zpl =  view.findViewById(R.id.tv_zpl);
            tv_thsl =  view.findViewById(R.id.tv_thsl);
            tv_thl =  view.findViewById(R.id.tv_thl);
        }
    }
}
