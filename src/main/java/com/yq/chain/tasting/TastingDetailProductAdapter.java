/*
 * Lists the products of a tasting record, one row per product, showing name, quantity, unit price
 * and line total. The product name is coloured red_1_color when the sale type key equals "Gift",
 * otherwise font_3_color. The adapter draws from the activity's shared list, and refrush swaps in
 * a non-null list before a full redraw.
 */
package com.yq.chain.tasting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.TastingDetailBean;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class TastingDetailProductAdapter extends RecyclerView.Adapter<TastingDetailProductAdapter.ViewHolder> {
    private List<TastingDetailBean.ProductChild> datas;
    private Context context;

    public TastingDetailProductAdapter(Context context, List<TastingDetailBean.ProductChild> datas){
        this.context = context;
        this.datas = datas;
    }

    public void refrush(List<TastingDetailBean.ProductChild> d){
        if (d != null){
            datas = d;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_tasting_detail_product,
                viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Out-of-range positions and null entries are skipped, leaving the reused row's previous
        // content.
        if (position < datas.size()){
            final TastingDetailBean.ProductChild ob = datas.get(position);
            if (ob != null){
                if (!StringUtils.isEmpty(ob.getProductName())){
                    viewHolder.tvName.setText(ob.getProductName());
                }else {
                    viewHolder.tvName.setText("");
                }

                // The colour is set on both branches, so a reused row never keeps the red of an
                // earlier gift item.
                if ("Gift".equals(ob.getProductSaleTypeKey())){
                    viewHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.red_1_color));
                }else {
                    viewHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_3_color));
                }

                // The unit name, when present, is appended after a slash. With price 12.5 and unit
                // "box", tvDj shows "12.5/box".
                String priceStr = ob.getPrice()+"";
                double price = ob.getPrice();
                // The quantity is truncated to an int before both display and the total, so a
                // quantity of 2.7 shows "2" and the total uses 2 × price.
                int count = (int) ob.getQty();
                if (!StringUtils.isEmpty(ob.getProductUnitName())){
                    priceStr = priceStr+"/"+ob.getProductUnitName();
                }

                viewHolder.tvSl.setText(""+count);
                viewHolder.tvDj.setText(priceStr);
                // The line total is count × price passed through Utils.formatDouble2 and prefixed
                // with the yuan sign. With a count of 3 and a price of 12.5, formatDouble2
                // receives 37.5.
                viewHolder.tvPrice.setText("￥"+ Utils.formatDouble2(count*price));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSl;
        private TextView tvName;
        private TextView tvDj;
        private TextView tvPrice;

        public ViewHolder(View v) {
            super(v);
            tvSl = v.findViewById(R.id.tv_sl);
            tvName = v.findViewById(R.id.tv_name);
            tvDj = v.findViewById(R.id.tv_dj);
            tvPrice = v.findViewById(R.id.tv_price);
        }
    }
}
