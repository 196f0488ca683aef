/*
 * RecyclerView adapter that shows one row per sales order, with customer name, status, order code,
 * creation time and paid amount. It reads a list reference that refrush can replace. Row taps are
 * passed by position to the RecyclerviewOnItemClickListener given to the constructor, which maps
 * the position back to the order.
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

/**
 * 订单列表
 */
public class SaleOrderListAdapter extends RecyclerView.Adapter<SaleOrderListAdapter.ViewHolder> {

    private List<SaleOrderListBean.Child> datas;
    private Context context;
    /**
     * Receives row taps; with a null listener, taps do nothing.
     */
    private RecyclerviewOnItemClickListener dao;

    public SaleOrderListAdapter(Context context, List<SaleOrderListBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list but still redraws every row.
     */
    public void refrush(List<SaleOrderListBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public SaleOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_sale_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SaleOrderListAdapter.ViewHolder holder, final int position) {
        // Binds only positions inside the list, so an out-of-range row gets neither text nor a
        // click listener.
        if (position < datas.size()) {
            SaleOrderListBean.Child bean = datas.get(position);
            if (bean != null) {
                // Empty values clear the text explicitly, because recycled holders would otherwise
                // show another order's data.
                if (!StringUtils.isEmpty(bean.getCustomerName())) {
                    holder.tvName.setText(bean.getCustomerName());
                } else {
                    holder.tvName.setText("");
                }

                if (!StringUtils.isEmpty(bean.getBillStatusName())) {
                    holder.tvStatus.setText(bean.getBillStatusName());
                } else {
                    holder.tvStatus.setText("");
                }

                if (!StringUtils.isEmpty(bean.getOrderCode())) {
                    holder.tvDdbh.setText(bean.getOrderCode());
                } else {
                    holder.tvDdbh.setText("");
                }

                if (!StringUtils.isEmpty(bean.getCreationTime())) {
                    // The "T" between the date and time parts of the timestamp is turned into a
                    // space for display.
                    holder.tvXdsj.setText(bean.getCreationTime().replace("T", " "));
                } else {
                    holder.tvXdsj.setText("");
                }

                // With amount "100" and status name "S" this shows "￥100(S)"; a status with no
                // amount shows "(S)", and neither gives an empty string.
                String paidAmountStr = "";
                if (!StringUtils.isEmpty(bean.getPaidAmount())) {
                    paidAmountStr = "￥" + bean.getPaidAmount();
                }

                if (!StringUtils.isEmpty(bean.getSettlementStatusName())) {
                    paidAmountStr = paidAmountStr + "(" + bean.getSettlementStatusName() + ")";
                }

                holder.tvSfje.setText(paidAmountStr);
            }

            // The listener is attached even when the item is null; it captures the bound position
            // and checks it against the list size again at click time.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dao != null && position < datas.size())
                        dao.onItemClick(position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (datas != null)
            return datas.size();
        return 0;
    }

    /**
     * Holds the row's root layout, which receives clicks, and the five text views filled in each
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStatus;//状态
        private TextView tvName;//客户名称
        private TextView tvDdbh;//订单编号
        private TextView tvSfje;//实付金额
        private TextView tvXdsj;//下单时间
        private LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDdbh = (TextView) view.findViewById(R.id.tv_ddbh);
            tvSfje = (TextView) view.findViewById(R.id.tv_sfje);
            tvXdsj = (TextView) view.findViewById(R.id.tv_xdsj);
        }
    }
}
