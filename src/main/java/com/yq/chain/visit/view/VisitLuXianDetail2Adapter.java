/*
 * Shows a fixed timeline of three rows that takes no data. Only the first row is highlighted with
 * the "pre" dot and red text, and the others get the default dot and font color. The context is
 * kept only to resolve those colors.
 */
package com.yq.chain.visit.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yq.chain.R;

import java.util.List;

public class VisitLuXianDetail2Adapter extends RecyclerView.Adapter<VisitLuXianDetail2Adapter.ViewHolder> {

    private Context context;

    public VisitLuXianDetail2Adapter(Context context) {
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTime, tvContent;
        private ImageView ivImg;

        public ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_visit_luxian_detail2, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both the image and the color are set on every bind, so a recycled holder never keeps the
        // style of the row it showed before.
        if (position == 0) {
            holder.ivImg.setImageResource(R.drawable.yq_oa_round_pre);
            holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.red_1_color));
        } else {
            holder.ivImg.setImageResource(R.drawable.yq_oa_round_def);
            holder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.font_6_color));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // The row count is always three, whatever the rest of the screen holds.
        return 3;
    }


}
