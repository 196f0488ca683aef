/*
 * Renders a list of CustomerStatisticsBean.Child rows, each showing a store type name and an
 * effective/total count pair. The adapter keeps the list reference it is given, so changes to that
 * list show only after refrush or another notify call.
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

public class CustomerStatisticsAreaAndStoreTypeItemAdapter extends RecyclerView.Adapter<CustomerStatisticsAreaAndStoreTypeItemAdapter.ViewHolder>{

    private Context context;


    private List<CustomerStatisticsBean.Child> datas;

    public CustomerStatisticsAreaAndStoreTypeItemAdapter(Context context, List<CustomerStatisticsBean.Child> datas) {
        this.context = context;

        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_customer_area_store_type_item, parent, false);

        return new CustomerStatisticsAreaAndStoreTypeItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A position past the list or a null item leaves the holder's previous text as it was.
        if (position < datas.size()) {
            CustomerStatisticsBean.Child data = datas.get(position);

            if (data != null) {

                // An empty name is written as an empty string, so a recycled row does not keep the
                // previous row's name.
                if (!StringUtils.isEmpty(data.getStoreTypeName())){
                    holder.tv_name2.setText(""+data.getStoreTypeName());
                }else {
                    holder.tv_name2.setText("");
                }

                // Shows effective over total, so counts of 7 and 20 appear as "7/20".
                holder.tv_ykfs.setText(data.getEffectiveCount() + "/" + data.getCustomerCount());

            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas != null ? datas.size() : 0;
    }

    //刷新适配器
    public void refrush(List<CustomerStatisticsBean.Child> datas) {

        // A null argument keeps the current list, but the adapter is notified in either case.
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name2;
        private TextView tv_ykfs;


        public ViewHolder(View itemView) {
            super(itemView);

            tv_name2 = itemView.findViewById(R.id.tv_name2);
            tv_ykfs = itemView.findViewById(R.id.tv_ykfs);

        }

    }
}
