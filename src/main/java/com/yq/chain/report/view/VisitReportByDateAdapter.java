/*
 * Binds each row of visit statistics by date to a list item and reports taps back by position. It
 * shows the list passed in, normally the caller's own, so the caller changes that list and calls
 * refrush to redraw. ViewHolder looks up the item's views once, and onBindViewHolder fills every
 * text field, blanking any that are empty.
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
import com.yq.chain.bean.VisitReportDateBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.StringUtils;

import java.util.List;

/**
 * 按日期统计适配器
 */
public class VisitReportByDateAdapter extends RecyclerView.Adapter<VisitReportByDateAdapter.ViewHolder> {
    private Context context;
    private List<VisitReportDateBean.Child> datas;
    /**
     * Receives row taps; when null, taps are ignored.
     */
    private RecyclerviewOnItemClickListener dao;

    public VisitReportByDateAdapter(Context context, List<VisitReportDateBean.Child> busDatas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = busDatas;
    }

    @Override
    public VisitReportByDateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_visit_report_by_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VisitReportByDateAdapter.ViewHolder holder, final int position) {
        // The bounds check stops a stale position from throwing if datas shrank before a rebind.
        if (position < datas.size()) {
            VisitReportDateBean.Child child = datas.get(position);
            if (child != null) {
                // Each field is blanked when empty because holders are recycled; without the else
                // branches, text from a previously bound row would stay visible.
                if (!StringUtils.isEmpty(child.getVisitDate())) {
                    holder.tv_xh.setText("" + DateUtils.getDate(child.getVisitDate()));
                } else {
                    holder.tv_xh.setText("");
                }
                if (!StringUtils.isEmpty(child.getVisitorName())) {
                    holder.tv_yg.setText("" + child.getVisitorName());
                } else {
                    holder.tv_yg.setText("");
                }
                // The name column is recoloured on every bind, whether or not the name is empty.
                holder.tv_yg.setTextColor(ContextCompat.getColor(context, R.color.bule_color));
                if (!StringUtils.isEmpty(child.getRealVisitTimes())) {
                    holder.tv_bfkhs.setText("" + child.getRealVisitTimes());
                } else {
                    holder.tv_bfkhs.setText("");
                }
                if (!StringUtils.isEmpty(child.getNewVisitTimes())) {
                    holder.tv_xzkhs.setText("" + child.getNewVisitTimes());
                } else {
                    holder.tv_xzkhs.setText("");
                }
                if (!StringUtils.isEmpty(child.getEffectiveTimes())) {
                    holder.tv_yxbf.setText("" + child.getEffectiveTimes());
                } else {
                    holder.tv_yxbf.setText("");
                }
                if (!StringUtils.isEmpty(child.getTimelessTimes())) {
                    holder.tv_scbz.setText("" + child.getTimelessTimes());
                } else {
                    holder.tv_scbz.setText("");
                }
                if (!StringUtils.isEmpty(child.getUselessTimes())) {
                    holder.tv_wxbf.setText("" + child.getUselessTimes());
                } else {
                    holder.tv_wxbf.setText("");
                }
            }
            // The listener captures this bind's position and is replaced on each rebind, so a tap
            // reports the row last bound to this holder.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null) {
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
        // A null list counts as empty.
        return datas != null ? datas.size() : 0;
    }

    /**
     * A null argument keeps the current list but still redraws everything; a non-null one replaces
     * the reference, so later changes to that list show on the next refrush.
     */
    public void refrush(List<VisitReportDateBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }


    /**
     * Views are looked up once per inflated item rather than on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_xh;
        private TextView tv_yg;
        private TextView tv_bfkhs;
        private TextView tv_xzkhs;
        private TextView tv_yxbf;
        private TextView tv_wxbf;
        private TextView tv_scbz;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_xh = itemView.findViewById(R.id.tv_xh);
            tv_yg = itemView.findViewById(R.id.tv_yg);
            tv_bfkhs = itemView.findViewById(R.id.tv_bfkhs);
            tv_xzkhs = itemView.findViewById(R.id.tv_xzkhs);
            tv_yxbf = itemView.findViewById(R.id.tv_yxbf);
            tv_wxbf = itemView.findViewById(R.id.tv_wxbf);
            tv_scbz = itemView.findViewById(R.id.tv_scbz);
        }
    }
}
