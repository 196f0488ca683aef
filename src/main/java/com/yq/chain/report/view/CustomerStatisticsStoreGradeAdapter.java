/*
 * Shows customer statistics rows grouped by store grade in a RecyclerView. Each row inflates
 * yq_item_customer_grade and displays the grade name, customer count and opened count. The adapter
 * reads from the list it was given, or the one last handed to refrush, and redraws every row on
 * refrush.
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

public class CustomerStatisticsStoreGradeAdapter extends RecyclerView.Adapter<CustomerStatisticsStoreGradeAdapter.ViewHolder> {
    private Context context;
    private List<CustomerStatisticsBean.Child> datas;

    public CustomerStatisticsStoreGradeAdapter(Context context, List<CustomerStatisticsBean.Child> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_customer_grade, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions past the end of the list leave the row as it was, and a null entry keeps the
        // holder's previous text.
        if (position < datas.size()) {
            CustomerStatisticsBean.Child bean = datas.get(position);
            if (bean != null) {
                // Each empty value is written as an empty string so that a reused row does not
                // keep text from an earlier item.
                if (!StringUtils.isEmpty(bean.getStoreGradeName())) {
                    holder.tv_name.setText("" + bean.getStoreGradeName());
                } else {
                    holder.tv_name.setText("");
                }

                if (!StringUtils.isEmpty(bean.getCustomerCount())) {
                    holder.tv_khs.setText("" + bean.getCustomerCount());
                } else {
                    holder.tv_khs.setText("");
                }

                if (!StringUtils.isEmpty(bean.getEffectiveCount())) {
                    holder.tv_ykfs.setText("" + bean.getEffectiveCount());
                } else {
                    holder.tv_ykfs.setText("");
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i, List<Object> payloads) {
        super.onBindViewHolder(holder, i, payloads);
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * A null list keeps the current one, but the view is still told that all data changed.
     */
    public void refrush(List<CustomerStatisticsBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the three text views of one row so that binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_khs;
        private TextView tv_ykfs;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_khs = (TextView) itemView.findViewById(R.id.tv_khs);
            tv_ykfs = (TextView) itemView.findViewById(R.id.tv_ykfs);
        }
    }
}
