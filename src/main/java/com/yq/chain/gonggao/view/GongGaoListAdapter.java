/*
 * Supplies the rows of the announcement list. Each row is inflated from one item layout and its
 * views are looked up once in ViewHolder. Binding only attaches a click handler that forwards the
 * row position to the listener given at construction.
 */
package com.yq.chain.gonggao.view;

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

public class GongGaoListAdapter extends RecyclerView.Adapter<GongGaoListAdapter.ViewHolder> {

    private Context                        context;
    /**
     * Row click listener. It may be null, and then taps do nothing.
     */
    private RecyclerviewOnItemClickListener dao;

    public GongGaoListAdapter(Context context, RecyclerviewOnItemClickListener dao) {
        super();
        this.context = context;
        this.dao = dao;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater         = LayoutInflater.from(parent.getContext());
        View           layout_item_view = inflater.inflate(R.layout.yq_item_gonggao_list, parent, false);
        ViewHolder     holder           = new ViewHolder(layout_item_view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dao != null) {
                    // position is the value captured when this row was bound; it is not read again
                    // at click time.
                    dao.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation forwards to the two-argument onBindViewHolder, so payloads get
        // no special handling.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Reports a fixed ten rows; the count does not depend on any list.
        return 10;
    }

    /**
     * Caches the row's views. Only llItem is used during binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private TextView     tvName;
        private TextView     tvJsdx;
        private TextView     tvTime;

        public ViewHolder(View view) {
            super(view);

            this.llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            this.tvName = (TextView) view.findViewById(R.id.tv_name);
            this.tvJsdx = (TextView) view.findViewById(R.id.tv_jsdx);
            this.tvTime = (TextView) view.findViewById(R.id.tv_time);

        }
    }
}
