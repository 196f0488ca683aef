/*
 * Renders each employee as a row showing name, labelled phone number and department name, and
 * reports taps back as list positions. The list it draws from is the one YGListActivity appends
 * pages to, and refrush can replace it and redraw. Rows are recycled, so binding resets every text
 * field before filling it and reattaches the click listener.
 */
package com.yq.chain.txl.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.UserListChildBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class YGListAdapter extends RecyclerView.Adapter<YGListAdapter.ViewHolder> {

    private Context context;
    private List<UserListChildBean> datas;
    private RecyclerviewOnItemClickListener dao;

    public YGListAdapter(Context context, RecyclerviewOnItemClickListener dao, List<UserListChildBean> datas) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_user_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < datas.size()) {
            // The resets below exist because rows are recycled. Without them, a blank field would
            // show text left over from another employee.
            UserListChildBean data = datas.get(position);
            // Empty fields leave the TextView blank.
            holder.tvName.setText("");
            holder.tvCode.setText("");
            holder.tvAddress.setText("");
            // A null entry still gets a click listener but keeps all its text blank.
            if (data != null) {
                if (!StringUtils.isEmpty(data.getName())) {
                    holder.tvName.setText(data.getName());
                }

                if (!StringUtils.isEmpty(data.getPhoneNumber())) {
                    // The phone number is shown after a fixed label prefix, and nothing is shown
                    // when the number is empty.
                    holder.tvCode.setText("手机号：" + data.getPhoneNumber());
                }

                if (!StringUtils.isEmpty(data.getDepartmentName())){
                    holder.tvAddress.setText(data.getDepartmentName());
                }

                // The selection marker is hidden for every non-null entry.
                holder.ivSelect.setVisibility(View.INVISIBLE);

            }


            if (position < datas.size()) {
                // The listener captures the position from this bind and is replaced on each
                // rebind.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dao!=null){
                            // Rechecked at tap time, since a refresh may have shortened the list
                            // after binding.
                            if (position < datas.size()) {
                                dao.onItemClick(position);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    /**
     * A null argument keeps the current list. Either way the whole list is redrawn, which is how
     * appended pages appear.
     */
    public void refrush(List<UserListChildBean> data) {
        if (data != null) {
            this.datas = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row container, its three text views and the selection icon so binding does no
     * view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llItem;
        private TextView tvName;
        private TextView tvAddress;
        private TextView tvCode;
        private ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.rl_item);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvCode = itemView.findViewById(R.id.tv_code);
            ivSelect = itemView.findViewById(R.id.iv_select);

        }
    }
}
