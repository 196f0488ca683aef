/*
 * Binds each visit in the shared list to one row showing the customer name, duration, visit type,
 * start time and image, and forwards row taps to the listener by position. The list object comes
 * from the activity, which refills it in place and then calls refrush to redraw every row. For
 * visits that are not effective, the name is shown in red.
 */
package com.yq.chain.report.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.VisitReportDetailBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class VisitReportDetailAdapter extends RecyclerView.Adapter<VisitReportDetailAdapter.ViewHolder> {

    private Context context;
    private List<VisitReportDetailBean.Child> datas;
    /**
     * Receives row taps; when it is null, taps do nothing.
     */
    private RecyclerviewOnItemClickListener dao;

    public VisitReportDetailAdapter(Context context, List<VisitReportDetailBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_visit_report_detail, parent, false);
        // 创建一个ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Positions past the end of the list bind nothing.
        if (position < datas.size()) {
            VisitReportDetailBean.Child bean = datas.get(position);
            // A null entry sets no text or image, but the row still gets its click handler below.
            if (bean != null) {

                // Every field is set in both branches because holders are recycled; a field left
                // unset would show the previous row's value.
                if (!StringUtils.isEmpty(bean.getCustomerName())) {
                    holder.tvName.setText(bean.getCustomerName());
                } else {
                    holder.tvName.setText("");
                }

                // This is the same split the activity uses for map markers, which show white text
                // for effective visits and red otherwise.
                if (bean.isEffectiveVisit()) {
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_3_color));

                } else {
                    holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.red_color));

                }

                // The duration is shown as given through string concatenation, and null is shown
                // as blank.
                if (bean.getVisitDuration() != null) {
                    holder.tvDuration.setText("" + bean.getVisitDuration());
                } else {
                    holder.tvDuration.setText("");
                }


                if (!StringUtils.isEmpty(bean.getVisitTypeName())) {
                    holder.tvVisitType.setText("" + bean.getVisitTypeName());
                } else {
                    holder.tvVisitType.setText("");
                }

                if (!StringUtils.isEmpty(bean.getVisitStartTime())) {
                    holder.tvTime.setText("" + DateUtils.getTime(bean.getVisitStartTime()));
                } else {
                    holder.tvTime.setText("");
                }

                // Without an image URL, the fixed yq_map_def drawable is shown and nothing is
                // loaded.
                if (!StringUtils.isEmpty(bean.getCustomerImage())) {
                    Utils.loadImg(context, bean.getCustomerImage(), R.drawable.yq_zd_mtz_def, holder.ivImg);
                } else {
                    holder.ivImg.setImageResource(R.drawable.yq_map_def);
                }

            }

            // The handler captures the position at bind time and checks it again against the list
            // size at click time, because the list may have shrunk since.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < datas.size()) {
                        if (dao != null) {
                            dao.onItemClick(position);
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payload form defers to the superclass, which calls the full bind above, so a partial
        // update redraws the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;
        private TextView tvType, tvName, tvTime, tvVisitType, tvDuration;
        private RelativeLayout llItem;

        /**
         * View lookups run once per inflated row and are reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.rl_item);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvType = itemView.findViewById(R.id.tv_type);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvVisitType = itemView.findViewById(R.id.tv_visit_type);
        }
    }

    /**
     * 刷新数据
     */
    public void refrush(List<VisitReportDetailBean.Child> datas1) {
        // A null argument keeps the current list, and all rows are redrawn either way. The
        // activity passes the same object it already shared, so there only the redraw changes
        // anything.
        if (datas1 != null) {
            datas = datas1;
        }
        notifyDataSetChanged();
    }
}
