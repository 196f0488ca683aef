/*
 * Binds a list of route customers into rows that show a numbered customer name and an address, and
 * reports row clicks by position to the listener given in the constructor. The adapter keeps a
 * reference to the caller's list rather than a copy, so the caller can change that list in place
 * and then call refrush to redraw every row.
 */
package com.yq.chain.visit.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.VisitRouteBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class VisitLuXianDetail1Adapter extends RecyclerView.Adapter<VisitLuXianDetail1Adapter.ViewHolder> {

    private Context context;

    private List<VisitRouteBean.Child> datas;

    /**
     * Receives the clicked row position; when it is null, clicks are ignored.
     */
    private RecyclerviewOnItemClickListener dao;

    public VisitLuXianDetail1Adapter(Context context, List<VisitRouteBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.datas = datas;
        this.dao = dao;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llLayout;
        private TextView tvName;
        private TextView tvAddress,tvDay;

        public ViewHolder(View view) {
            super(view);
            llLayout = (LinearLayout) view.findViewById(R.id.ll_item);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvDay = (TextView) view.findViewById(R.id.tv_day);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_visit_luxian_detail1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A position beyond the list leaves the holder's views as they were, and a null element
        // does the same.
        if (position < datas.size()) {
            VisitRouteBean.Child data = datas.get(position);
            if (data != null) {
                if (!StringUtils.isEmpty(data.getCustomerName())) {
                    // The int addition runs before the string joins, so position 2 with name
                    // "Shop" shows "3. Shop".
                    holder.tvName.setText(position + 1 +". "+data.getCustomerName());
                } else {
                    // Blanking the text stops a recycled holder from showing the name of the row
                    // it displayed before.
                    holder.tvName.setText("");
                }
                if (!StringUtils.isEmpty(data.getAddress())) {
                    holder.tvAddress.setText(""+data.getAddress());
                } else {
                    holder.tvAddress.setText("");
                }
                // The listener keeps the position from bind time and checks it against the list
                // size again on click, because the list may shrink before the tap.
                holder.llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dao != null && position < datas.size()) {
                            dao.onItemClick(position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (datas != null)
            return datas.size();
        return 0;
    }

    public void refrush(List<VisitRouteBean.Child> datas) {
        // A null argument keeps the current list but still redraws all rows.
        if (datas != null)
            this.datas = datas;
        notifyDataSetChanged();
    }

}
