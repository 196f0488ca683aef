/*
 * Supplies the rows of the pending-approval list and reports taps to the listener given at
 * construction. The number of rows equals the length of Constants.HOME_MENU_ARR, and binding a row
 * only attaches its click handler.
 */
package com.yq.chain.approval.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.Constants;

import java.util.List;

/**
 * 审批-待办关注
 */

public class ApprovalDbgzAdapter extends RecyclerView.Adapter<ApprovalDbgzAdapter.ViewHolder> {

    private Context context;
    private RecyclerviewOnItemClickListener dao;

    public ApprovalDbgzAdapter(Context context, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
    }

    @Override
    public ApprovalDbgzAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_approval_dbgz, parent, false);
        return new ApprovalDbgzAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApprovalDbgzAdapter.ViewHolder holder, int position) {
        // The listener captures the position the row was bound at. A null listener makes taps do
        // nothing.
        holder.llItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dao != null) {
                    dao.onItemClick(position);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(ApprovalDbgzAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // Delegates to the base class, which calls the two-argument onBindViewHolder and so
        // re-attaches the click handler.
        super.onBindViewHolder(holder, position, payloads);

    }


    @Override
    public int getItemCount() {
        // The row count is borrowed from HOME_MENU_ARR, so changing that array changes how many
        // rows this list shows.
        return Constants.HOME_MENU_ARR.length;
    }


    /**
     * Finds the row's container and three text views once per created row, so binding does not
     * search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
