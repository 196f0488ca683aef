/*
 * Supplies the icon tiles for both approval menus from constant arrays. Type 1 reads
 * APPROVAL_CHILD_1_MENU_ARR and APPROVAL_CHILD_1_IMGS_ARR, and any other type reads the
 * APPROVAL_CHILD_2 pair. The item count comes from the menu array, and each bound tile forwards
 * its position to the listener given at construction.
 */
package com.yq.chain.approval.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.Constants;

import java.util.List;

/**
 * 审批
 */

public class ApprovalChildFragmentAdapter extends RecyclerView.Adapter<ApprovalChildFragmentAdapter.ViewHolder> {

    private Context context;
    /**
     * Receives tile taps. It may be null, in which case taps are ignored.
     */
    private RecyclerviewOnItemClickListener dao;
    private int type;

    public ApprovalChildFragmentAdapter(Context context, RecyclerviewOnItemClickListener dao, int type) {
        this.context = context;
        this.dao = dao;
        this.type = type;
    }

    @Override
    public ApprovalChildFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_home_gzt, parent, false);
        return new ApprovalChildFragmentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApprovalChildFragmentAdapter.ViewHolder holder, int position) {
        if (type == 1) {
            // Titles and images are indexed by the same position, so the image array must be at
            // least as long as the menu array that getItemCount uses. With 8 titles and 7 images,
            // binding position 7 would throw ArrayIndexOutOfBoundsException.
            holder.tvItem.setText(Constants.APPROVAL_CHILD_1_MENU_ARR[position]);
            holder.ivItem.setImageResource(Constants.APPROVAL_CHILD_1_IMGS_ARR[position]);
        } else {
            holder.tvItem.setText(Constants.APPROVAL_CHILD_2_MENU_ARR[position]);
            holder.ivItem.setImageResource(Constants.APPROVAL_CHILD_2_IMGS_ARR[position]);
        }
        // A new listener is set on every bind, so a recycled holder reports the position it was
        // bound for last.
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
    public void onBindViewHolder(ApprovalChildFragmentAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation forwards to the two-argument onBindViewHolder, so a partial
        // update redraws the whole tile.
        super.onBindViewHolder(holder, position, payloads);

    }


    @Override
    public int getItemCount() {
        // Tests type the same way as onBindViewHolder, so the count and the contents always come
        // from the same menu.
        if (type == 1) {
            return Constants.APPROVAL_CHILD_1_MENU_ARR.length;
        } else {
            return Constants.APPROVAL_CHILD_2_MENU_ARR.length;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView ivItem;
        private TextView tvItem;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ivItem = (ImageView) itemView.findViewById(R.id.iv_item);
            tvItem = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }
}
