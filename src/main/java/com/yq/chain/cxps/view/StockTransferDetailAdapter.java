/*
 * Lists the items of a transfer bill, one row per child with its name, quantity with unit, and
 * package spec. It keeps the list it is given, so the activity can refill that same list and call
 * refrush to redraw.
 */
package com.yq.chain.cxps.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.StockTransferDetailBean;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class StockTransferDetailAdapter extends RecyclerView.Adapter<StockTransferDetailAdapter.ViewHolder> {

    private Context context;
    private List<StockTransferDetailBean.Child> datas;

    /**
     * The list reference is stored as given, so the caller's later changes show up on the next
     * redraw.
     */
    public StockTransferDetailAdapter(Context context, List<StockTransferDetailBean.Child> child) {
        this.context = context;
        this.datas = child;
    }

    /**
     * A null argument keeps the current list but still triggers a full redraw.
     */
    public void refrush(List<StockTransferDetailBean.Child> child) {
        if (child != null) {
            datas = child;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_stock_transfer_detail_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Positions past the end of the list are skipped, which leaves the row's old text in
        // place.
        if (position < datas.size()) {
            StockTransferDetailBean.Child child = datas.get(position);
            if (child != null) {
                if(!StringUtils.isEmpty(child.getName())){
                    holder.tvName.setText(child.getName());
                }else{
                    holder.tvName.setText("");
                }

                // Qty is parsed and cast to int, which drops the fraction: "12.7" with unit "kg"
                // becomes "12 kg", with no unit just "12", and with no qty but a unit " kg" with a
                // leading space.
                String sl = "";
                if(!StringUtils.isEmpty(child.getQty())){
                    //去掉精度
                    int sl1 = (int) Double.parseDouble(child.getQty());
                    sl = sl + sl1 ;
                }
                if(!StringUtils.isEmpty(child.getProductUnitName())){
                    sl = sl + " "+ child.getProductUnitName();
                }
                holder.tv_sl.setText(sl);

                if(!StringUtils.isEmpty(child.getPkgSpec())){
                    holder.tv_gg.setText("" + child.getPkgSpec());
                }else{
                    holder.tv_gg.setText("");
                }

            }
        }
    }

    /**
     * The payload form only defers to the base, which performs the full bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas != null ? datas.size() : 0;
    }

    /**
     * Caches the three text views of a row so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tv_gg;
        private TextView tv_sl;
        public ViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tv_gg = (TextView) v.findViewById(R.id.tv_gg);
            tv_sl = (TextView) v.findViewById(R.id.tv_sl);
        }
    }
}
