/*
 * RecyclerView adapter that shows the line items of one sales order, with one row per item built
 * from a single layout. It keeps a reference to the item list, which refrush replaces before
 * redrawing. Each bind reads the item at that position and fills the product name, quantity, unit
 * price and line total into the four TextViews that ViewHolder looks up once per inflated row.
 * Rows whose sale-type key is "Gift" get a red name.
 */
package com.yq.chain.sale.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.SaleOrderDetailBean;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

/**
 * 订单详情
 */
public class SaleOrderDetailAdapter extends RecyclerView.Adapter<SaleOrderDetailAdapter.ViewHolder> {

    private Context context;
    /**
     * List read by position in every bind; refrush may swap it for another list reference.
     */
    private List<SaleOrderDetailBean.OrderItem> datas;

    public SaleOrderDetailAdapter(Context context, List<SaleOrderDetailBean.OrderItem> datas) {
        this.context = context;
        this.datas = datas;
    }


    /**
     * A null argument keeps the current list but still forces a full redraw, while a non-null one
     * replaces the reference itself.
     */
    public void refrush(List<SaleOrderDetailBean.OrderItem> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public SaleOrderDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_customer_fee_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SaleOrderDetailAdapter.ViewHolder holder, final int position) {
        // Positions beyond the current list size are skipped and leave the row as it was.
        if (position < datas.size()) {
            SaleOrderDetailBean.OrderItem bean = datas.get(position);
            if (bean != null) {
                if (!StringUtils.isEmpty(bean.getProductName())) {
                    holder.tvName.setText(bean.getProductName());
                } else {
                    holder.tvName.setText("");
                }
                // Both branches set a color because recycled holders would otherwise keep the red
                // of an earlier gift row; a null key compares false and gets the normal color.
                if ("Gift".equals(bean.getProductSaleTypeKey())) {
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.red_1_color));
                } else {
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_3_color));
                }
                //单价、数量
                String priceStr = "";
                double price = 0;
                // An empty price leaves the price text empty and the value 0, so the total becomes
                // 0; non-numeric text makes Double.valueOf throw NumberFormatException.
                if (!StringUtils.isEmpty(bean.getPrice())) {
                    priceStr = "" + bean.getPrice();
                    price = Double.valueOf(bean.getPrice());
                }
                double num = 0;
                if (!StringUtils.isEmpty(bean.getQty()))
                    num = Double.parseDouble(bean.getQty());
                String unitPriceStr = "";
                // For example, price "12.5" and unit name "box" give "12.5/box"; with no unit name
                // only "12.5" is shown.
                if (!StringUtils.isEmpty(bean.getProductUnitName())) {
                    unitPriceStr = priceStr + "/" + bean.getProductUnitName();
                } else
                    unitPriceStr = priceStr;
                // Whole quantities drop the decimal part: 3.0 shows as "3", while 2.5 stays "2.5".
                holder.tvSl.setText(num == (long) num ? "" + (long) num : "" + num);
                holder.tvDj.setText(unitPriceStr);
                // The total uses the quantity with its fraction, as the tv_sl text shows it.
                holder.tvPrice.setText("￥" + Utils.formatDouble2(num * price));
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind runs.
        if (datas != null)
            return datas.size();
        return 0;
    }

    /**
     * Caches the row's four TextViews by id so each bind avoids repeated findViewById lookups.
     */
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
