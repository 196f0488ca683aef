/*
 * Renders statistics rows in a RecyclerView, one yq_item_customer_user row per
 * CustomerStatisticsBean.Child, showing the leader name, customer count and effective count. The
 * adapter keeps the list it is given by reference, and getItemCount and onBindViewHolder read it
 * directly. refrush swaps in a new list and redraws every row.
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

public class CustomerStatisticsUserAdapter extends RecyclerView.Adapter<CustomerStatisticsUserAdapter.ViewHolder> {

    //上下文
    private Context context;
    /**
     * Stored as passed, without copying, so changes made by the caller show after the next notify.
     * If it is null, getItemCount reports 0.
     */
    private List<CustomerStatisticsBean.Child> datas;

    public CustomerStatisticsUserAdapter(Context context, List<CustomerStatisticsBean.Child> datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public CustomerStatisticsUserAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_customer_user, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(CustomerStatisticsUserAdapter.ViewHolder viewHolder, int position) {
        // Positions beyond the list size bind nothing. A null row also binds nothing, so the
        // holder keeps whatever text it last showed.
        if (position < datas.size()) {
            CustomerStatisticsBean.Child bean = datas.get(position);
            if (bean != null) {
                // Empty values are set to "" explicitly, so a recycled holder never shows the
                // previous row's text.
                if(!StringUtils.isEmpty(bean.getLeaderName())){
                    viewHolder.tv_name.setText(""+bean.getLeaderName());
                }else{
                    viewHolder.tv_name.setText("");
                }

                if(!StringUtils.isEmpty(bean.getCustomerCount())){
                    viewHolder.tv_khs.setText(""+bean.getCustomerCount());
                }else{
                    viewHolder.tv_khs.setText("");
                }

                if(!StringUtils.isEmpty(bean.getEffectiveCount())){
                    viewHolder.tv_ykfs.setText(""+bean.getEffectiveCount());
                }else{
                    viewHolder.tv_ykfs.setText("");
                }

            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Delegating to super falls back to the two-argument bind, so payloads are ignored and
        // every bind is a full rebind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public void refrush(List<CustomerStatisticsBean.Child> datas) {
        // A null argument keeps the current list, but the full redraw still runs.
        if (datas != null)
            this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Looks up the three TextViews once per row view, so binding does not search the view tree
     * again.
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
