/*
 * Adapter that shows one row per CustomerStatisticsBean.Child, with the store type name, customer
 * count and opened count. It keeps the caller's list by reference, so changes the caller makes to
 * that list appear only after notifyDataSetChanged. refrush swaps in a new list when one is given
 * and always redraws every row.
 */
package com.yq.chain.report.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.CustomerStatisticsBean;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class CustomerStatisticsStoreTypeAdapter extends RecyclerView.Adapter<CustomerStatisticsStoreTypeAdapter.ViewHolder> {

    private List<CustomerStatisticsBean.Child> datas;
    private Context context;

    public CustomerStatisticsStoreTypeAdapter(Context context, List<CustomerStatisticsBean.Child> datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without being attached, because RecyclerView adds
        // it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_customer_store_type, viewGroup, false);
        CustomerStatisticsStoreTypeAdapter.ViewHolder holder = new CustomerStatisticsStoreTypeAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // A position past the end of the list is skipped, and the recycled row keeps its old text.
        if (i < datas.size()) {
            CustomerStatisticsBean.Child bean = datas.get(i);
            if (null != bean) {
                // Empty values are written as empty text so a recycled row does not show the
                // previous row's value.
                if (!StringUtils.isEmpty(bean.getStoreTypeName())) {
                    viewHolder.tv_name.setText(""+bean.getStoreTypeName());
                } else {
                    viewHolder.tv_name.setText("");
                }
                if (!StringUtils.isEmpty(bean.getCustomerCount())) {
                    viewHolder.tv_khs.setText(""+bean.getCustomerCount());
                } else {
                    viewHolder.tv_khs.setText("");
                }
                if (!StringUtils.isEmpty(bean.getEffectiveCount())) {
                    viewHolder.tv_ykfs.setText(""+bean.getEffectiveCount());
                } else {
                    viewHolder.tv_ykfs.setText("");
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Delegates to the default, which ignores payloads and performs a full bind through the
        // two-argument method.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (null != datas) {
            return datas.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_khs;
        private TextView tv_ykfs;

        public ViewHolder(View item) {
            super(item);
            tv_name = item.findViewById(R.id.tv_name);
            tv_khs = item.findViewById(R.id.tv_khs);
            tv_ykfs = item.findViewById(R.id.tv_ykfs);
        }
    }

    public void refrush(List<CustomerStatisticsBean.Child> datas) {
        // A null argument keeps the current list but still triggers a full redraw.
        if (null != datas) {
            this.datas = datas;
        }
        CustomerStatisticsStoreTypeAdapter.this.notifyDataSetChanged();
    }
}
