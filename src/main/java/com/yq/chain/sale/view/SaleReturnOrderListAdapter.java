/*
 * Shows one row per return order with the customer, status, order number, creation time and amount
 * with settlement status. Taps are passed by position to a click listener. The list it shows is
 * normally the caller's own list, replaced only through refrush, and each bind checks the position
 * against it.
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
import com.yq.chain.bean.SaleOrderListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class SaleReturnOrderListAdapter extends RecyclerView.Adapter<SaleReturnOrderListAdapter.ViewHolder> {

    private Context context;
    private RecyclerviewOnItemClickListener dao;
    private List<SaleOrderListBean.Child> datas;

    /**
     * The caller's list reference is kept, so changes to that list show after the next notify.
     */
    public SaleReturnOrderListAdapter(Context context, List<SaleOrderListBean.Child> datas,RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }


    /**
     * Finds each row's views once, so rebinding a recycled row does no further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStatus;
        private TextView tvName;
        private LinearLayout llItem;
        private TextView tvXdsj;
        private TextView tvDdbh;
        private TextView tvSfje;


        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDdbh = itemView.findViewById(R.id.tv_ddbh);
            tvSfje = itemView.findViewById(R.id.tv_sfje);
            tvXdsj = itemView.findViewById(R.id.tv_xdsj);
        }
    }

    /**
     * A null argument keeps the current list, but every row is still redrawn.
     */
    public void refrush(List<SaleOrderListBean.Child> datas) {
        if(datas != null){
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public SaleReturnOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_sale_return_order_list, parent, false);
        ViewHolder itemHolder = new ViewHolder(v);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A position past the end of the list leaves the row as it is.
        if(position < datas.size()){
            SaleOrderListBean.Child bean = datas.get(position);
            if(bean != null){
                // Empty fields clear the view, so a recycled row shows no text from another order.
                if(!StringUtils.isEmpty(bean.getCustomerName())){
                    holder.tvName.setText(bean.getCustomerName());
                }else{
                    holder.tvName.setText("");
                }

                if(!StringUtils.isEmpty(bean.getBillStatusName())){
                    holder.tvStatus.setText(bean.getBillStatusName());
                }else{
                    holder.tvStatus.setText("");
                }

                if(!StringUtils.isEmpty(bean.getOrderCode())){
                    holder.tvDdbh.setText(bean.getOrderCode());
                }else{
                    holder.tvDdbh.setText("");
                }

                if(!StringUtils.isEmpty(bean.getCreationTime())){
                    // A timestamp with a T between the date and the time is shown with a space
                    // there instead.
                    holder.tvXdsj.setText(bean.getCreationTime().replace("T"," "));
                }else{
                    holder.tvXdsj.setText("");
                }

                // An amount of 120.50 with settlement status S gives ￥120.50(S); a status with no
                // amount gives (S); with neither, the text is cleared.
                String amount = "";
                if(!StringUtils.isEmpty(bean.getAmount())){
                    amount = "￥" + bean.getAmount();
                }
                if(!StringUtils.isEmpty(bean.getSettlementStatusName())){
                    amount += ("(" + bean.getSettlementStatusName() + ")");
                }
                holder.tvSfje.setText(amount);
            }
            if(position < datas.size()){
                // A new listener is set on each bind and holds the position from that bind; the
                // click checks it again against the list's current size.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dao != null && position < datas.size()) {
                            dao.onItemClick(position);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void onBindViewHolder(SaleReturnOrderListAdapter.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // datas is null only if the adapter was built with null, because refrush never stores
        // null.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }
}
