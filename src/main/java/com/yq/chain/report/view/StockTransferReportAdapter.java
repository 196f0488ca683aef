/*
 * Lists one row per warehouse in the report: the warehouse name above a nested list of product
 * transfer lines drawn by StockTransferReportItemAdapter. Each holder configures its inner
 * RecyclerView once when it is created, and each bind attaches a fresh inner adapter for that
 * position's statistics. The list is held by reference and replaced only through refrush.
 */
package com.yq.chain.report.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.StockTransferReportBean;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StockTransferReportAdapter extends RecyclerView.Adapter<StockTransferReportAdapter.ViewHolder> {
    /**
     * Same list object the activity passes in and edits; it is not copied.
     */
    private List<StockTransferReportBean.Child> datas;
    private Context context;

    public StockTransferReportAdapter(Context context, List<StockTransferReportBean.Child> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_stock_transfer_report, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private RecyclerView recyclerview;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            recyclerview = itemView.findViewById(R.id.recyclerview);
            // The inner list layout is set once per holder and reused across binds; only the inner
            // adapter changes.
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context); //创建布局管理
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setHasFixedSize(true);
            recyclerview.setNestedScrollingEnabled(false);

            //添加分割线
            recyclerview.addItemDecoration(new RecycleViewDivider(
                    context, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(context, 0), 0xffececec));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Guards against a position beyond the current list.
        if (position < datas.size()) {
            StockTransferReportBean.Child bean = datas.get(position);
            if (bean != null) {

                // An empty name writes blank text so a recycled row does not keep another
                // warehouse's name.
                if (!StringUtils.isEmpty(bean.getWarehouseName())) {
                    holder.tv_name.setText("" + bean.getWarehouseName());
                } else {
                    holder.tv_name.setText("");
                }

                // A null statistics list still gets an empty inner adapter, which clears rows left
                // over from the holder's previous warehouse.
                if (bean.getStockTransferStatistics() != null) {
                    holder.recyclerview.setAdapter(new StockTransferReportItemAdapter(context, bean.getStockTransferStatistics()));
                }else {
                    holder.recyclerview.setAdapter(new StockTransferReportItemAdapter(context, new ArrayList<>()));
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payload binds go to the superclass, which falls back to the two-argument
        // onBindViewHolder, so partial updates redraw the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * A null argument keeps the current list; in either case notifyDataSetChanged redraws all
     * rows.
     */
    public void refrush(List<StockTransferReportBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }
}
