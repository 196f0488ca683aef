/*
 * Binds today's visit-plan entries to rows that show a numbered customer name and a visit status.
 * Both texts are colored by the entry's status code. A tap on a row is forwarded to the listener
 * given at construction. The adapter keeps the caller's list reference; refrush swaps in a new
 * list, ignoring null, and redraws every row.
 */
package com.yq.chain.visit.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.TodayVisitPlanBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class VisitAdapter extends RecyclerView.Adapter<VisitAdapter.ViewHolder> {

    private Context context;
    /**
     * Receives row taps by position. It may be null, in which case taps are ignored.
     */
    private RecyclerviewOnItemClickListener dao;
    /**
     * May be null: getItemCount then reports zero, so RecyclerView never asks onBindViewHolder to
     * index into it.
     */
    private List<TodayVisitPlanBean.Child> datas;

    public VisitAdapter(Context context, RecyclerviewOnItemClickListener dao, List<TodayVisitPlanBean.Child> datas) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public VisitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_today_visit, parent, false);
        return new VisitAdapter.ViewHolder(view);
    }

    /**
     * Delegates to the base class, which calls the two-argument overload, so payload updates
     * always get a full rebind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TodayVisitPlanBean.Child bean = datas.get(position);
        if (bean != null) {
            if(!StringUtils.isEmpty(bean.getCustomerName())) {
                // Numbering is one-based. For example, position 0 with customer "A" shows "1.A".
                holder.tvName.setText((position+1)+"."+bean.getCustomerName());
            } else {
                // Cleared explicitly because a recycled holder still shows the text of the row it
                // last displayed.
                holder.tvName.setText("");
            }
            // Status codes are compared as strings: "2" is visited and "1" is in progress. Any
            // other value, including null, falls to not visited. Each branch sets both colors and
            // the label, so a recycled row never keeps another row's styling.
            if("2".equals(bean.getIsVisited())) {//已拜访
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_9_color));
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.font_9_color));
                holder.tv_status.setText("已拜访");
            }else if("1".equals(bean.getIsVisited())) {//拜访中
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.red_color));
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.red_color));
                holder.tv_status.setText("拜访中");
            }else {//未拜访
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_3_color));
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.font_3_color));
                holder.tv_status.setText("未拜访");
            }
        }

        if (position < datas.size()) {
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time because refrush may have swapped in a shorter list
                    // after this row was bound. The position used is the one captured when the row
                    // was bound.
                    if (dao != null && position < datas.size()) {
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private RelativeLayout llItem;
        private TextView tvName;
        private TextView tv_status;


        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (RelativeLayout) itemView.findViewById(R.id.ll_item);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * A null argument keeps the current list, but all rows are still redrawn.
     */
    public void refrush(List<TodayVisitPlanBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }


}
