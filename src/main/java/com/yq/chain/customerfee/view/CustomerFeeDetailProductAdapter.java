/*
 * Lists the order lines of a fee record, showing product name, quantity, price with unit, and line
 * total. Each bind parses the price and quantity strings into doubles and prints their product
 * through Utils.formatDouble2. refrush replaces the list when given a non-null one, then redraws.
 */
package com.yq.chain.customerfee.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.CustomerFeeDetailBean;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class CustomerFeeDetailProductAdapter extends RecyclerView.Adapter<CustomerFeeDetailProductAdapter.ViewHolder> {

    private Context context;
    private List<CustomerFeeDetailBean.OrderItem> datas;

    public CustomerFeeDetailProductAdapter(Context context, List<CustomerFeeDetailBean.OrderItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void refrush(List<CustomerFeeDetailBean.OrderItem> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_customer_fee_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CustomerFeeDetailBean.OrderItem orderItem = datas.get(position);
        // A null entry leaves the holder's views as they were.
        if (orderItem != null) {
            if (!StringUtils.isEmpty(orderItem.getProductName())) {
                holder.tvName.setText(orderItem.getProductName());
            } else {
                holder.tvName.setText("");
            }
            // Both values start at 0, so a missing price or quantity gives a line total of 0. A
            // non-numeric string makes the parse throw NumberFormatException.
            double dj = 0;
            double sl = 0;
            String djStr = "";
            if (!StringUtils.isEmpty(orderItem.getPrice())) {
                djStr = orderItem.getPrice() + "";
                dj = Double.valueOf(orderItem.getPrice());
            }
            if (!StringUtils.isEmpty(orderItem.getQty())) {
                // Quantity keeps its fraction, so "2.7" stays 2.7. The line total below uses it.
                sl = Double.parseDouble(orderItem.getQty());
            }
            // The unit is appended after the price text. Price "12.5" with unit "box" shows
            // "12.5/box"; an empty price shows only "/box".
            if (!StringUtils.isEmpty(orderItem.getProductUnitName())) {
                djStr = djStr + "/" + orderItem.getProductUnitName();
            }
            // Whole quantities print without a decimal part, so 3.0 shows "3" while 2.7 shows
            // "2.7".
            holder.tvSl.setText(sl == (long) sl ? (long) sl + "" : sl + "");
            holder.tvDj.setText(djStr);
            // For example, quantity 2.7 times price 12.5 gives 33.75, which is then handed to
            // formatDouble2.
            holder.tvPrice.setText(Utils.formatDouble2((sl * dj)) + "");
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSl;
        private TextView tvName;
        private TextView tvDj;
        private TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            tvSl = (TextView) view.findViewById(R.id.tv_sl);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDj = (TextView) view.findViewById(R.id.tv_dj);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
