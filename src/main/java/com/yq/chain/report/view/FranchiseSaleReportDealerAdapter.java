/*
 * Renders ranked dealer sales rows in a RecyclerView, with one item layout per row holding nine
 * text columns. The ViewHolder looks up its text views once, and onBindViewHolder copies one row's
 * fields into them. It writes an empty string for any missing value, so recycled rows never keep
 * stale text. The list is held by reference and is replaced only through refrush, which redraws
 * every row.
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

public class FranchiseSaleReportDealerAdapter extends RecyclerView.Adapter<FranchiseSaleReportDealerAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; changes the caller makes appear after refrush.
     */
    private List<FranchiseSaleReportDealerBean.Child> datas;
    private Context context;

    public FranchiseSaleReportDealerAdapter(Context Context, List<FranchiseSaleReportDealerBean.Child> datas) {
        this.context = Context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_franchise_sale_report_dealer, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding a row does not search the view tree again.
         */
        private TextView tv_pm,tv_gsmc,tv_spmc,tv_xl,tv_xsspl,tv_zpsl,tv_zpl,tv_thsl,tv_thl;

        public ViewHolder(View view) {
            super(view);
            tv_pm = (TextView) view.findViewById(R.id.tv_pm);
            tv_gsmc = (TextView) view.findViewById(R.id.tv_gsmc);
            tv_spmc = (TextView) view.findViewById(R.id.tv_spmc);
            tv_xl = (TextView) view.findViewById(R.id.tv_xl);
            tv_xsspl = (TextView) view.findViewById(R.id.tv_xsspl);
            tv_zpsl = (TextView) view.findViewById(R.id.tv_zpsl);
            tv_zpl = (TextView) view.findViewById(R.id.tv_zpl);
            tv_thsl = (TextView) view.findViewById(R.id.tv_thsl);
            tv_thl = (TextView) view.findViewById(R.id.tv_thl);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Leaves the holder unchanged for positions past the end of the list and for null entries.
        if (position >= datas.size()) return;
        FranchiseSaleReportDealerBean.Child data = datas.get(position);
        if (data == null) return;
        // Negative row numbers are shown blank. Zero and above are printed as-is, so 3 becomes
        // "3".
        if(data.getRowNumber() >= 0){
            holder.tv_pm.setText(data.getRowNumber()+"");
        }else {
            holder.tv_pm.setText("");
        }
        // Each remaining field follows the same rule: if StringUtils.isEmpty reports it empty, the
        // cell is blank; otherwise its text is shown.
        if(!StringUtils.isEmpty(data.getTenantName())){
            holder.tv_gsmc.setText(data.getTenantName()+"");
        }else {
            holder.tv_gsmc.setText("");
        }
        if(!StringUtils.isEmpty(data.getProductName())){
            holder.tv_spmc.setText(data.getProductName()+"");
        }else {
            holder.tv_spmc.setText("");
        }
        if(!StringUtils.isEmpty(data.getQty())){
            holder.tv_xl.setText(data.getQty()+"");
        }else {
            holder.tv_xl.setText("");
        }
        if(!StringUtils.isEmpty(data.getNormalQty())){
            holder.tv_xsspl.setText(data.getNormalQty()+"");
        }else {
            holder.tv_xsspl.setText("");
        }
        if(!StringUtils.isEmpty(data.getGiftQty())){
            holder.tv_zpsl.setText(data.getGiftQty()+"");
        }else {
            holder.tv_zpsl.setText("");
        }
        if(!StringUtils.isEmpty(data.getGiftPercentage())){
            holder.tv_zpl.setText(data.getGiftPercentage()+"");
        }else {
            holder.tv_zpl.setText("");
        }
        if(!StringUtils.isEmpty(data.getReturnedQty())){
            holder.tv_thsl.setText(data.getReturnedQty()+"");
        }else {
            holder.tv_thsl.setText("");
        }
        if(!StringUtils.isEmpty(data.getReturnedPercentage())){
            holder.tv_thl.setText(data.getReturnedPercentage()+"");
        }else {
            holder.tv_thl.setText("");
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Delegates to the default, which ignores payloads and does a full bind through the
        // two-argument method.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas != null ? datas.size() : 0;
    }


    /**
     * Swaps the list only when the argument is non-null. A null argument still triggers a full
     * redraw of the current list.
     */
    public void refrush(List<FranchiseSaleReportDealerBean.Child> data) {
        if (data != null) {
            this.datas = data;
        }
        notifyDataSetChanged();
    }
}
