/*
 * Draws fee list rows showing customer name, status, bill code, creation time, fee type and
 * amount. Row taps are forwarded by position to a RecyclerviewOnItemClickListener. The list is
 * held by reference; refrush swaps it when given a non-null one and redraws all rows.
 */
package com.yq.chain.customerfee.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.CustomerFeeListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class CustomerFeeListAdapter extends RecyclerView.Adapter<CustomerFeeListAdapter.ViewHolder> {

    private Context context;
    private RecyclerviewOnItemClickListener dao;
    /**
     * In CustomerFeeListActivity this is the activity's own list, so its clear and addAll calls
     * show up here once refrush runs.
     */
    private List<CustomerFeeListBean.Child> datas;

    public CustomerFeeListAdapter(Context context, List<CustomerFeeListBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    public void refrush(List<CustomerFeeListBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_customer_fee_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Empty fields clear that view's text.
        CustomerFeeListBean.Child bean = datas.get(position);
        if (bean != null) {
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
            if (!StringUtils.isEmpty(bean.getBillCode())) {
                holder.tvDdbh.setText(bean.getBillCode());
            } else {
                holder.tvDdbh.setText("");
            }
            if (!StringUtils.isEmpty(bean.getCreationTime())) {
                // Every "T" is replaced with a space, so a value shaped like yyyy-MM-ddTHH:mm:ss
                // shows as yyyy-MM-dd HH:mm:ss.
                holder.tvXdsj.setText(bean.getCreationTime().replace("T", " "));
            } else {
                holder.tvXdsj.setText("");
            }
            if (!StringUtils.isEmpty(bean.getFeeTypeName())) {
                holder.tvFylx.setText(bean.getFeeTypeName());
            } else {
                holder.tvFylx.setText("");
            }
            String sfje = "";
            if (!StringUtils.isEmpty(bean.getAmount())) {
                sfje = "\uffe5" + bean.getAmount();
            }
            holder.tvSfje.setText(sfje);
        }
        // The listener is attached even when bean is null. It captures the bind-time position, so
        // the receiver has to bounds-check it.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dao != null) {
                    dao.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * llItem is the view that receives row taps; the TextViews show the bound fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvName;
        private TextView tvDdbh;
        private TextView tvFylx;
        private TextView tvSfje;
        private TextView tvXdsj;
        private TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDdbh = (TextView) view.findViewById(R.id.tv_ddbh);
            tvFylx = (TextView) view.findViewById(R.id.tv_fylx);
            tvSfje = (TextView) view.findViewById(R.id.tv_sfje);
            tvXdsj = (TextView) view.findViewById(R.id.tv_xdsj);
        }
    }
}
