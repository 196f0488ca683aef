/*
 * Shows a list of TastingCustomBean entries, each with a name, a tel value and a delete icon, in
 * rows of the yq_item_tasting_custom layout. refrush replaces the list and redraws it. A tap on a
 * row's delete icon is reported to dao with the code 10 and the row position, and the adapter
 * itself removes nothing.
 */
package com.yq.chain.tasting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.TastingCustomBean;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class TastingAddCustomAdapter extends RecyclerView.Adapter<TastingAddCustomAdapter.ViewHolder> {
    private Context context;
    private Recyclerview3OnItemClickListener dao;
    private List<TastingCustomBean> datas;

    /**
     * A null argument keeps the current list; the redraw happens either way.
     */
    public void refrush(List<TastingCustomBean> mBeanResult) {
        if (mBeanResult != null) {
            this.datas = mBeanResult;
        }
        notifyDataSetChanged();
    }

    public TastingAddCustomAdapter(Context context, List<TastingCustomBean> datas, Recyclerview3OnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @NonNull
    @Override
    public TastingAddCustomAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context mContext = viewGroup.getContext();
        View mView = LayoutInflater.from(mContext).inflate(R.layout.yq_item_tasting_custom, viewGroup, false);
        return new TastingAddCustomAdapter.ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull TastingAddCustomAdapter.ViewHolder holder, final int position) {
        TastingCustomBean data = datas.get(position);
        if (data != null) {
            // Empty values are written as empty strings so a recycled holder does not keep an
            // earlier row's text.
            if (!StringUtils.isEmpty(data.getName())) {
                holder.tvName.setText(data.getName());
            } else {
                holder.tvName.setText("");
            }
            if (!StringUtils.isEmpty(data.getTel())) {
                holder.tvTel.setText(data.getTel());
            } else {
                holder.tvTel.setText("");
            }
            // Only the delete icon is clickable; position is fixed at bind time, and the size
            // check keeps a position past the end of a list replaced by refrush from reaching dao.
            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null && position < datas.size()) {
                        dao.onItemClick(10, position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TastingAddCustomAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor accepts, is shown as zero rows.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvTel;
        private ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTel = itemView.findViewById(R.id.tv_tel);
            ivDel = itemView.findViewById(R.id.iv_del);
        }
    }
}
