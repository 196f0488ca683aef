/*
 * Fills a RecyclerView with one row per AttendanceStatisticsBean.Child. The list comes from the
 * caller at construction and can be swapped later through refrush. onCreateViewHolder inflates the
 * item layout, and ViewHolder caches its text cells. onBindViewHolder then writes a formatted
 * date, a user name and four counts into those cells.
 */
package com.yq.chain.report.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.AttendanceStatisticsBean;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class AttendanceStatisticsUserAdapter extends RecyclerView.Adapter<AttendanceStatisticsUserAdapter.ViewHolder> {
    private Context context;
    private List<AttendanceStatisticsBean.Child> datas;

    public AttendanceStatisticsUserAdapter(Context mContext, List<AttendanceStatisticsBean.Child> mDatas) {
        this.context = mContext;
        this.datas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.yq_item_attendance_statistics_user, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AttendanceStatisticsUserAdapter.ViewHolder holder, int position) {
        // Rows whose position is past the list end, or whose item is null, are left untouched.
        if (position < datas.size()) {
            AttendanceStatisticsBean.Child item = datas.get(position);
            if (item != null) {
                // An empty or missing date clears the cell instead of going to DateUtils.getDate,
                // so a reused row does not keep another item's date.
                if (!StringUtils.isEmpty(item.getAttendanceDate())) {
                    holder.tv_rq.setText("" + DateUtils.getDate(item.getAttendanceDate()));
                } else {
                    holder.tv_rq.setText("");
                }

                if (!StringUtils.isEmpty(item.getUserName())) {
                    holder.tv_yg.setText("" + item.getUserName());
                } else {
                    holder.tv_yg.setText("");
                }

                // The counts are written without an emptiness check. The "" prefix turns each one
                // into text; if a count is an int, passing it bare to setText would be read as a
                // string resource id.
                holder.tv_zc.setText("" + item.getNormalCount());

                holder.tv_zt.setText("" + item.getEarlyCount());

                holder.tv_cd.setText("" + item.getLateCount());

                holder.tv_qk.setText("" + item.getAbsenceCount());


            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter reports zero rows.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * Replaces the list only when the argument is non-null. A null argument keeps the current list
     * but still forces a full redraw.
     */
    public void refrush(List<AttendanceStatisticsBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();

    }

    /**
     * Looks up each cell once when the row is created, so binding needs no further findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_yg;
        private TextView tv_zc;
        private TextView tv_rq;
        private TextView tv_cd;
        private TextView tv_zt;
        private TextView tv_qk;
        private LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            tv_yg = view.findViewById(R.id.tv_yg);
            tv_rq = view.findViewById(R.id.tv_rq);
            tv_zc = view.findViewById(R.id.tv_zc);
            tv_cd = view.findViewById(R.id.tv_cd);
            tv_zt = view.findViewById(R.id.tv_zt);
            tv_qk = view.findViewById(R.id.tv_qk);
            ll_item = view.findViewById(R.id.ll_item);
        }
    }
}
