/*
 * Binds stock in/out bill summaries to list rows, showing the customer name, bill status, bill
 * code, creation time and type of each. The rows come from the list given to the constructor or to
 * refrush. A tap on a row reports that row's position to the RecyclerviewOnItemClickListener given
 * at construction.
 */
package com.yq.chain.stockinout.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.StockInOutListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class StockInoutListAdapter extends RecyclerView.Adapter<StockInoutListAdapter.ViewHolder> {

    private Context context;
    private List<StockInOutListBean.Child> datas;
    /**
     * An optional click receiver; when it is null, rows ignore taps.
     */
    private RecyclerviewOnItemClickListener dao;

    public StockInoutListAdapter(Context context, List<StockInOutListBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list. Every row is rebound either way.
     */
    public void refrush(List<StockInOutListBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_stock_inout_list, viewGroup,
                false);
        StockInoutListAdapter.ViewHolder vh = new StockInoutListAdapter.ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Positions come from getItemCount, so datas must not change size without a notify first.
        StockInOutListBean.Child bean = datas.get(position);
        if (bean != null) {
            // Each field is set from its value when non-empty; an empty value clears a recycled
            // row's old text.
            if(!StringUtils.isEmpty(bean.getCustomerName())){
                viewHolder.tvName.setText(bean.getCustomerName());
            } else {
                viewHolder.tvName.setText("");
            }
            if(!StringUtils.isEmpty(bean.getBillStatusName())){
                viewHolder.tvStatus.setText(bean.getBillStatusName());
            } else {
                viewHolder.tvStatus.setText("");
            }
            if(!StringUtils.isEmpty(bean.getStockInOutCode())){
                viewHolder.tvDdbh.setText(bean.getStockInOutCode());
            } else {
                viewHolder.tvDdbh.setText("");
            }
            if(!StringUtils.isEmpty(bean.getCreationTime())){
                // A time with a "T" between date and time, as in ISO 8601, is shown with a space
                // instead.
                viewHolder.tvXdsj.setText(bean.getCreationTime().replace("T"," "));
            } else {
                viewHolder.tvXdsj.setText("");
            }
            if(!StringUtils.isEmpty(bean.getStockInOutTypeName())){
                viewHolder.tvFylx.setText(bean.getStockInOutTypeName());
            } else {
                viewHolder.tvFylx.setText("");
            }
        }
        // The listener is replaced on every bind and captures this bind's position. Since each
        // refrush rebinds every row, the captured position stays equal to the list index.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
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
        // Payloads are ignored, and the super call runs the full two-argument bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view draws no rows.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the row's views, found once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvStatus;
        private TextView tvName;
        private TextView tvDdbh;
        private TextView tvFylx;
        private TextView tvSfje;
        private TextView tvXdsj;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDdbh = (TextView) itemView.findViewById(R.id.tv_ddbh);
            tvFylx = (TextView) itemView.findViewById(R.id.tv_fylx);
            tvSfje = (TextView) itemView.findViewById(R.id.tv_sfje);
            tvXdsj = (TextView) itemView.findViewById(R.id.tv_xdsj);
        }
    }
}
