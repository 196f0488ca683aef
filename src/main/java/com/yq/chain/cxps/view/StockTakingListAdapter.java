/*
 * Shows stock-taking records as rows, each with code, creation time, warehouse, creator and
 * status, and up to two action buttons chosen by the record's status key. A "Taking" record offers
 * accounting and, while it has been counted fewer than 3 times, another count; a "Complete" record
 * offers its loss and gain sheet. Button and row taps open the edit or detail screen with the
 * record id. The list is shared with the activity, and refrush swaps it and redraws.
 */
package com.yq.chain.cxps.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.StockTakingListBean;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class StockTakingListAdapter extends RecyclerView.Adapter<StockTakingListAdapter.ViewHolder> {

    /**
     * Used to start the edit and detail screens and to resolve colors.
     */
    private Context context;
    /**
     * May be the caller's own list; a null list is tolerated by getItemCount.
     */
    private List<StockTakingListBean.Child> datas;

    public StockTakingListAdapter(Context context, List<StockTakingListBean.Child> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Null keeps the current list; either way the whole list is redrawn.
     */
    public void refrush(List<StockTakingListBean.Child> datas){
        if (datas != null){
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StockTakingListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_stock_taking_list, parent, false);
        // ViewHolder is an inner class, so it is created against this adapter instance.
        return this.new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockTakingListAdapter.ViewHolder holder, int position) {
        // Guards against a position beyond the list, leaving the row as it was.
        if (position < datas.size()){
            final StockTakingListBean.Child bean = datas.get(position);
            // Each text falls back to an empty string so a recycled row shows nothing rather than
            // the previous record's value.
            if (StringUtils.isEmpty(bean.getStockTakingCode())) {
                holder.tv_code.setText("");
            } else {
                holder.tv_code.setText("" + bean.getStockTakingCode());
            }
            if (StringUtils.isEmpty(bean.getCreationTime())) {
                holder.tv_time.setText("");
            } else {
                holder.tv_time.setText("" + bean.getCreationTime());
            }
            if (StringUtils.isEmpty(bean.getWarehouseName())) {
                holder.tv_store.setText("");
            } else {
                holder.tv_store.setText("" + bean.getWarehouseName());
            }
            if (StringUtils.isEmpty(bean.getCreatorUserName())) {
                holder.tv_name.setText("");
            } else {
                holder.tv_name.setText("" + bean.getCreatorUserName());
            }
            if (StringUtils.isEmpty(bean.getStockTakingStatusName())) {
                holder.tv_status.setText("");
            } else {
                // Status name followed by the count so far, for example 2 counts appends "(已盘2次)".
                holder.tv_status.setText(""+bean.getStockTakingStatusName()+"(已盘"+bean.getTakedTimes()+"次)");
            }

            // Buttons follow the status key: both are hidden when it is empty or not one of the
            // two known keys.
            if (StringUtils.isEmpty(bean.getStockTakingStatusKey())) {
                holder.tv_cz1.setVisibility(View.GONE);
                holder.tv_cz2.setVisibility(View.GONE);
            } else { //盘点状态： 【盘点中：Taking  已盘完：Complete】
                // Default color for an in-progress record; the Complete and unknown branches
                // override it with green.
                holder.tv_status.setTextColor(ContextCompat.getColor(context,R.color.font_3_color));
                if ("Taking".equals(bean.getStockTakingStatusKey())){
                    holder.tv_cz1.setVisibility(View.VISIBLE);
                    holder.tv_cz1.setText("盘点核算");
                    // At 3 or more counts the count button is hidden, matching the check in its
                    // click handler.
                    if (bean.getTakedTimes()>=3){
                        holder.tv_cz2.setVisibility(View.GONE);
                    }else {
                        holder.tv_cz2.setVisibility(View.VISIBLE);
                        holder.tv_cz2.setText("盘点");
                    }
                }else if ("Complete".equals(bean.getStockTakingStatusKey())){
                    holder.tv_cz1.setVisibility(View.VISIBLE);
                    holder.tv_cz1.setText("查看损溢单");
                    holder.tv_cz2.setVisibility(View.GONE);
                    holder.tv_status.setTextColor(ContextCompat.getColor(context,R.color.green_color));
                }else {
                    holder.tv_status.setTextColor(ContextCompat.getColor(context,R.color.green_color));
                    holder.tv_cz1.setVisibility(View.GONE);
                    holder.tv_cz2.setVisibility(View.GONE);
                }
            }
            // Listeners are set on every bind so a recycled holder acts on the record now bound,
            // captured as bean.
            holder.tv_cz1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("Taking".equals(bean.getStockTakingStatusKey())){//盘点核算
                        // intent_type 1 opens the edit screen in accounting mode; 0 below opens it
                        // for another count.
                        Intent intent = new Intent(context,StockTakingEditActivity.class);
                        intent.putExtra("intent_type",1);//核算盘点
                        intent.putExtra("intent_id",bean.getId());//列表主键
                        context.startActivity(intent);
                    }else if("Complete".equals(bean.getStockTakingStatusKey())){//查看损益单
                        Intent intent = new Intent(context,StockTakingDetailActivity.class);
                        intent.putExtra("intent_id",bean.getId());//列表主键
                        context.startActivity(intent);
                    }

                }
            });
            //给按钮2设置监听
            holder.tv_cz2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("Taking".equals(bean.getStockTakingStatusKey())){
                        // The count limit is checked again at tap time.
                        if (bean.getTakedTimes()<3){//已盘次数小于3次时才可继续盘点
                            Intent intent = new Intent(context,StockTakingEditActivity.class);
                            intent.putExtra("intent_type",0);//编辑盘点
                            intent.putExtra("intent_id",bean.getId());//列表主键
                            context.startActivity(intent);
                        }
                    }
                }
            });
            // Tapping anywhere else on the row opens the detail screen whatever the status.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,StockTakingDetailActivity.class);
                    intent.putExtra("intent_id",bean.getId());//列表主键
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull StockTakingListAdapter.ViewHolder holder, int i, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, i, payloads);
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused across binds.
         */
        private TextView tv_time,tv_code,tv_name,tv_store,tv_status;
        private TextView tv_cz1,tv_cz2;
        private LinearLayout ll_item;
        public ViewHolder(@NonNull View convertView) {
            super(convertView);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_code = (TextView) convertView.findViewById(R.id.tv_code);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_store = (TextView) convertView.findViewById(R.id.tv_store);
            tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            tv_cz1 = (TextView) convertView.findViewById(R.id.tv_cz1);
            tv_cz2 = (TextView) convertView.findViewById(R.id.tv_cz2);
            ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
        }
    }
}
