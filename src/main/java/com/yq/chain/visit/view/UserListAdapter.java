/*
 * RecyclerView adapter that shows UserListChildBean rows, each with a name, a phone number, a
 * department and a selected or unselected icon. It reports row taps to the listener passed in,
 * which decides selection and calls refrush to redraw. The list reference is shared with the
 * caller, so changes the caller makes to that list appear on the next refresh.
 */
package com.yq.chain.visit.view;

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

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {

    private Context context;
    private RecyclerviewOnItemClickListener dao;
    private List<UserListChildBean> datas;

    /**
     * The list is kept by reference, not copied; dao may be null, in which case taps are ignored.
     */
    public UserListAdapter(Context context, RecyclerviewOnItemClickListener dao, List<UserListChildBean> datas) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.yq_item_user_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        // Each text field is set on both branches, to the value or to an empty string, because
        // recycled holders would otherwise keep the previous row's text.
        UserListChildBean bean = datas.get(position);
        if (bean != null) {
            if (!StringUtils.isEmpty(bean.getName())) {
                vh.tvName.setText(bean.getName());
            } else {
                vh.tvName.setText("");
            }
            if (!StringUtils.isEmpty(bean.getPhoneNumber())) {
                vh.tvCode.setText("手机号：" + bean.getPhoneNumber());
            } else {
                vh.tvCode.setText("");
            }
            if (!StringUtils.isEmpty(bean.getDepartmentName())) {
                vh.tvAddress.setText(bean.getDepartmentName());
            } else {
                vh.tvAddress.setText("");
            }

            if (bean.isSelect()) {
                vh.ivSelect.setImageResource(R.drawable.yq_md_fy_select_pre);
            } else {
                vh.ivSelect.setImageResource(R.drawable.yq_md_fy_select_def);
            }
        }
        // The click listener captures this bind's position and is rechecked against the current
        // size when the tap happens, since the list can shrink between binding and tapping.
        if (position < datas.size()) {
            vh.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dao != null && position < datas.size()) {
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * A null list keeps the current data, but the view is still redrawn.
     */
    public void refrush(List<UserListChildBean> list) {
        if (list != null) {
            this.datas = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Inner (non-static) holder that looks up the row's views once, so binding only sets values on
     * them.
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
