/*
 * Binds a list of topic records to rows of a RecyclerView, filling each row's dealer, creator,
 * status, time, attendee, leader and address text from one TopicListBean.Child and passing row
 * taps to a RecyclerviewOnItemClickListener by position. The tenant is read from SharedPreUtils
 * once, in the constructor, and on every bind it decides whether the dealer row is shown. refrush
 * swaps in a new list and redraws all rows, and getItemCount treats a missing list as empty.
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
import com.yq.chain.bean.TopicListBean;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.ViewHolder> {

    /**
     * Backing list, which may be null when passed to the constructor; getItemCount then reports 0
     * rows until refrush supplies a list.
     */
    private List<TopicListBean.Child> datas;
    private RecyclerviewOnItemClickListener dao;
    private Context context;
    /**
     * Stays null when no user or tenant was saved; binding then shows the dealer row, the same as
     * for any tenant type other than 2.
     */
    private Tenant tenant;

    public TopicListAdapter(Context context, List<TopicListBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(context);
        if (userBean != null) {
            if (userBean.getTenant() != null) {
                this.tenant = userBean.getTenant();
            }
        }
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list, but notifyDataSetChanged still runs, so a null call
     * only redraws the existing rows.
     */
    public void refrush(List<TopicListBean.Child> datas1) {
        if (datas1 != null) {
            this.datas = datas1;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.yq_item_topic_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Returns early for a null entry, so a recycled holder keeps showing whatever it last
        // displayed.
        TopicListBean.Child child = datas.get(position);
        if (child == null) return;
        if (tenant != null && tenant.getTenantType() == 2) {
            holder.ll_dealer.setVisibility(View.GONE);
        } else {
            holder.ll_dealer.setVisibility(View.VISIBLE);
        }
        // Each field falls back to an empty string rather than being skipped because holders are
        // reused; without the reset, a row with a blank dealer would show the previous row's
        // dealer.
        if (!StringUtils.isEmpty(child.getDealerName())) {
            holder.tv_dealer.setText(child.getDealerName());
        } else {
            holder.tv_dealer.setText("");
        }
        if (!StringUtils.isEmpty(child.getCreatorUserName())) {
            holder.tvName.setText(child.getCreatorUserName());
        } else {
            holder.tvName.setText("");
        }
        if (!StringUtils.isEmpty(child.getBillStatusName())) {
            holder.tvStatus.setText(child.getBillStatusName());
        } else {
            holder.tvStatus.setText("");
        }
        if (!StringUtils.isEmpty(child.getCreationTime())) {
            holder.tvTime.setText(child.getCreationTime());
        } else {
            holder.tvTime.setText("");
        }
        if (!StringUtils.isEmpty(child.getAttendee())) {
            holder.tv_chr.setText(child.getAttendee());
        } else {
            holder.tv_chr.setText("");
        }
        if (!StringUtils.isEmpty(child.getLeader())) {
            holder.tv_fzr.setText(child.getLeader());
        } else {
            holder.tv_fzr.setText("");
        }
        if (!StringUtils.isEmpty(child.getAddress())) {
            holder.tv_dw.setText(child.getAddress());
        } else {
            holder.tv_dw.setText("");
        }

        // The position is captured at bind time, and the size check drops a tap after a refrush
        // shrank the list, e.g. a tap on captured position 5 is ignored once the list holds 3
        // items.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dao != null && position < datas.size()) {
                    dao.onItemClick(position);
                }
            }
        });
    }

    /**
     * Delegates to the base class, which ignores payloads and calls the two-argument bind, so a
     * partial update rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }


    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Looks up every row view once, when the holder is created, so each bind only sets text and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem, ll_dealer;
        private TextView tv_dealer;
        private TextView tvStatus;
        private TextView tvName;
        private TextView tvTime;
        private TextView tv_chr;
        private TextView tv_fzr;
        private TextView tv_dw;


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
            tv_fzr = itemView.findViewById(R.id.tv_fzr);
        }
    }
}
