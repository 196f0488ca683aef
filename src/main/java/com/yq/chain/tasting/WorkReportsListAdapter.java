/*
 * Shows work-report entries in a RecyclerView, one row per entry with creator name, report type
 * name, creation time and completed text, and reports row taps as positions to a
 * RecyclerviewOnItemClickListener. The list passed in is held by reference: refrush swaps it and
 * redraws, while getItemCount and onBindViewHolder read it directly. The tenant is read from
 * shared preferences once, at construction.
 */
package com.yq.chain.tasting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.WorkReportListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class WorkReportsListAdapter extends RecyclerView.Adapter<WorkReportsListAdapter.ViewHolder> {

    /**
     * Receives tapped positions; when null, taps do nothing.
     */
    private RecyclerviewOnItemClickListener dao;
    private Context context;
    private List<WorkReportListBean.Child> datas;
    /**
     * Stays null when no stored user or no tenant exists.
     */
    private Tenant tenant;

    /**
     * datas must be non-null, since getItemCount calls size on it without a check.
     */
    public WorkReportsListAdapter(Context context, List<WorkReportListBean.Child>  datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        UserBean user = SharedPreUtils.getInstanse().getTenant(context);
        if (user!=null && user.getTenant()!=null) {
            this.tenant = user.getTenant();
        }
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list but still notifies, so refrush(null) just redraws
     * rows from the existing data.
     */
    public void refrush( List<WorkReportListBean.Child> datas){
        if(datas!=null) {
            this.datas = datas;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public WorkReportsListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_work_report_list, viewGroup,
                false);
        return new WorkReportsListAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null entry skips binding entirely, so that holder keeps whatever it showed when last
        // bound.
        WorkReportListBean.Child data = datas.get(position);
        if(data!=null) {
            // Each field is reset to an empty string when missing, so a recycled row does not keep
            // text from the item it showed before.
            if(!StringUtils.isEmpty(data.getCreatorUserName())) {
                holder.tvName.setText(data.getCreatorUserName());
            }else{
                holder.tvName.setText("");
            }
            if(!StringUtils.isEmpty(data.getWorkReportTypeName())) {
                holder.tvStatus.setText(data.getWorkReportTypeName());
            }else{
                holder.tvStatus.setText("");
            }
            if(!StringUtils.isEmpty(data.getCreationTime())) {
                holder.tvTime.setText(data.getCreationTime());
            }else{
                holder.tvTime.setText("");
            }
            if(!StringUtils.isEmpty(data.getCompleted())) {
                holder.tv_ywc.setText(data.getCompleted());
            }else{
                holder.tv_ywc.setText("");
            }

            // position is fixed at bind time; the size check means a tap on a row bound at
            // position 5 does nothing after refrush swaps in a three-item list without a rebind.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(dao!=null && position<datas.size()){
                        dao.onItemClick(position);
                    }
                }
            });

        }

    }

    /**
     * Passes straight to the base class, which calls the two-argument version, so payloads never
     * trigger a partial update.
     */
    @Override
    public void onBindViewHolder(WorkReportsListAdapter.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets text and the click
     * handler.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout llItem;
        private TextView tvStatus;
        private TextView tv_ywc;
        private TextView tvName;
        private TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            tvStatus = view.findViewById(R.id.tv_status);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tv_ywc = view.findViewById(R.id.tv_ywc);
        }
    }
}
