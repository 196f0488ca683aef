/*
 * Shows a list of visit routes in a RecyclerView, one row per item, filling in the route name, a
 * count with the 家 suffix and the assigned user names from each item. Row taps and long presses go
 * to the supplied listener with the row position. refrush swaps the backing list and redraws every
 * row. The list is held by reference, so changes the caller makes to it appear only after a notify
 * call.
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
import com.yq.chain.bean.VisitRouteBean;
import com.yq.chain.callback.Recyclerview2OnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class VisitLuXianListAdapter extends RecyclerView.Adapter<VisitLuXianListAdapter.ViewHolder> {
    private Context context;
    private Recyclerview2OnItemClickListener dao;
    /**
     * Backing list, which may be null; getItemCount then reports zero and no row is bound.
     */
    private List<VisitRouteBean.VisitItem> datas;

    public VisitLuXianListAdapter(Context context, List<VisitRouteBean.VisitItem> datas, Recyclerview2OnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_visit_luxian_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Indexing needs no null check here, because binding only happens for positions below
        // getItemCount, which is zero when the list is null. A null item skips all the text
        // setting, so a recycled row keeps the texts of the row it showed before.
        VisitRouteBean.VisitItem item = datas.get(position);
        if (item != null) {
            if (!StringUtils.isEmpty(item.getRouteName())) {
                holder.tvLx.setText(item.getRouteName());
            } else {
                holder.tvLx.setText("");
            }
            // The count comes from getVisitRouteItemsCount but is shown only when the item list
            // itself is non-null; for example, a count of 3 gives "3家", and a missing list gives
            // "0家".
            if (item.getVisitRouteItems() != null) {
                holder.tvNum.setText(item.getVisitRouteItemsCount() + "家");
            } else {
                holder.tvNum.setText("0家");
            }
            if (!StringUtils.isEmpty(item.getUsingUserNames())) {
                holder.tvName.setText(item.getUsingUserNames());
            } else {
                holder.tvName.setText("");
            }

        }

        if (position < datas.size()) {
            // Listeners are replaced on every bind because holders are recycled, and each listener
            // captures the position it was bound at.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Size is checked again at click time, since refrush may have swapped in a
                    // shorter list after this row was bound.
                    if (dao != null && position < datas.size()) {
                        dao.onItemClick(position);
                    }
                }
            });
            holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true consumes the long press so the normal click does not also
                    // fire; with no listener, false lets it fall through.
                    if (dao != null) {
                        dao.onLongItemClick(position);
                        return true;
                    }
                    return false;
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored, and the superclass version does a full bind through the
        // two-argument method.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    /**
     * A null argument keeps the current list, but all rows are still redrawn.
     */
    public void refrush(List<VisitRouteBean.VisitItem> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding avoids repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llItem;
        private ImageView ivImg;
        private TextView tvLx;
        private TextView tvName;
        private TextView tvNum;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.rl_item);
            ivImg = view.findViewById(R.id.iv_img);
            tvLx = view.findViewById(R.id.tv_lx);
            tvName = view.findViewById(R.id.tv_name);
            tvNum = view.findViewById(R.id.tv_num);
        }
    }


}
