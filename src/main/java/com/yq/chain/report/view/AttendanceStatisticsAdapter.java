/*
 * Shows one row per AttendanceStatisticsBean.Child in a RecyclerView. Each row gets a formatted
 * date and four counts as text, and a click on the row reports its position to the optional
 * listener passed in. The list is held by reference, so callers change rows by handing a list to
 * refrush. refrush swaps the list in only when it is non-null and then redraws every row.
 */
package com.yq.chain.report.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.AttendanceStatisticsBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class AttendanceStatisticsAdapter extends RecyclerView.Adapter<AttendanceStatisticsAdapter.ViewHolder> {

    /**
     * Rows to show; may be null, in which case getItemCount reports zero.
     */
    private List<AttendanceStatisticsBean.Child> datas;
    private Context context;
    /**
     * Row-click callback; may be null, in which case clicks do nothing.
     */
    private RecyclerviewOnItemClickListener dao;

    public AttendanceStatisticsAdapter(Context context, List<AttendanceStatisticsBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_attendance_statistics, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position past the end of the list leaves the holder's previous content as it is
        // instead of throwing.
        if (position < datas.size()) {
            // Final copy so the anonymous listener can use it; it records the position at bind
            // time.
            final int postions = position;
            AttendanceStatisticsBean.Child childBean = datas.get(position);
            if (childBean != null) {
                // tv_rq tv_zc tv_cd tv_zt tv_qk
                if (!StringUtils.isEmpty(childBean.getAttendanceDate())) {
                    holder.tv_rq.setText("" + DateUtils.getDate(childBean.getAttendanceDate()));
                } else {
                    holder.tv_rq.setText("");
                }
                // The date color is set on every bind because holders are recycled between rows.
                holder.tv_rq.setTextColor(ContextCompat.getColor(context, R.color.bule_color));

                // The empty-string prefix turns each count into text, e.g. a count of 3 shows as
                // "3".
                holder.tv_zc.setText("" + childBean.getNormalCount());
                holder.tv_zt.setText("" + childBean.getEarlyCount());
                holder.tv_cd.setText("" + childBean.getLateCount());
                holder.tv_qk.setText("" + childBean.getAbsenceCount());

                // A new listener replaces the old one on each bind, so a recycled row reports the
                // position it now holds.
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dao != null) {
                            dao.onItemClick(postions);
                        }
                    }
                });

            }
        }
    }

    /**
     * The base implementation calls the two-argument bind, so any payload update redraws the whole
     * row.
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
     * A null list keeps the current one but still calls notifyDataSetChanged, so every visible row
     * is rebound either way.
     */
    public void refrush(List<AttendanceStatisticsBean.Child> childList) {
        if (childList != null) {
            this.datas = childList;
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the six row views once per inflated row, so binds avoid repeated findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_rq, tv_zc, tv_cd, tv_zt, tv_qk;
        private LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_rq = (TextView) itemView.findViewById(R.id.tv_rq);
            tv_zc = (TextView) itemView.findViewById(R.id.tv_zc);
            tv_cd = (TextView) itemView.findViewById(R.id.tv_cd);
            tv_zt = (TextView) itemView.findViewById(R.id.tv_zt);
            tv_qk = (TextView) itemView.findViewById(R.id.tv_qk);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);

        }
    }


}
