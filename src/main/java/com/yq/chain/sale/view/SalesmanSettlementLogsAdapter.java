/*
 * Shows a list of salesman settlement records, one row per bean, with the settle date, the
 * salesman name in blue, the settled amount and the person who settled it. The caller's list flows
 * through onBindViewHolder into the four text views that each ViewHolder looks up once. A row
 * click sends its position to the listener given at construction. refrush swaps in a new list and
 * redraws every row.
 */
package com.yq.chain.sale.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.SalesmanSettlementBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.StringUtils;

import java.util.List;

/**
 * 业务员结算记录
 */
public class SalesmanSettlementLogsAdapter extends RecyclerView.Adapter<SalesmanSettlementLogsAdapter.ViewHolder> {

    // 上下文 context
    private Context context;
    // 数据列表 datas
    private List<SalesmanSettlementBean> datas;

    // 自定义接口,处理点击事件 dao
    private RecyclerviewOnItemClickListener dao;

    /**
     * Stores the references as given. A null list is allowed, because getItemCount then reports
     * zero rows and no bind happens.
     */
    public SalesmanSettlementLogsAdapter(Context context, List<SalesmanSettlementBean> datas,
                                         RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list, but notifyDataSetChanged still runs, so every
     * visible row is rebound either way.
     */
    public void refrush(List<SalesmanSettlementBean> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_salesman_settlement_logs, parent, false);
        return new ViewHolder(view);
    }

    // 绑定视图
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Guards against a position past the end of the list, such as when a bind arrives after
        // the list was replaced with a shorter one.
        if (position < datas.size()) {
            SalesmanSettlementBean bean = datas.get(position);
            if (bean != null) {
                // Each field falls back to empty text, so a recycled row never keeps the value of
                // the record it showed before. The date is passed through DateUtils.getDate,
                // unlike the raw time shown on the detail screen.
                if (!StringUtils.isEmpty(bean.getSettledTime())) {
                    holder.tv_jzrq.setText(DateUtils.getDate(bean.getSettledTime()));
                } else {
                    holder.tv_jzrq.setText("");
                }

                if (!StringUtils.isEmpty(bean.getAmount())) {
                    holder.tv_sjje.setText(bean.getAmount());
                } else {
                    holder.tv_sjje.setText("");
                }

                // The colour is applied on every bind, so a recycled row always ends up blue
                // whatever its earlier state.
                holder.tv_ywy.setTextColor(ContextCompat.getColor(context, R.color.bule_color));
                if (!StringUtils.isEmpty(bean.getBusinessUserName())) {
                    holder.tv_ywy.setText(bean.getBusinessUserName());
                } else {
                    holder.tv_ywy.setText("");
                }

                if (!StringUtils.isEmpty(bean.getUserName())) {
                    holder.tv_jzr.setText(bean.getUserName());
                } else {
                    holder.tv_jzr.setText("");
                }
            }

            if (position < datas.size()) {
                // 如果设置了回调，则设置点击事件
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured at bind time, not the holder's current
                        // position. The size check runs again at click time, so a list shortened
                        // by refrush never gets an out-of-range index.
                        if (dao != null && position < datas.size()) {
                            dao.onItemClick(position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Delegates to the base class, which calls the two-argument onBindViewHolder, so payload-only
     * updates still rebind the whole row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, which keeps RecyclerView from asking for any rows.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * Holds the views of one row, looked up once when the row is created, so binding does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;

        // 结算日期
        private TextView tv_jzrq;
        // 业务员
        private TextView tv_ywy;
        // 实结金额
        private TextView tv_sjje;
        // 结账人
        private TextView tv_jzr;



        public ViewHolder(View itemView) {
            super(itemView);

            //item_ll
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);

            // These ids must exist in yq_item_salesman_settlement_logs. Otherwise findViewById
            // returns null and the first setText in onBindViewHolder throws.
            tv_jzrq=(TextView)itemView. findViewById(R.id.tv_jzrq);
            tv_ywy=(TextView)itemView. findViewById(R.id.tv_ywy);
            tv_sjje=(TextView)itemView. findViewById(R.id.tv_sjje);
            tv_jzr=(TextView)itemView. findViewById(R.id.tv_jzr);


        }
    }
}
