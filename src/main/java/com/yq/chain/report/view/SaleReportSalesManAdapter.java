/*
 * Shows one table row per salesman entry in a RecyclerView, filling nine text cells from a
 * SaleReportSalesManBean.Child. The adapter keeps a reference to the caller's list rather than a
 * copy, so the owner can append to or clear that list and then call refrush to redraw. Each row's
 * views are looked up once in ViewHolder and then reused by onBindViewHolder every time the row is
 * recycled.
 */
package com.yq.chain.report.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.SaleReportSalesManBean;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class SaleReportSalesManAdapter extends RecyclerView.Adapter<SaleReportSalesManAdapter.ViewHolder>{
    private Context context;
    /**
     * This is the same List object the constructor or refrush received, and it is never copied, so
     * changes the owner makes to it appear after the next notify.
     */
    private List<SaleReportSalesManBean.Child> datas;
    public SaleReportSalesManAdapter(Context context, List<SaleReportSalesManBean.Child> datas){
        this.context=context;
        this.datas=datas;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself;
        // attaching here would add it twice.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_sale_report_salesman,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Guards against a position beyond the list, which can happen if the list shrank before
        // notify was called; a null entry is also skipped and the row keeps whatever it showed
        // before.
        if(position<datas.size()){
            SaleReportSalesManBean.Child mData=datas.get(position);
            if(mData!=null){
                // When the entry carries no item index, the 1-based position is shown instead, so
                // position 0 displays "1".
                if(!StringUtils.isEmpty(mData.getItemIndex())){
                    holder.tv_xh.setText(""+mData.getItemIndex());
                }else {
                    holder.tv_xh.setText(""+(position+1));
                }
                // Each empty field is written as "" rather than skipped, because a recycled row
                // would otherwise keep the previous entry's text.
                if(!StringUtils.isEmpty(mData.getBusinessUserName())){
                    holder.tv_ywy.setText(""+mData.getBusinessUserName());
                }else {
                    holder.tv_ywy.setText("");
                }
                if(!StringUtils.isEmpty(mData.getSumGiftPurchaseAmount())){
                    holder.tv_zpcb.setText(""+mData.getSumGiftPurchaseAmount());
                }else {
                    holder.tv_zpcb.setText("");
                }
                if(!StringUtils.isEmpty(mData.getSumPurchaseAmount())){
                    holder.tv_zcbj.setText(""+mData.getSumPurchaseAmount());
                }else {
                    holder.tv_zcbj.setText("");
                }

                if(!StringUtils.isEmpty(mData.getOrderCount())){
                    holder.tv_zdzs.setText(""+mData.getOrderCount());
                }else {
                    holder.tv_zdzs.setText("");
                }
                if(!StringUtils.isEmpty(mData.getOrderTotalAmount())){
                    holder.tv_ddzj.setText(""+mData.getOrderTotalAmount());
                }else {
                    holder.tv_ddzj.setText("");
                }
                if(!StringUtils.isEmpty(mData.getOrderTotalPaidAmount())){
                    holder.tv_yszj.setText(""+mData.getOrderTotalPaidAmount());
                }else {
                    holder.tv_yszj.setText("");
                }
                if(!StringUtils.isEmpty(mData.getOrderTotalDiscountAmount())){
                    holder.tv_zzkj.setText(""+mData.getOrderTotalDiscountAmount());
                }else {
                    holder.tv_zzkj.setText("");
                }
                if(!StringUtils.isEmpty(mData.getProfitAmount())){
                    holder.tv_mlr.setText(""+mData.getProfitAmount());
                }else {
                    holder.tv_mlr.setText("");
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payload overload only delegates to super, which in RecyclerView falls through to the
        // two-argument bind, so partial updates still rebind the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if(datas !=null){
            return datas.size();
        }
        return 0;
    }

    /**
     * 更新适配器数据
     */
    public void refrush(List<SaleReportSalesManBean.Child> mData){
        // A null argument keeps the current list, but notifyDataSetChanged still runs, so the
        // existing rows are redrawn.
        if(mData!=null){
            this.datas=mData;
        }
        notifyDataSetChanged();
    }
    /**
     * Caches the nine cell TextViews found when a row is inflated, so binding does not search the
     * view tree on every scroll.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_xh;
        private TextView tv_ywy;
        private TextView tv_zpcb;
        private TextView tv_zcbj;
        private TextView tv_zdzs;
        private TextView tv_ddzj;
        private TextView tv_yszj;
        private TextView tv_zzkj;
        private TextView tv_mlr;
        public ViewHolder(View view){
            super(view);
            tv_xh = (TextView) view.findViewById(R.id.tv_xh);
            tv_ywy = (TextView) view.findViewById(R.id.tv_ywy);
            tv_zpcb = (TextView) view.findViewById(R.id.tv_zpcb);
            tv_zcbj = (TextView) view.findViewById(R.id.tv_zcbj);
            tv_zdzs = (TextView) view.findViewById(R.id.tv_zdzs);
            tv_ddzj = (TextView) view.findViewById(R.id.tv_ddzj);
            tv_yszj = (TextView) view.findViewById(R.id.tv_yszj);
            tv_zzkj = (TextView) view.findViewById(R.id.tv_zzkj);
            tv_mlr = (TextView) view.findViewById(R.id.tv_mlr);
        }

    }
}
