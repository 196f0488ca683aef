/*
 * Renders one row per visit-history entry, showing the date text, a customer count and an expand
 * icon. A nested list of that entry's visit records is shown only when the entry's open flag is
 * set. Each bind rebuilds the nested RecyclerView's layout manager and adapter from the entry's
 * records. A tap on a nested record starts VisitHistoryDetailActivity with that record's id as
 * intent_id. Taps on the row header go to the listener passed in, which in VisitHistoryActivity
 * toggles the open flags and calls refrush.
 */
package com.yq.chain.visit.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.VisitHistryBean;
import com.yq.chain.callback.Recyclerview2OnItemClickListener;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitHistoryAdapter extends RecyclerView.Adapter<VisitHistoryAdapter.ViewHolder> {

    private Context context;
    private Recyclerview2OnItemClickListener dao;
    /**
     * Held by reference; VisitHistoryActivity passes its own datas list and changes it in place.
     */
    private List<VisitHistryBean.Child> datas;

    public VisitHistoryAdapter(Context context, List<VisitHistryBean.Child> datas, Recyclerview2OnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public VisitHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_visit_history_list, viewGroup, false);
        return new VisitHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VisitHistoryAdapter.ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A position past the end of the list binds nothing, so the holder keeps its previous
        // content.
        if (position >= datas.size()) {
            return;
        }
        final VisitHistryBean.Child bean = datas.get(position);
        if (bean != null) {
            // Joins the date and the time text with a space. For example, visitDate "D" and
            // visitDateStr "T" show "D T"; with only the second value present, the text begins
            // with a space.
            String dateStr = "";
            if (!StringUtils.isEmpty(bean.getVisitDate())) {
                dateStr = dateStr + bean.getVisitDate();
            }
            if (!StringUtils.isEmpty(bean.getVisitDateStr())) {
                dateStr = dateStr + " " + bean.getVisitDateStr();
            }
            holder.tvTime.setText(dateStr + "");

            // The count is handled as a string, and an empty or null count shows "0".
            if (!StringUtils.isEmpty(bean.getCustomersCount())) {
                holder.tvNum.setText(bean.getCustomersCount() + "");
            } else {
                holder.tvNum.setText("0");
            }

            // The open flag chooses both the icon and the visibility of the nested list, so
            // collapsed rows keep their nested adapter but hide it.
            if (bean.isOpen()) {
                holder.ivRight.setImageResource(R.drawable.yq_close_icon);
                holder.recyclerview.setVisibility(View.VISIBLE);
            } else {
                holder.ivRight.setImageResource(R.drawable.yq_open_icon);
                holder.recyclerview.setVisibility(View.GONE);
            }

            // The nested list is configured on every bind, including for recycled holders that
            // were already configured.
            WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            holder.recyclerview.setLayoutManager(manager);
            holder.recyclerview.setHasFixedSize(true);
            holder.recyclerview.setNestedScrollingEnabled(false);
            // Adds the divider only when none is present, so rebinding a recycled holder does not
            // stack dividers.
            if (holder.recyclerview.getItemDecorationCount() > 0) {
                RecyclerView.ItemDecoration itemDecoration = holder.recyclerview.getItemDecorationAt(0);
                if (itemDecoration == null) {
                    holder.recyclerview.addItemDecoration(new RecycleViewDivider(context, 1, DisplayUtils.dp2px(context, 1), -855310));
                }
            } else {
                holder.recyclerview.addItemDecoration(new RecycleViewDivider(context, 1, DisplayUtils.dp2px(context, 1), -855310));
            }

            List<VisitHistryBean.ItemChild> childData = bean.getVisitRecords();
            // Null records are shown as an empty nested list.
            if (childData == null) {
                childData = new ArrayList<>();
            }

            // Holds the same list the nested adapter shows, so a nested tap position maps straight
            // to its record.
            final List<VisitHistryBean.ItemChild> finalChildData = childData;
            VisitHistoryItemAdapter itemAdapter = new VisitHistoryItemAdapter(context, childData, new Recyclerview2OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent=new Intent(context, VisitHistoryDetailActivity.class);
                    intent.putExtra("intent_id", finalChildData.get(position).getVisitRecordId());
                    context.startActivity(intent);
                }

                @Override
                public void onLongItemClick(int position) {

                }
            });
            holder.recyclerview.setAdapter(itemAdapter);

        }
        if (position < datas.size()) {
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the row was bound; the check skips it
                    // if the list has since become shorter.
                    if (dao != null && position < datas.size()) {
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private RelativeLayout llItem;
        private ImageView ivRight;
        private TextView tvNum;
        private TextView tvTime;
        private RecyclerView recyclerview;


        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            ivRight = (ImageView) itemView.findViewById(R.id.iv_right);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        }
    }

    /**
     * A null argument keeps the current list, but all rows are still redrawn.
     */
    public void refrush(List<VisitHistryBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }


}
