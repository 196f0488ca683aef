/*
 * Fills the leave-detail list with three fixed rows, each showing a default avatar and a sample
 * name numbered by position. The view holder also finds time and status text views, which binding
 * leaves as the layout defines them. No click handling is attached to rows.
 */
package com.yq.chain.approval.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.CircleImageView;

import java.util.List;

public class QingJiaDetailAdapter extends RecyclerView.Adapter<QingJiaDetailAdapter.ViewHolder> {
    private Context context;
    private RecyclerviewOnItemClickListener dao;

    public QingJiaDetailAdapter(Context context) {
        this.context = context;
        this.dao = dao;
    }


    @Override
    public QingJiaDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 给ViewHolder设置布局文件
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_qingjia_detail, parent, false);
        return new QingJiaDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QingJiaDetailAdapter.ViewHolder holder, int position) {
             holder.ivImg.setImageResource(R.drawable.person_def);
            // Example: row 2 shows the sample name followed by "2".
            holder.tvName.setText("张XX"+position);
    }

    @Override
    public void onBindViewHolder(QingJiaDetailAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // The base call forwards to the two-argument bind, so payload updates redraw the row in
        // full.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // The count is constant; there is no backing data list.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView tvName;
        private TextView tvStatus;
        private CircleImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            // In yq_item_qingjia_detail the avatar's id is iv_persion.
            ivImg = itemView.findViewById(R.id.iv_persion);
        }
    }
}
