/*
 * Shows VisitListBean.Child entries as rows with route name, customer count, visitor name and
 * planned date, and passes taps and long presses to the listener given to the constructor. The
 * caller's list is held by reference. VisitListActivity appends to it and calls refrush, which
 * keeps the current list when given null and always redraws.
 */
package com.yq.chain.visit.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.VisitListBean;
import com.yq.chain.callback.Recyclerview2OnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class VisitListAdapter extends RecyclerView.Adapter<VisitListAdapter.ViewHolder> {

    private List<VisitListBean.Child> datas;
    private Context context;
    private Recyclerview2OnItemClickListener dao;

    public VisitListAdapter(Context context, List<VisitListBean.Child> data, Recyclerview2OnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_visit_list_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        // A null entry leaves the holder's old text, while the listeners are still rebound below.
        VisitListBean.Child mBean = datas.get(position);
        if (mBean != null) {
            if (!StringUtils.isEmpty(mBean.getVisitRouteName())) {
                holder.tvLx.setText(mBean.getVisitRouteName());
            } else {
                holder.tvLx.setText("");
            }

            // A missing count shows "0家" rather than a blank, unlike the other fields; otherwise
            // the same suffix follows the number.
            if (mBean.getVisitCustomersCount() != null) {
                holder.tvNum.setText(mBean.getVisitCustomersCount() + "家");
            } else {
                holder.tvNum.setText("0家");
            }

            if (!StringUtils.isEmpty(mBean.getVisitorName())) {
                holder.tvName.setText(mBean.getVisitorName());
            } else {
                holder.tvName.setText("");
            }


            // Only getPlanVisitDate is checked. A "T" between its date and time becomes a space,
            // and then two spaces and getPlanVisitDateStr are appended.
            if (!StringUtils.isEmpty(mBean.getPlanVisitDate())) {
                holder.tvTime.setText(mBean.getPlanVisitDate().replace("T", " ")+"  "+mBean.getPlanVisitDateStr());
            } else {
                holder.tvTime.setText("");
            }
        }
        if (position < datas.size()) {
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No size re-check here; VisitListActivity.onItemClick checks the position
                    // itself.
                    if (dao != null) {
                        dao.onItemClick(position);
                    }
                }
            });

            holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press so the tap listener does not also
                    // fire.
                    if (dao != null) {
                        dao.onLongItemClick(position);
                        return true;
                    }
                    return false;
                }
            });

        }
    }

    /**
     * The base version calls the two-argument bind, so payload updates redo every field.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * A null argument keeps the current list; either way, every row is redrawn.
     */
    public void refrush(List<VisitListBean.Child> da) {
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
        private TextView tvLx;
        private TextView tvNum;
        private TextView tvName;
        private TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.rl_item);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvLx = itemView.findViewById(R.id.tv_lx);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
