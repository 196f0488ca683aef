/*
 * Lists the per-product quantities of a salesman settlement in a RecyclerView, one row per
 * CustomerProducts item, with its name and five quantity display strings in six TextViews. refrush
 * swaps in the caller's list by reference, or keeps the old one when given null, and then rebinds
 * all rows. Holders find their views once at inflation, and binding only copies text across.
 */
package com.yq.chain.sale.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.SalesmanSettlementBean;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class SalesmanSettlementListProductAdapter extends RecyclerView.Adapter<SalesmanSettlementListProductAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list show up after the next notify.
     * Null means an empty list to getItemCount.
     */
    private List<SalesmanSettlementBean.CustomerProducts> datas;
    private Context context;
    public SalesmanSettlementListProductAdapter(Context context, List<SalesmanSettlementBean.CustomerProducts> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Skips the swap on null but always calls notifyDataSetChanged, so every visible row is
     * rebound either way.
     */
    public void refrush(List<SalesmanSettlementBean.CustomerProducts> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_salesman_settlement_list_product, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Out-of-range positions are ignored and leave the holder's previous text untouched.
        if (position < datas.size()) {
            SalesmanSettlementBean.CustomerProducts obj = datas.get(position);
            //设置值
            if (obj != null) {
                // Empty or missing values become "" so recycled rows are cleared instead of
                // keeping another product's quantities.
                if (!StringUtils.isEmpty(obj.getProductName())) {
                    holder.tv_mc.setText(obj.getProductName());
                } else {
                    holder.tv_mc.setText("");
                }
                if (!StringUtils.isEmpty(obj.getSaleQtyDisplay())) {
                    holder.tv_xssl.setText(obj.getSaleQtyDisplay());
                } else {
                    holder.tv_xssl.setText("");
                }
                if (!StringUtils.isEmpty(obj.getDeliverQtyDisplay())) {
                    holder.tv_pssl.setText(obj.getDeliverQtyDisplay());
                } else {
                    holder.tv_pssl.setText("");
                }
                if (!StringUtils.isEmpty(obj.getPrizeQtyDisplay())) {
                    holder.tv_djsl.setText(obj.getPrizeQtyDisplay());
                } else {
                    holder.tv_djsl.setText("");
                }
                if (!StringUtils.isEmpty(obj.getCustomerFeeQtyDisplay())) {
                    holder.tv_fysl.setText(obj.getCustomerFeeQtyDisplay());
                } else {
                    holder.tv_fysl.setText("");
                }
                if (!StringUtils.isEmpty(obj.getSaleReturnQtyDisplay())) {
                    holder.tv_thsl.setText(obj.getSaleReturnQtyDisplay());
                } else {
                    holder.tv_thsl.setText("");
                }
            }
        }
    }

    /**
     * The default implementation drops the payloads and falls back to the full two-argument bind.
     */
    @Override
    public void onBindViewHolder (ViewHolder holder, int position, List < Object > payloads){
        super.onBindViewHolder(holder, position, payloads);
    }


    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }


    /**
     * Views are resolved once per inflated row, and each later bind reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_mc;
        private TextView tv_xssl;
        private TextView tv_pssl;
        private TextView tv_djsl;
        private TextView tv_fysl;
        private TextView tv_thsl;

        public ViewHolder(View view) {
            super(view);
            tv_mc = view.findViewById(R.id.tv_mc);
            tv_xssl = view.findViewById(R.id.tv_xssl);
            tv_pssl = view.findViewById(R.id.tv_pssl);
            tv_djsl = view.findViewById(R.id.tv_djsl);
            tv_fysl = view.findViewById(R.id.tv_fysl);
            tv_thsl = view.findViewById(R.id.tv_thsl);
        }
    }
}
