/*
 * Binds a list of CustomerStatisticsBean.Child rows to items showing a district name, an
 * opened/total customer count and a nested list of that row's own statistics. Each holder sets up
 * its nested RecyclerView once, in its constructor. Each bind then gives the nested view a new
 * CustomerStatisticsAreaAndStoreTypeItemAdapter over the row's child list. refrush swaps in a new
 * list and redraws every row.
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
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.StringUtils;

import java.util.List;

/**
 * 地区/渠道   适配器
 */
public class CustomerStatisticsAreaAndStoreTypeAdapter extends RecyclerView.Adapter<CustomerStatisticsAreaAndStoreTypeAdapter.ViewHolder> {
    /**
     * Used by the inner ViewHolder to build each nested layout manager and divider, and passed to
     * each nested adapter.
     */
    private Context context;
    private List<CustomerStatisticsBean.Child> datas;

    public CustomerStatisticsAreaAndStoreTypeAdapter( Context context, List<CustomerStatisticsBean.Child> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_customer_area_store_type, parent, false);

        ViewHolder vh = new ViewHolder(v);

        return vh;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Positions past the end of the list and null rows are left unbound, so such a holder
        // keeps whatever it showed before.
        if(position<datas.size()){
            CustomerStatisticsBean.Child bean = datas.get(position);
            if(bean!=null){
                if(!StringUtils.isEmpty(bean.getDistrictsName())){
                    holder.tv_name.setText(""+bean.getDistrictsName());
                }else{
                    holder.tv_name.setText("");
                }
                // Shows effective over total; for example, 3 opened out of 8 customers appears as
                // "3/8".
                holder.tv_khs.setText(bean.getEffectiveCount()+"/"+bean.getCustomerCount());
                // When a row has no nested list, the nested adapter is cleared so a recycled holder
                // shows nothing from the row it showed before.
                if(bean.getCustomertatistics()!=null){
                    CustomerStatisticsAreaAndStoreTypeItemAdapter adapter =new CustomerStatisticsAreaAndStoreTypeItemAdapter(context,bean.getCustomertatistics());
                    holder.recyclerview.setAdapter(adapter);
                }else{
                    holder.recyclerview.setAdapter(null);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position,payloads);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * A null list keeps the current one but still redraws every row. A non-null list replaces the
     * reference, so later changes made to it outside the adapter show up on the next notify.
     */
    public void refrush(List<CustomerStatisticsBean.Child> list) {
        if (list != null) {
            datas = list;
        }
        this.notifyDataSetChanged();
    }



    /**
     * Non-static, so it can read the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_khs;
        private RecyclerView recyclerview;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_khs = (TextView) itemView.findViewById(R.id.tv_khs);

            recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            // The nested list is configured once per holder, so rebinding a recycled holder adds
            // no extra dividers. Nested scrolling is turned off for it.
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setHasFixedSize(true);
            recyclerview.setNestedScrollingEnabled(false);
            //添加分割线
            recyclerview.addItemDecoration(new RecycleViewDivider(
                    context, RecyclerView.VERTICAL, DisplayUtils.dp2px(context, 1), 0xffECECEC));

        }


    }

}
