/*
 * Binds the product lines of a feast detail to rows of yq_item_tasting_detail_product. Each row
 * shows the product name, a whole-number quantity, the unit price with its unit, and a line total
 * of quantity times price. The adapter keeps the list reference it was given. refrush swaps in a
 * new list and redraws every row, and onBindViewHolder is the only place entries are read.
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
import com.yq.chain.bean.FeastDetailBean;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class FeastDetailProductAdapter extends RecyclerView.Adapter<FeastDetailProductAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so a caller that edits its own list and then calls refrush
     * sees those edits.
     */
    private List<FeastDetailBean.ProductChild> datas;

    private Context context;

    public FeastDetailProductAdapter(Context context, List<FeastDetailBean.ProductChild> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list, but notifyDataSetChanged still runs, so every row is
     * redrawn.
     */
    public void refrush(List<FeastDetailBean.ProductChild> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FeastDetailProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_tasting_detail_product, parent, false);
        FeastDetailProductAdapter.ViewHolder viewHolder = new FeastDetailProductAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FeastDetailProductAdapter.ViewHolder holder, int position) {
        // Positions past the end of the list are skipped, and a null entry binds nothing.
        if (position < datas.size()) {
            FeastDetailBean.ProductChild info = datas.get(position);
            if (info != null) {
                if (!StringUtils.isEmpty(info.getProductName())) {
                    holder.tvName.setText(info.getProductName());
                } else {
                    holder.tvName.setText("");
                }

                // Only a sale type key of exactly "Gift" gets the red color; any other key,
                // including null, gets the normal font color.
                if ("Gift".equals(info.getProductSaleTypeKey())) {
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.red_1_color));
                } else {
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_3_color));
                }
                String price = "";
                // Concatenation prints the raw double, so 12.5 becomes "12.5"; when a unit name
                // exists, "/box" is appended to give "12.5/box".
                price = price + info.getPrice();
                double priceFloat = info.getPrice();

                // The cast truncates the quantity toward zero, so 2.7 shows as 2 and the total
                // also uses 2: 2 * 12.5 = 25.0, which is passed to Utils.formatDouble2 for
                // display.
                int sl = (int) info.getQty();

                if (!StringUtils.isEmpty(info.getProductUnitName())) {
                    price = price + "/" + info.getProductUnitName();
                }

                holder.tvSl.setText(sl + "");
                holder.tvDj.setText(price);
                holder.tvPrice.setText("￥" + Utils.formatDouble2(sl * priceFloat));
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached while datas is
        // null.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }


    /**
     * Looks up the four text views once per inflated row, so binding a row needs no findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSl, tvName, tvDj, tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSl = (TextView) itemView.findViewById(R.id.tv_sl);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDj = (TextView) itemView.findViewById(R.id.tv_dj);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }

}
