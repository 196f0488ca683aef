/*
 * Adapter for the right-hand list of the channel picker: it shows the children of the chosen
 * top-level entry, with a tick and darker text on any child whose select flag is set. The flag
 * lives on each ChannalBean.Child itself, so the adapter only reflects state that the activity
 * changes. A row click passes its position to the listener, and the activity then toggles the
 * flags and calls refrush.
 */
package com.yq.chain.customer.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.ChannalBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

public class TempZDSelect2Adapter extends RecyclerView.Adapter<TempZDSelect2Adapter.ViewHolder> {

    private List<ChannalBean.Child> datas;

    private Context context;
    private RecyclerviewOnItemClickListener dao;

    public TempZDSelect2Adapter(Context context,List<ChannalBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list but still triggers a full redraw.
     */
    public void refrush(List<ChannalBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }

        notifyDataSetChanged();
    }


    @Override
    public TempZDSelect2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_temp_zd_select2,
                parent, false);
        return new TempZDSelect2Adapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TempZDSelect2Adapter.ViewHolder holder, final int position) {


        ChannalBean.Child bean = datas.get(position);

        // INVISIBLE rather than GONE keeps the tick's space in the layout, so labels stay aligned
        // whether or not they are selected; both branches set the tick and the colour because
        // holders are recycled.
        if (bean.isSelect()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(ContextCompat.getColor(context,R.color.font_3_color));
        } else {
            holder.ivSelect.setVisibility(View.INVISIBLE);
            holder.tvName.setTextColor(ContextCompat.getColor(context,R.color.font_6_color));
        }

        holder.tvName.setText(bean.getLabel());


        // The whole row is clickable here, while the parent adapter listens only on the label.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a click on a position bound before the list was replaced by a
                // shorter one.
                if (position < datas.size()) {
                    if (dao != null) {
                        dao.onItemClick(position);
                    }
                }

            }
        });
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, since its size is read without a check.
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout llItem;
        private TextView tvName;
        private ImageView ivSelect;
        public ViewHolder(View v) {
            super(v);
            llItem=v.findViewById(R.id.rl_item);
            tvName =  v.findViewById(R.id.tv_name);
            ivSelect= v.findViewById(R.id.iv_select);
        }
    }
}
