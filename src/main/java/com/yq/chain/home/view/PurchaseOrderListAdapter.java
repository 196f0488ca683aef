/*
 * Shows purchase order rows in a RecyclerView. Each row gets supplier, status, order code, time
 * and amount text from a Child in onBindViewHolder. refrush swaps in a new list and redraws. A tap
 * on a row passes its position to the RecyclerviewOnItemClickListener given at construction. The
 * ViewHolder finds the row's views once, at inflation, so binding only sets text.
 */
package com.yq.chain.home.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.PurchaseOrderListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class PurchaseOrderListAdapter extends RecyclerView.Adapter<PurchaseOrderListAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list, kept by reference, so items changed through the caller's list show up after
     * the next notify.
     */
    private List<PurchaseOrderListBean.Child> datas;
    /**
     * Receives row taps; if it is null, taps do nothing.
     */
    private RecyclerviewOnItemClickListener dao;

    public PurchaseOrderListAdapter(Context context, List<PurchaseOrderListBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list but still notifies, so the rows are redrawn either
     * way.
     */
    public void refrush(List<PurchaseOrderListBean.Child> models) {
        if (models != null) {
            this.datas = models;
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_sale_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Skips binding when the position lies past the end of the list.
        if (position < datas.size()) {
            PurchaseOrderListBean.Child child = datas.get(position);

            // A null item leaves the recycled row's old text in place, though the click listener
            // below is still set.
            if (child != null) {
                if (!StringUtils.isEmpty(child.getSupplierName())) {
                    viewHolder.tvName.setText(child.getSupplierName());
                } else {
                    // Empty text is set explicitly because rows are recycled and would otherwise
                    // keep an earlier item's text.
                    viewHolder.tvName.setText("");
                }

                if (!StringUtils.isEmpty(child.getBillStatusKeyName())) {
                    viewHolder.tvStatus.setText(child.getBillStatusKeyName());
                } else {
                    viewHolder.tvStatus.setText("");
                }

                if (!StringUtils.isEmpty(child.getOrderCode())) {
                    viewHolder.tvDdbh.setText(child.getOrderCode());
                } else {
                    viewHolder.tvDdbh.setText("");
                }

                if (!StringUtils.isEmpty(child.getCreationTime())) {
                    // Every 'T' is replaced with a space, so the date and time parts of the
                    // timestamp read as separate words.
                    viewHolder.tvXdsj.setText(child.getCreationTime().replace("T", " "));
                } else {
                    viewHolder.tvXdsj.setText("");
                }

                // Built from two optional parts: amount 120 with status Settled gives
                // ￥120(Settled), a missing amount gives just (Settled), and both missing give an
                // empty string.
                String sfje = "";


                if (!StringUtils.isEmpty(child.getPaidAmount())) {
                    sfje = "￥" + child.getPaidAmount();
                }

                if (!StringUtils.isEmpty(child.getSettlemnetStatusKeyName())) {
                    sfje = sfje + "(" + child.getSettlemnetStatusKeyName() + ")";
                }

                viewHolder.tvSfje.setText(sfje);
            }


            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, so it is checked again against
                    // the current list size before it is passed on.
                    if (position < datas.size()) {
                        if (dao != null) {
                            dao.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Ignores payloads and falls back to the full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        /**列表大小*/
        if (datas != null) {
            // A null list counts as zero rows.
            return datas.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvStatus,tvName,tvDdbh,tvSfje,tvXdsj;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDdbh = (TextView) itemView.findViewById(R.id.tv_ddbh);
            tvSfje = (TextView) itemView.findViewById(R.id.tv_sfje);
            tvXdsj = (TextView) itemView.findViewById(R.id.tv_xdsj);
        }
    }
}
