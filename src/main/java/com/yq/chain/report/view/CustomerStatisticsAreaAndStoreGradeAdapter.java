/*
 * Displays one row per district with its effective/total customer count, plus a nested list broken
 * down by store grade. Each bind creates a fresh CustomerStatisticsAreaAndStoreGradeItemAdapter
 * over the row's sub-list and attaches it to the holder's inner RecyclerView. That inner view's
 * layout manager and divider are set up once, when the holder is created. ViewHolder is an inner
 * class and uses the adapter's context for this setup.
 */
package com.yq.chain.report.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.CustomerStatisticsBean;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class CustomerStatisticsAreaAndStoreGradeAdapter extends RecyclerView.Adapter<CustomerStatisticsAreaAndStoreGradeAdapter.ViewHolder> {
    private Context context;
    /**
     * Outer rows; each entry also carries its own store-grade sub-list.
     */
    private List<CustomerStatisticsBean.Child> datas;

    public CustomerStatisticsAreaAndStoreGradeAdapter(Context context, List<CustomerStatisticsBean.Child> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public CustomerStatisticsAreaAndStoreGradeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_customer_area_store_type, parent, false);
        return new CustomerStatisticsAreaAndStoreGradeAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A position past the list or a null row leaves the recycled holder's views as they were.
        if (position < datas.size()) {
            CustomerStatisticsBean.Child model = datas.get(position);
            if (model != null) {
                if (!StringUtils.isEmpty(model.getDistrictsName())) {
                    holder.tv_name.setText("" + model.getDistrictsName());
                } else {
                    holder.tv_name.setText("");
                }
                // Counts are joined as effective/total: 3 effective out of 10 customers shows
                // 3/10.
                holder.tv_khs.setText(model.getEffectiveCount()+"/"+model.getCustomerCount());
                // When the sub-list is null, the inner list is cleared so no earlier rows remain.
                if (model.getCustomertatistics() != null) {
                    // A new inner adapter on each bind means a recycled holder never shows the
                    // previous district's grades.
                    CustomerStatisticsAreaAndStoreGradeItemAdapter adapter=new CustomerStatisticsAreaAndStoreGradeItemAdapter(context,model.getCustomertatistics());
                    holder.recyclerview.setAdapter(adapter);
                } else {
                    holder.recyclerview.setAdapter(null);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Delegating to super calls the two-argument bind, so payloads rebuild the whole row,
        // inner adapter included.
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

    public void refrush(List<CustomerStatisticsBean.Child> datas) {
        // A null argument keeps the current list but still redraws every row.
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_khs;
        private RecyclerView recyclerview;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_khs = itemView.findViewById(R.id.tv_khs);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            // The inner list is configured here and not in onBindViewHolder, because
            // addItemDecoration adds one more divider on every call. Setting it up once per holder
            // keeps a single divider however often the row is rebound.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setHasFixedSize(true);
            // Nested scrolling is off so the inner list does not scroll separately inside the
            // outer one.
            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.addItemDecoration(new RecycleViewDivider(
                    context, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(context, 1), -1250068));
        }
    }
}
