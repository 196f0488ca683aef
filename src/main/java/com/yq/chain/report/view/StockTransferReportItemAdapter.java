/*
 * Renders one warehouse's product transfer lines, each row showing the product name with its out,
 * in and net quantity display strings. StockTransferReportAdapter creates a new instance for each
 * bound warehouse row and passes in that warehouse's statistics list. Each text field falls back
 * to blank when its value is empty.
 */
package com.yq.chain.report.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.StockTransferReportBean;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class StockTransferReportItemAdapter extends RecyclerView.Adapter<StockTransferReportItemAdapter.ViewHolder> {
    /**
     * Statistics lines for a single warehouse, held by reference; the outer adapter passes an
     * empty list rather than null.
     */
    private List<StockTransferReportBean.ChildItem> datas;
    private Context context;

    public StockTransferReportItemAdapter(Context context, List<StockTransferReportBean.ChildItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_stock_transfer_report_item, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_dcsl;
        private TextView tv_drsl;
        private TextView tv_jcsl;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_dcsl = itemView.findViewById(R.id.tv_dcsl);
            tv_drsl = itemView.findViewById(R.id.tv_drsl);
            // Views are looked up once per holder and reused on each bind.
            tv_jcsl = itemView.findViewById(R.id.tv_jcsl);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Skips positions past the end of the list.
        if (position < datas.size()) {
            StockTransferReportBean.ChildItem bean = datas.get(position);
            if (bean != null) {

                if (!StringUtils.isEmpty(bean.getProductName())) {
                    holder.tv_name.setText("" + bean.getProductName());
                } else {
                    holder.tv_name.setText("");
                }

                // Out, in and net quantities are shown as the server's preformatted display
                // strings, with no arithmetic here; each empty value becomes blank text so
                // recycled rows do not keep stale numbers.
                if (!StringUtils.isEmpty(bean.getOutQtyDisplay())) {
                    holder.tv_dcsl.setText("" + bean.getOutQtyDisplay());
                } else {
                    holder.tv_dcsl.setText("");
                }

                if (!StringUtils.isEmpty(bean.getInQtyDisplay())) {
                    holder.tv_drsl.setText("" + bean.getInQtyDisplay());
                } else {
                    holder.tv_drsl.setText("");
                }

                if (!StringUtils.isEmpty(bean.getNetQtyDisplay())) {
                    holder.tv_jcsl.setText("" + bean.getNetQtyDisplay());
                } else {
                    holder.tv_jcsl.setText("");
                }


            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payload updates fall back to a full rebind through the superclass.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Zero when no list is held.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * A null argument keeps the current list; the outer adapter builds new instances rather than
     * calling this.
     */
    public void refrush(List<StockTransferReportBean.ChildItem> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }
}
