/*
 * Adapter for the vehicle inventory list. It reports a fixed row count and inflates a row layout
 * of product, unit and quantity fields. On bind it sets only a click listener, which passes the
 * position to dao when dao is not null.
 */
package com.yq.chain.cxps.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

public class ZdClpdAdapter extends RecyclerView.Adapter<ZdClpdAdapter.ViewHolder> {


    private Context context;
    private RecyclerviewOnItemClickListener dao;

    public ZdClpdAdapter(Context context) {
        this.context = context;
        this.dao = dao;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_zd_clpd, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The listener captures the bind-time position and does nothing while dao is null.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dao != null) {
                    dao.onItemClick(position);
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
        // Always reports five rows, whatever the data.
        return 5;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private TextView tv_spmc, tv_dw, tv_zmkc, tv_pskc, tv_pysl, tv_pksl;

        /**
         * Caches the row's views, including six text fields that onBindViewHolder does not set.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tv_spmc = itemView.findViewById(R.id.tv_spmc);
            tv_dw = itemView.findViewById(R.id.tv_dw);
            tv_zmkc = itemView.findViewById(R.id.tv_zmkc);
            tv_pskc = itemView.findViewById(R.id.tv_pskc);
            tv_pysl = itemView.findViewById(R.id.tv_pysl);
            tv_pksl = itemView.findViewById(R.id.tv_pksl);
        }
    }


}
