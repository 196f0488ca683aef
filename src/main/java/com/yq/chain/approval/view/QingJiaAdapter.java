/*
 * Supplies a fixed three-item horizontal person list for the leave, trip and general screens.
 * Positions 0 and 1 show a default avatar with a sample name numbered by position, and position 2
 * shows an add icon and label. A tap on any row forwards its position to the listener given in the
 * constructor.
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
import com.yq.chain.ui.CircleImageView;

import java.util.List;

public class QingJiaAdapter extends RecyclerView.Adapter<QingJiaAdapter.ViewHolder> {
    private Context context;
    /**
     * Receives item clicks; when it is null, taps are ignored.
     */
    private RecyclerviewOnItemClickListener dao;

    public QingJiaAdapter(Context context,RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
    }


    @Override
    public QingJiaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 给ViewHolder设置布局文件
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_qingjia, parent, false);
        return new QingJiaAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QingJiaAdapter.ViewHolder holder, int position) {
        // With getItemCount fixed at 3, position 2 is the last item, so the add entry always ends
        // the list.
        if(position == 2){
            holder.ivImg.setImageResource(R.drawable.yq_add_ry);
            holder.tvName.setText("添加");
        }else{
            holder.ivImg.setImageResource(R.drawable.person_def);
            // Example: position 1 shows the sample name followed by "1".
            holder.tvName.setText("张XX"+position);
        }
        // A fresh listener is set on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dao != null){
                    dao.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(QingJiaAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation calls the two-argument bind, so payload updates redraw the whole
        // row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // The count is constant; no data list backs this adapter.
        return 3;
    }

    /**
     * Looks up the row, name and avatar views once per inflated item, so later binds skip
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvName;
        private CircleImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvName = itemView.findViewById(R.id.tv_name);
            ivImg = itemView.findViewById(R.id.iv_img);
        }
    }
}
