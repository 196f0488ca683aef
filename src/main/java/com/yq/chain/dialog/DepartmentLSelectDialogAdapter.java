/*
 * Adapts a list of department entries to a RecyclerView, showing each name in an inflated row and
 * reporting taps by position to a RecyclerviewOnItemClickListener. The caller keeps the list and
 * maps the reported position back to its own data. refrush swaps in a new list and redraws every
 * row.
 */
package com.yq.chain.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.TreeDepartmentDataBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

public class DepartmentLSelectDialogAdapter extends RecyclerView.Adapter<DepartmentLSelectDialogAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. It may be null, which getItemCount treats as zero rows.
     */
    private List<TreeDepartmentDataBean.ResultBean> datas;
    private Context context;
    private RecyclerviewOnItemClickListener dao;

    public DepartmentLSelectDialogAdapter(Context context, List<TreeDepartmentDataBean.ResultBean> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    public void refrush(List<TreeDepartmentDataBean.ResultBean> resultBeans) {
        // A null list keeps the current one but still triggers a full redraw.
        if (resultBeans != null) {
            this.datas = resultBeans;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DepartmentLSelectDialogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_area_l_select_dialog, parent, false);
        DepartmentLSelectDialogAdapter.ViewHolder vh = new DepartmentLSelectDialogAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentLSelectDialogAdapter.ViewHolder holder, int position) {

        // Defensive bound. RecyclerView binds only positions below getItemCount, so datas is
        // non-null here.
        if (position < datas.size()) {

            TreeDepartmentDataBean.ResultBean data = datas.get(position);
            holder.tvItem.setText(data.getName());
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null) {
                        // Reports the position captured at bind time. The listener sits on the row
                        // container llItem, so a tap anywhere in the row counts.
                        dao.onItemClick(position);
                    }
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentLSelectDialogAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Delegates to the superclass, which ignores payloads and calls the two-argument bind
        // above.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvItem;
        private LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvItem = itemView.findViewById(R.id.tv_name);

        }
    }
}
