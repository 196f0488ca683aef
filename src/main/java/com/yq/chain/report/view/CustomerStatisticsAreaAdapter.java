/*
 * Displays one row per district, showing its name, customer count and effective-customer count.
 * The caller supplies the list and can swap it through refrush, which redraws every row. Positions
 * outside the list and null entries are not bound.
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

public class CustomerStatisticsAreaAdapter extends RecyclerView.Adapter<CustomerStatisticsAreaAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference; changes the caller makes show up after refrush or another notify call.
     */
    private List<CustomerStatisticsBean.Child> datas;

    public CustomerStatisticsAreaAdapter(Context context, List<CustomerStatisticsBean.Child> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public CustomerStatisticsAreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_customer_area, parent, false);
        return new CustomerStatisticsAreaAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A position past the list or a null row leaves the recycled holder's text unchanged.
        if (position < datas.size()) {
            CustomerStatisticsBean.Child model = datas.get(position);
            if (model != null) {
                // Each missing value becomes empty text so a recycled row does not show another
                // district's numbers.
                if (!StringUtils.isEmpty(model.getDistrictsName())) {
                    holder.tv_name.setText("" + model.getDistrictsName());
                } else {
                    holder.tv_name.setText("");
                }
                if (!StringUtils.isEmpty(model.getCustomerCount())) {
                    holder.tv_khs.setText("" + model.getCustomerCount());
                } else {
                    holder.tv_khs.setText("");
                }
                if (!StringUtils.isEmpty(model.getEffectiveCount())) {
                    holder.tv_ykfs.setText("" + model.getEffectiveCount());
                } else {
                    holder.tv_ykfs.setText("");
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Delegating to super calls the two-argument bind, so payloads trigger a full rebind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * A null argument keeps the current list but still redraws every row.
     */
    public void refrush(List<CustomerStatisticsBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_khs;
        private TextView tv_ykfs;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_khs = itemView.findViewById(R.id.tv_khs);
            tv_ykfs = itemView.findViewById(R.id.tv_ykfs);

        }
    }
}
