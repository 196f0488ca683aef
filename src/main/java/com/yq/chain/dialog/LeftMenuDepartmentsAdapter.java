package com.yq.chain.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

/**
 * Grid of departments in the filter drawer. The select flag lives on each bean and the caller
 * changes it; this adapter shows it and reports taps by position.
 */
public class LeftMenuDepartmentsAdapter extends RecyclerView.Adapter<LeftMenuDepartmentsAdapter.ViewHolder> {

    private Context context;
    private List<BaseSelectBean> datas;
    private RecyclerviewOnItemClickListener dao;

    public LeftMenuDepartmentsAdapter(Context context, List<BaseSelectBean> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.datas = datas;
        this.dao = dao;
    }

    /**
     * A null list keeps the current data but still redraws.
     */
    public void refrush(List<BaseSelectBean> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * The first selected department, or null when none is selected.
     */
    public BaseSelectBean getSelectBaseSelectBean() {
        if (datas != null) {
            for (BaseSelectBean bean : datas) {
                if (bean.isSelect()) {
                    return bean;
                }
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_product_unit_select_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (position < datas.size()) {
            BaseSelectBean bean = datas.get(position);
            holder.tvItem.setText(bean.getName());
            holder.llItem.setBackgroundResource(bean.isSelect() ? R.drawable.yq_select_round_bg : R.drawable.yq_select_round_bg_def);
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null && position < datas.size()) {
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvItem;

        public ViewHolder(@NonNull View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            tvItem = (TextView) view.findViewById(R.id.tv_item);
        }
    }
}
