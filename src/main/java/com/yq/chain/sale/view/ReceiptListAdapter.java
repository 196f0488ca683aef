/*
 * Renders each ReceiptListBean.Child as one yq_item_receipt_list row, filling the holder's
 * TextViews with customer name, status, receipt code, creation time, amount and settlement
 * account. The list is held by reference and can be swapped through refrush. Taps are forwarded by
 * position to the RecyclerviewOnItemClickListener given at construction.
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
import com.yq.chain.bean.ReceiptListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

/**
 * 收款
 */

public class ReceiptListAdapter extends RecyclerView.Adapter<ReceiptListAdapter.ViewHolder>{

    private Context context;
    private RecyclerviewOnItemClickListener dao;
    private List<ReceiptListBean.Child> datas;


    public ReceiptListAdapter(Context context, List<ReceiptListBean.Child> datas, RecyclerviewOnItemClickListener dao){
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list. In either case the whole list is redrawn, because no
     * per-item change is reported.
     */
    public void refrush(List<ReceiptListBean.Child> datas){
        if(datas != null){
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReceiptListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_receipt_list, parent, false);
        ReceiptListAdapter.ViewHolder holder = new ReceiptListAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiptListAdapter.ViewHolder holder, final int position) {
        ReceiptListBean.Child child = datas.get(position);
        if(child != null){
            // Each field writes an empty string when its value is missing because holders are
            // reused; without this, a recycled row would keep the previous receipt's text.
            if(!StringUtils.isEmpty(child.getCustomerName())){
                holder.tvName.setText(child.getCustomerName());
            }else{
                holder.tvName.setText("");
            }
            if(!StringUtils.isEmpty(child.getBillStatusName())){
                holder.tvStatus.setText(child.getBillStatusName());
            }else{
                holder.tvStatus.setText("");
            }
            if(!StringUtils.isEmpty(child.getReceiptCode())){
                holder.tvDdbh.setText(child.getReceiptCode());
            }else{
                holder.tvDdbh.setText("");
            }

            if(!StringUtils.isEmpty(child.getCreationTime())){
                // The T between the date and time parts of the returned string is shown as a
                // space.
                holder.tvXdsj.setText(child.getCreationTime().replace("T"," "));
            }else{
                holder.tvXdsj.setText("");
            }
            String amount = "";
            // Prefixes the fullwidth yen sign U+FFE5. A missing amount shows a blank field rather
            // than the sign alone.
            if(!StringUtils.isEmpty(child.getAmount())){
                amount = "\uffe5"+child.getAmount();
            }
            holder.tvSfje.setText(amount);
            if(!StringUtils.isEmpty(child.getSettlementAccountName())){
                holder.tvJszh.setText(child.getSettlementAccountName());
            }else{
                holder.tvJszh.setText("");
            }
        }

        if(position < datas.size()){
            // The position is captured at bind time and rechecked at click time, because datas may
            // have been cleared or replaced since the row was bound.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(dao != null && position < datas.size()){
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Delegates to the default, which ignores payloads and does a full bind through the
     * two-argument version.
     */
    @Override
    public void onBindViewHolder(@NonNull ReceiptListAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(datas != null){
            return datas.size();
        }
        return 0;
    }

    /**
     * Looks up the seven row views once per inflated item, so binding needs no further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout llItem;
        private TextView tvStatus;
        private TextView tvName;
        private TextView tvDdbh;
        private TextView tvJszh;
        private TextView tvSfje;
        private TextView tvXdsj;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDdbh = itemView.findViewById(R.id.tv_ddbh);
            tvJszh = itemView.findViewById(R.id.tv_jszh);
            tvSfje = itemView.findViewById(R.id.tv_sfje);
            tvXdsj = itemView.findViewById(R.id.tv_xdsj);
        }
    }
}
