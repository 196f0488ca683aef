/*
 * Binds VisitHistryBean.ItemChild entries into rows showing customer name, visit duration, visitor
 * name, creation time and customer picture. Taps and long presses on a row go to the
 * Recyclerview2OnItemClickListener passed to the constructor. The list is held by reference;
 * refrush replaces it only with a non-null list and always redraws. The name colour shows whether
 * the visit is effective.
 */
package com.yq.chain.visit.view;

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
import com.yq.chain.bean.VisitHistryBean;
import com.yq.chain.callback.Recyclerview2OnItemClickListener;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class VisitHistoryItemAdapter extends RecyclerView.Adapter<VisitHistoryItemAdapter.ViewHolder> {

    private List<VisitHistryBean.ItemChild> datas;
    private Context context;
    private Recyclerview2OnItemClickListener dao;

    public VisitHistoryItemAdapter(Context context, List<VisitHistryBean.ItemChild> data, Recyclerview2OnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_visit_history_listi_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        // A null entry skips every field update, so the recycled holder keeps its old content
        // while the listeners below are still reset.
        VisitHistryBean.ItemChild mChild = datas.get(position);
        if (mChild != null) {

            if (!StringUtils.isEmpty(mChild.getCustomerName())) {
                holder.tvName.setText(mChild.getCustomerName());
            } else {
                holder.tvName.setText("");
            }

            // Colour is set on both branches so recycled rows don't inherit red; effective visits
            // use font_3_color, others red_color.
            if (mChild.isEffectiveVisit()) {
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_3_color));
            } else {
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.red_color));
            }

            // Duration is checked for null, not for emptiness, and the + "" turns it into text.
            if (mChild.getVisitDuration() != null) {
                holder.tvDuration.setText(mChild.getVisitDuration() + "");
            } else {
                holder.tvDuration.setText("");
            }

            if (!StringUtils.isEmpty(mChild.getVisitUserName())) {
                holder.tvVisitType.setText(mChild.getVisitUserName() + "");
            } else {
                holder.tvVisitType.setText("");
            }


            if (!StringUtils.isEmpty(mChild.getCreationTime())) {
                holder.tvTime.setText(mChild.getCreationTime() + "");
            } else {
                holder.tvTime.setText("");
            }

            // Without a path, the default drawable is set directly so the old picture is cleared;
            // with a path, Utils.loadImg also receives that drawable as an argument.
            if (!StringUtils.isEmpty(mChild.getCustomerImagePath())) {
                Utils.loadImg(context, mChild.getCustomerImagePath(), R.drawable.yq_zd_mtz_def, holder.ivImg);
            } else {
                holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            }
        }
        // Both listeners capture the position at bind time; the click handler re-checks it against
        // the current list size before calling back.
        if (position < datas.size()) {
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null && position < datas.size()) {
                        dao.onItemClick(position);
                    }
                }
            });

            // Returning true consumes the long press, so the row's click listener does not also
            // fire on release; without a listener, nothing is consumed.
            holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Delegates to the base version, which calls the two-argument bind, so payload updates
        // rebind every field.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Redraws even when given null, in which case the current list is kept.
     */
    public void refrush(List<VisitHistryBean.ItemChild> da) {
        if (da != null) {
            this.datas = da;
        }
        notifyDataSetChanged();
    }

 /**
  * Views are looked up once per holder and reused across binds.
  */
 public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout llItem;
        private ImageView ivImg;
        private TextView tvType;
        private TextView tvName;
        private TextView tvDuration;
        private TextView tvVisitType;
        private TextView tvTime;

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
}
