/*
 * Renders one row per CustomerJournalBean.Child, showing a row number, a customer name and five
 * amount fields; each is written as text or cleared when empty. The list and click listener come
 * from the caller. CustomerJournalAccountLSActivity passes its own list, so calling refrush after
 * appending shows the new rows. Only the customer-name cell is clickable, and it reports the row
 * position to dao.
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

public class CustomerJournalAccountLSAdapter extends RecyclerView.Adapter<CustomerJournalAccountLSAdapter.ViewHolder> {
    private Context context;
    private List<CustomerJournalBean.Child> datas;
    /**
     * Receives onItemClick(position) from the name cell. It may be null, in which case taps do
     * nothing.
     */
    private RecyclerviewOnItemClickListener dao;

    public CustomerJournalAccountLSAdapter(Context mContext, List<CustomerJournalBean.Child> mDatas, RecyclerviewOnItemClickListener dao) {
        this.context = mContext;
        this.dao = dao;
        this.datas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.yq_item_customer_ls, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CustomerJournalAccountLSAdapter.ViewHolder holder, final int position) {
        // Positions past the list end, and null items, leave the row untouched.
        if (position < datas.size()) {
            CustomerJournalBean.Child item = datas.get(position);
            if (item != null) {
                // Each field is checked with StringUtils.isEmpty and cleared when empty, so a
                // recycled row does not show the previous customer's values.
                if (!StringUtils.isEmpty(item.getRowNumber())) {
                    holder.tv_pm.setText("" + item.getRowNumber());
                } else {
                    holder.tv_pm.setText("");
                }

                if (!StringUtils.isEmpty(item.getCustomerName())) {
                    holder.tv_khmc.setText("" + item.getCustomerName());
                } else {
                    holder.tv_khmc.setText("");
                }

                if (!StringUtils.isEmpty(item.getReceivableAmount())) {
                    holder.tv_ysk.setText("" + item.getReceivableAmount());
                } else {
                    holder.tv_ysk.setText("");
                }

                if (!StringUtils.isEmpty(item.getReceiptAmount())) {
                    holder.tv_ssk.setText("" + item.getReceiptAmount());
                } else {
                    holder.tv_ssk.setText("");
                }

                if (!StringUtils.isEmpty(item.getRefundableAmount())) {
                    holder.tv_ytk.setText("" + item.getRefundableAmount());
                } else {
                    holder.tv_ytk.setText("");
                }

                if (!StringUtils.isEmpty(item.getRefundAmount())) {
                    holder.tv_stk.setText("" + item.getRefundAmount());
                } else {
                    holder.tv_stk.setText("");
                }

                if (!StringUtils.isEmpty(item.getDebtAmount())) {
                    holder.tv_qk.setText("" + item.getDebtAmount());
                } else {
                    holder.tv_qk.setText("");
                }


                // A new listener is set on each bind and replaces the old one, so the captured
                // position is the one from the most recent bind.
                holder.tv_khmc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The size check is repeated because the list may have shrunk between
                        // binding and the tap, for example when a refresh clears it.
                        if (position < datas.size() && dao != null) {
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
        // A null list reports zero rows.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * Keeps the current list when given null, but still calls notifyDataSetChanged so every
     * visible row is rebound.
     */
    public void refrush(List<CustomerJournalBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();

    }

    /**
     * Finds the cell views by id once, when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_pm;
        private TextView tv_khmc;
        private TextView tv_ysk;
        private TextView tv_ssk;
        private TextView tv_ytk;
        private TextView tv_stk;
        private TextView tv_qk;
        private LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            tv_pm = view.findViewById(R.id.tv_pm);
            tv_khmc = view.findViewById(R.id.tv_khmc);
            tv_ysk = view.findViewById(R.id.tv_ysk);
            tv_ssk = view.findViewById(R.id.tv_ssk);
            tv_ytk = view.findViewById(R.id.tv_ytk);
            tv_stk = view.findViewById(R.id.tv_stk);
            tv_qk = view.findViewById(R.id.tv_qk);
            ll_item = view.findViewById(R.id.ll_item);
        }
    }
}
