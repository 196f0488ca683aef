/*
 * Adapts a list of attendance records to rows that show an image, a label built from the
 * scheduling type name and the address, the result type name, and the time. The list is passed in
 * by the activity and can be the very instance it keeps filling, so refrush mainly triggers a
 * redraw. Each bind writes all four widgets, falling back to a default image or empty text when a
 * value is empty.
 */
package com.yq.chain.attendance.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.AttendanceListBean;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class AttendanceHistoryAdapter extends RecyclerView.Adapter<AttendanceHistoryAdapter.ViewHolder> {


    private Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<AttendanceListBean.Child> datas;

    public AttendanceHistoryAdapter(Context context, List<AttendanceListBean.Child> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public AttendanceHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_attendance_history, parent, false);
        return new AttendanceHistoryAdapter.ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final AttendanceHistoryAdapter.ViewHolder holder, int position) {
        AttendanceListBean.Child datasBean = datas.get(position);
        // A null entry skips binding, so a recycled row keeps whatever it showed before.
        if (datasBean != null) {
            if (!StringUtils.isEmpty(datasBean.getAttendanceImagePath())) {
                // Utils.loadImg receives the default drawable as its placeholder. An empty path
                // sets that drawable directly so a recycled row does not keep an old image.
                Utils.loadImg(context, datasBean.getAttendanceImagePath(), R.drawable.yq_zd_mtz_def, holder.ivImg);
            } else {
                holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            }
            // Each present part is followed by a colon, the last one included. For example, type
            // "A" and address "B" give "A:B:", only address "B" gives "B:", and neither gives "".
            String address = "";
            if (!StringUtils.isEmpty(datasBean.getAttendanceSchedulingTypeName())) {
                address = address + datasBean.getAttendanceSchedulingTypeName() + ":";
            }
            if (!StringUtils.isEmpty(datasBean.getAddress())) {
                address = address + datasBean.getAddress() + ":";
            }
            holder.tvAddress.setText(address + "");
            if (!StringUtils.isEmpty(datasBean.getAttendanceResultTypeName())) {
                holder.tv_status.setText(datasBean.getAttendanceResultTypeName() + "");
            } else {
                holder.tv_status.setText("");
            }
            if (!StringUtils.isEmpty(datasBean.getAttendanceTime())) {
                holder.tvTime.setText(datasBean.getAttendanceTime());
            } else {
                holder.tvTime.setText("");
            }
        }
    }

    @Override
    public void onBindViewHolder(AttendanceHistoryAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // The default implementation falls through to the two-argument bind, so payload updates
        // redraw the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }


    /**
     * A null argument keeps the current list but still notifies. Passing the list the adapter
     * already holds only forces a full redraw.
     */
    public void refrush(List<AttendanceListBean.Child> lists) {
        if (lists != null) {
            this.datas = lists;
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the row widgets once per inflated row so binding does not search the view tree each
     * time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llItem;
        private TextView tvAddress;
        private TextView tv_status;
        private TextView tvTime;
        private ImageView ivImg;

        public ViewHolder(View view) {
            super(view);
            llItem = (RelativeLayout) view.findViewById(R.id.rl_item);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
        }
    }
}
