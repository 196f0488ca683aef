/*
 * Renders customer debt rows showing rank, customer name, receivable amount and debt amount, and
 * reports taps on the customer name to the listener it was given. It reads the same list object
 * the activity fills: the activity appends rows and then calls refrush to redraw them.
 */
package com.yq.chain.report.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.CustomerJournalBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class CustomerJournalAccountQKAdapter extends RecyclerView.Adapter<CustomerJournalAccountQKAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller; refrush swaps it only for a non-null list.
     */
    private List<CustomerJournalBean.Child> datas;
    /**
     * Receives the adapter position of a tapped customer name.
     */
    private RecyclerviewOnItemClickListener dao;

    public CustomerJournalAccountQKAdapter(Context context, List<CustomerJournalBean.Child> datas,
                                       RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public CustomerJournalAccountQKAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_customer_qk, parent, false);
        return new CustomerJournalAccountQKAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A position past the list or a null row leaves the recycled holder showing whatever it
        // was last bound to.
        if (position < datas.size()) {
            CustomerJournalBean.Child model = datas.get(position);
            if (model != null) {
                // Each field falls back to empty text so a recycled row does not keep another
                // customer's value; the "" + prefix turns the value into text.
                if (!StringUtils.isEmpty(model.getRowNumber())) {
                    holder.tv_pm.setText("" + model.getRowNumber());
                } else {
                    holder.tv_pm.setText("");
                }
                if (!StringUtils.isEmpty(model.getCustomerName())) {
                    holder.tv_khmc.setText("" + model.getCustomerName());
                } else {
                    holder.tv_khmc.setText("");
                }
                if (!StringUtils.isEmpty(model.getReceivableAmount())) {
                    holder.tv_ysk.setText("" + model.getReceivableAmount());
                } else {
                    holder.tv_ysk.setText("");
                }
                if (!StringUtils.isEmpty(model.getDebtAmount())) {
                    holder.tv_qk.setText("" + model.getDebtAmount());
                } else {
                    holder.tv_qk.setText("");
                }

                // Only the name cell is clickable. The listener gets the position captured at bind
                // time, which the activity checks against its own list.
                holder.tv_khmc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(dao!=null){
                            dao.onItemClick(position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Delegating to super calls the two-argument bind, so payload updates rebind the whole
        // row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * A null argument keeps the current list but still redraws every row.
     */
    public void refrush(List<CustomerJournalBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_pm;
        private TextView tv_khmc;
        private TextView tv_ysk;
        private TextView tv_qk;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_pm = itemView.findViewById(R.id.tv_pm);
            tv_khmc = itemView.findViewById(R.id.tv_khmc);
            tv_ysk = itemView.findViewById(R.id.tv_ysk);
            tv_qk = itemView.findViewById(R.id.tv_qk);
            ll_item = itemView.findViewById(R.id.ll_item);

        }
    }
}
