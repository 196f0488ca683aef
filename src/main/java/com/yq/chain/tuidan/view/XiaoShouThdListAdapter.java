/*
 * Feeds a fixed ten rows of the yq_item_xsthd_list layout into a RecyclerView without any data
 * list. Binding only attaches a tap handler that reports the row position to the listener. It sets
 * no text.
 */
package com.yq.chain.tuidan.view;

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

public class XiaoShouThdListAdapter extends RecyclerView.Adapter<XiaoShouThdListAdapter.ViewHolder> {

    /**
     * Receives tapped positions; when null, taps are ignored.
     */
    private RecyclerviewOnItemClickListener dao;
    private Context context;

    public XiaoShouThdListAdapter(Context context, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
    }

    @Override
    public XiaoShouThdListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_xsthd_list, viewGroup,
                false);
        return new XiaoShouThdListAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            // position is captured at bind time; no bounds check is made, since the row count is a
            // constant.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(dao!=null ){
                        dao.onItemClick(position);
                    }
                }
            });

    }

    /**
     * Delegates to the base class, which calls the two-argument version and ignores payloads.
     */
    @Override
    public void onBindViewHolder(XiaoShouThdListAdapter.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Row count is ten no matter what the screen shows.
        return 10;
    }

    /**
     * Looks up eight views once per inflated row; binding above uses only llItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout llItem;
        private TextView tvStatus;
        private TextView tvName;
        private TextView tvTjr;
        private TextView tvThdh;
        private TextView tvThje;
        private TextView tvTjrq;
        private TextView tvThpz;


        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            tvStatus = view.findViewById(R.id.tv_status);
            tvName = view.findViewById(R.id.tv_name);
            tvTjr = view.findViewById(R.id.tv_tjr);
            tvThdh = view.findViewById(R.id.tv_thdh);
            tvThje = view.findViewById(R.id.tv_tdje);
            tvTjrq = view.findViewById(R.id.tv_tjrq);
            tvThpz = view.findViewById(R.id.tv_thpz);

        }
    }
}
