/*
 * Shows each order item as a row: the product name coloured by sale type, the quantity, the unit
 * price with its unit, and a line total of quantity times price formatted by Utils.formatDouble2.
 * The adapter keeps a reference to the list it was given. refrush swaps in a new list only if it
 * is non-null, then notifies a full change. A row whose position is past the list, or whose item
 * is null, is not rebound.
 */
package com.yq.chain.home.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.PurchaseOrderDetailBean;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class PurchaseOrderDetailAdapter extends RecyclerView.Adapter<PurchaseOrderDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * May be the very list object owned by the calling activity.
     */
    private List<PurchaseOrderDetailBean.OrderItem> datas ;

    public PurchaseOrderDetailAdapter(Context context, List<PurchaseOrderDetailBean.OrderItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list but still triggers a full rebind.
     */
    public void refrush(List<PurchaseOrderDetailBean.OrderItem> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the parent's layout params are used while RecyclerView does
        // the attaching itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_customer_fee_detail, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (position < datas.size()) {
            final PurchaseOrderDetailBean.OrderItem bean = datas.get(position);
            if (bean != null) {
                if (!StringUtils.isEmpty(bean.getProductName())) {
                    holder.tvName.setText(bean.getProductName() + "");
                } else {
                    holder.tvName.setText("");
                }

                // "Gift" items show their name in red_1_color. All other items use font_3_color,
                // which resets rows that are recycled from gift items.
                if ("Gift".equals(bean.getProductSaleTypeKey())) {
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.red_1_color));
                } else {
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_3_color));
                }
                // strPrice is the shown text and dblPrice the numeric value. An empty price leaves
                // both at their defaults, so the total becomes 0. Example: price "12.5", quantity
                // "2" and unit "box" give a price text of "12.5/box", a quantity of "2", and
                // formatDouble2(25.0) as the total.
                String strPrice = "";
                double dblPrice = 0.00;
                if (!StringUtils.isEmpty(bean.getPrice())) {
                    strPrice = strPrice + bean.getPrice();
                    dblPrice = Double.valueOf(bean.getPrice());
                }
                double qty = 0;
                if (!StringUtils.isEmpty(bean.getQty())) {
                    // Quantity keeps its fraction, so "2.5" stays 2.5. The line total uses that
                    // value.
                    qty = Double.parseDouble(bean.getQty() + "");
                }
                if (!StringUtils.isEmpty(bean.getProductUnitName())) {
                    strPrice = strPrice + "/" + bean.getProductUnitName();
                }
                // Whole quantities show without a decimal part: 3.0 shows as "3", while 2.5 stays
                // "2.5".
                holder.tvSl.setText(qty == (long) qty ? (long) qty + "" : qty + "");
                holder.tvDj.setText(strPrice);
                holder.tvPrice.setText("￥" + Utils.formatDouble2(qty * dblPrice) + "");
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i, List<Object> payloads) {
        super.onBindViewHolder(holder, i, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * Looks up the four text views once for each inflated row, and binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvSl, tvDj, tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvSl = itemView.findViewById(R.id.tv_sl);
            this.tvName = itemView.findViewById(R.id.tv_name);
            this.tvDj = itemView.findViewById(R.id.tv_dj);
            this.tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
