/*
 * Binds the product lines of a stock in/out detail to RecyclerView rows, one row per order item.
 * Each row shows the item name, its quantity, a unit price text that joins the purchase price and
 * the unit name, and a line total of quantity times price. The list can be swapped later through
 * refrush, which redraws every row.
 */
package com.yq.chain.stockinout.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.StockInOutDetailBean;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class StockInOutDetailProductAdapter extends RecyclerView.Adapter<StockInOutDetailProductAdapter.ViewHolder> {
    private Context context;
    private List<StockInOutDetailBean.OrderItem> datas;

    public StockInOutDetailProductAdapter(Context context, List<StockInOutDetailBean.OrderItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list. Either way every row is rebound, since
     * notifyDataSetChanged gives no finer change information.
     */
    public void refrush(List<StockInOutDetailBean.OrderItem> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_customer_fee_detail, viewGroup,
                false);
        StockInOutDetailProductAdapter.ViewHolder vh = new StockInOutDetailProductAdapter.ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        StockInOutDetailBean.OrderItem bean = datas.get(i);
        if (bean != null) {
            if (!StringUtils.isEmpty(bean.getName())) {
                viewHolder.tvName.setText(bean.getName());
            } else {
                viewHolder.tvName.setText("");
            }
            // A missing price or quantity stays at zero, so the total is then 0. With no price but
            // a unit, the price text is just "/unit".
            double price = 0.0;
            String priceStr = "";
            double count = 0;
            if (!StringUtils.isEmpty(bean.getPurchasePrice())) {
                priceStr = priceStr + bean.getPurchasePrice();
                // Double.valueOf throws NumberFormatException when the price text is not a number,
                // and the exception leaves this bind.
                price = Double.valueOf(bean.getPurchasePrice());
            }
            if (!StringUtils.isEmpty(bean.getQty())) {
                // Quantity keeps its fraction. For "2.7" at price "3.5", the row shows 2.7 and
                // the total is computed from 2.7 × 3.5.
                count = Double.parseDouble(bean.getQty());
            }
            // For price "3.5" and unit "box", the price text becomes "3.5/box".
            if (!StringUtils.isEmpty(bean.getProductUnitName())) {
                priceStr += "/" + bean.getProductUnitName();
            }
            // A whole quantity drops the trailing ".0", so 3.0 shows as "3", while 2.7 fails the
            // cast comparison and shows as "2.7".
            viewHolder.tvSl.setText(count == (long) count ? (long) count + "" : count + "");
            viewHolder.tvDj.setText(priceStr);
            viewHolder.tvPrice.setText("" + Utils.formatDouble2(count * price));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view draws no rows.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the row's views once, when the row is created, so binding never searches the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvSl;
        private TextView tvName;
        private TextView tvDj;
        private TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvSl = (TextView) itemView.findViewById(R.id.tv_sl);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDj = (TextView) itemView.findViewById(R.id.tv_dj);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
