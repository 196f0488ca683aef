/*
 * Displays one customer's outstanding debt records as RecyclerView rows and hands taps on each
 * row's action button to a listener given by the caller. The list comes in through the constructor
 * and can be replaced with refrush, which redraws every row. onBindViewHolder reads one Child
 * record and fills three labelled text fields, then sets the button up as either a refund button
 * or a collection button. The click callback receives only the row position, so the caller must
 * look the record up in the same list it gave the adapter.
 */
package com.yq.chain.sale.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.ReceivableStatisticsDetailBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

/**
 * 客户欠款详情adapter
 */
public class ReceivableStatisticsDetailAdapter extends RecyclerView.Adapter<ReceivableStatisticsDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * Receives the adapter position of the row whose button was tapped, not the record itself.
     */
    private RecyclerviewOnItemClickListener dao;            //收款/退款按钮点击的监听
    private List<ReceivableStatisticsDetailBean.Child> datas;

    public ReceivableStatisticsDetailAdapter(Context context, List<ReceivableStatisticsDetailBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list, but notifyDataSetChanged still runs, so every
     * visible row is bound again either way.
     */
    public void refrush(List<ReceivableStatisticsDetailBean.Child> data) {
        if (data != null) {
            this.datas = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public ReceivableStatisticsDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_receivable_statistics_detail, parent, false);
        return new ReceivableStatisticsDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReceivableStatisticsDetailAdapter.ViewHolder holder, final int position) {
        // Skips binding when the position is past the end of the list, leaving the recycled row's
        // old contents in place.
        if (position < datas.size()) {
            ReceivableStatisticsDetailBean.Child model = datas.get(position);

            if (model != null) {
                // The empty case still writes the bare label so a recycled row never shows the
                // previous record's handler name; the date and amount fields below follow the same
                // rule.
                if (!StringUtils.isEmpty(model.getHandleUserName())) {
                    holder.tv_person.setText("经手人：" + model.getHandleUserName());
                } else {
                    holder.tv_person.setText("经手人：");
                }
                if (!StringUtils.isEmpty(model.getReceivableDate())) {
                    holder.tv_date.setText("欠款日期：" + model.getReceivableDate());
                } else {
                    holder.tv_date.setText("欠款日期：");
                }

                if (!StringUtils.isEmpty(model.getDebtAmount())) {
                    holder.tv_money.setText("欠款金额：" + model.getDebtAmount() + "元");
                } else {
                    holder.tv_money.setText("欠款金额：");
                }

                // A red-ink bill gets the refund label and the plain button background; every
                // other bill gets the collection label and the blue background.
                if (model.isRedBill()) {
                    holder.btn_sk.setText("退款");
                    holder.btn_sk.setBackgroundResource(R.drawable.yq_zd_qd_btn);
                } else {
                    holder.btn_sk.setText("收款");
                    holder.btn_sk.setBackgroundResource(R.drawable.yq_zd_qd_blue_btn);
                }

                // The listener is replaced on each bind and captures this bind's position; the
                // size is checked again at click time because refrush may have swapped in a
                // shorter list since then.
                holder.btn_sk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dao != null && position < datas.size()) {
                            dao.onItemClick(position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Delegates to the superclass, which ignores payloads and calls the two-argument bind, so
     * partial updates redraw the whole row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_date, tv_money, tv_person;
        private Button btn_sk;

        public ViewHolder(View view) {
            super(view);
            btn_sk = (Button) view.findViewById(R.id.btn_sk);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_person = (TextView) view.findViewById(R.id.tv_person);
        }
    }

}
