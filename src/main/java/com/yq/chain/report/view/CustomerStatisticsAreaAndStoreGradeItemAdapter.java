/*
 * Fills the inner list of a district row with one line per store grade, showing the grade name and
 * the effective/total customer count. The outer adapter builds a new instance for each district it
 * binds and passes in that district's sub-list directly. refrush can swap the list and redraw
 * every line.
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

public class CustomerStatisticsAreaAndStoreGradeItemAdapter extends RecyclerView.Adapter<CustomerStatisticsAreaAndStoreGradeItemAdapter.ViewHolder> {
    private Context context;
    private List<CustomerStatisticsBean.Child> datas;

    public CustomerStatisticsAreaAndStoreGradeItemAdapter(Context context, List<CustomerStatisticsBean.Child> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public CustomerStatisticsAreaAndStoreGradeItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_customer_area_store_grade_item, parent, false);
        return new CustomerStatisticsAreaAndStoreGradeItemAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A position past the list or a null entry leaves the recycled line as it was.
        if (position < datas.size()) {
            CustomerStatisticsBean.Child model = datas.get(position);
            if (model != null) {
                // A missing grade name becomes empty text so a recycled line does not keep another
                // grade's name.
                if (!StringUtils.isEmpty(model.getStoreGradeName())) {
                    holder.tv_name2.setText("" + model.getStoreGradeName());
                } else {
                    holder.tv_name2.setText("");
                }
                // For example, 2 effective out of 5 customers shows 2/5.
                holder.tv_ykfs.setText(model.getEffectiveCount()+"/"+model.getCustomerCount());
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Delegating to super calls the two-argument bind, so payloads rebind the whole line.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null sub-list counts as empty.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * A null argument keeps the current list but still redraws every line.
     */
    public void refrush(List<CustomerStatisticsBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_ykfs;
        private TextView tv_name2;

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_ykfs = itemView.findViewById(R.id.tv_ykfs);
            tv_name2 = itemView.findViewById(R.id.tv_name2);

        }
    }
}
