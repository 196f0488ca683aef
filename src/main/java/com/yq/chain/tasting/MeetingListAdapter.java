/*
 * Binds a list of MeetingListBean.Child records into rows of the yq_item_meeting_list layout for a
 * RecyclerView. The constructor reads the stored UserBean once and keeps its Tenant, which decides
 * on every bind whether the dealer row is shown. Each bind copies the item's text fields into the
 * ViewHolder's views and wires a row click to dao with the row position. refrush swaps in a new
 * list and redraws every row.
 */
package com.yq.chain.tasting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.MeetingListBean;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class MeetingListAdapter extends RecyclerView.Adapter<MeetingListAdapter.ViewHolder> {
    private Context context;
    /**
     * Receives the position of a clicked row; when it is null, clicks are ignored.
     */
    private RecyclerviewOnItemClickListener dao;
    private List<MeetingListBean.Child> datas;
    /**
     * Stays null when no stored user or tenant exists, and a null tenant keeps the dealer row
     * visible.
     */
    private Tenant tenant;

    /**
     * A null list keeps the current one, but notifyDataSetChanged still runs, so all visible rows
     * are rebound either way.
     */
    public void refrush(List<MeetingListBean.Child> mBeanResult) {
        if (mBeanResult != null) {
            this.datas = mBeanResult;
        }
        notifyDataSetChanged();
    }

    public MeetingListAdapter(Context context, List<MeetingListBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        // Read only here, so the dealer-row rule for this adapter does not follow later changes to
        // the stored user.
        UserBean mUserBean = SharedPreUtils.getInstanse().getTenant(context);
        if (mUserBean != null && mUserBean.getTenant() != null) {
            tenant = mUserBean.getTenant();
        }
        this.dao = dao;
        this.datas = datas;
    }

    @NonNull
    @Override
    public MeetingListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context mContext = viewGroup.getContext();
        View mView = LayoutInflater.from(mContext).inflate(R.layout.yq_item_meeting_list, viewGroup, false);
        return new MeetingListAdapter.ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MeetingListAdapter.ViewHolder holder, final int position) {
        MeetingListBean.Child data = datas.get(position);
        // Only a tenant of type 2 hides the dealer row; a missing tenant or any other type shows
        // it, and visibility is set in both branches so a recycled holder does not keep its old
        // state.
        if (data != null) {
            //判断显示
            if (tenant != null && tenant.getTenantType() == 2) {
                holder.ll_dealer.setVisibility(View.GONE);
            } else {
                holder.ll_dealer.setVisibility(View.VISIBLE);
            }
            // Every field falls back to an empty string so that a recycled holder never shows the
            // text of the row it held before.
            if (!StringUtils.isEmpty(data.getDealerName())) {
                holder.tv_dealer.setText(data.getDealerName());
            } else {
                holder.tv_dealer.setText("");
            }
            if (!StringUtils.isEmpty(data.getCreatorUserName())) {
                holder.tvName.setText(data.getCreatorUserName());
            } else {
                holder.tvName.setText("");
            }
            if (!StringUtils.isEmpty(data.getBillStatusName())) {
                holder.tvStatus.setText(data.getBillStatusName());
            } else {
                holder.tvStatus.setText("");
            }
            if (!StringUtils.isEmpty(data.getCreationTime())) {
                holder.tvTime.setText(data.getCreationTime());
            } else {
                holder.tvTime.setText("");
            }
            if (!StringUtils.isEmpty(data.getAttendee())) {
                holder.tv_chr.setText(data.getAttendee());
            } else {
                holder.tv_chr.setText("");
            }
            if (!StringUtils.isEmpty(data.getAttendeeCount())) {
                holder.tv_chrs.setText(data.getAttendeeCount());
            } else {
                holder.tv_chrs.setText("");
            }
            if (!StringUtils.isEmpty(data.getAddress())) {
                holder.tv_dw.setText(data.getAddress());
            } else {
                holder.tv_dw.setText("");
            }
            // The listener captures the position at bind time; the size check stops a stale
            // position from reaching dao after refrush has put in a shorter list.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null && position < datas.size()) {
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Delegates to the base class, which by RecyclerView's default ignores the payloads and runs
     * the full two-argument bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Relies on datas being non-null, since the constructor stores it as given and refrush
        // never replaces it with null.
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private LinearLayout ll_dealer;
        private TextView tvStatus;
        private TextView tvName;
        private TextView tvTime;
        private TextView tv_chr;
        private TextView tv_chrs;
        private TextView tv_dw;
        private TextView tv_dealer;

        /**
         * Looks up every row view once per inflated item, so later binds do not search the
         * hierarchy again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            ll_dealer = itemView.findViewById(R.id.ll_dealer);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tv_chr = itemView.findViewById(R.id.tv_chr);
            tv_dw = itemView.findViewById(R.id.tv_dw);
            tv_dealer = itemView.findViewById(R.id.tv_dealer);
            tv_chrs = itemView.findViewById(R.id.tv_chrs);
        }
    }
}
