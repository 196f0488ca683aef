/*
 * RecyclerView adapter that shows a list of TastingListBean.Child entries, one row per entry, each
 * with dealer, store, creator, status, time, place and address texts. The constructor reads the
 * UserBean from SharedPreUtils once and keeps its tenant. Binding uses that tenant to hide the
 * dealer section when the tenant type is 2. refrush swaps in a new list and redraws every row, and
 * a row click reports its bound position to the listener passed in.
 */
package com.yq.chain.tasting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.TastingListBean;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class TastingListAdapter extends RecyclerView.Adapter<TastingListAdapter.ViewHolder> {
    private List<TastingListBean.Child> datas;
    private Context context;
    private RecyclerviewOnItemClickListener dao;
    /**
     * Stays null when no UserBean or no tenant is stored, and binding then shows the dealer
     * section.
     */
    private Tenant tenant;

    public TastingListAdapter(Context context,List<TastingListBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;

        // Read only at construction, so a tenant stored later is not seen by this adapter.
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(context);
        if (userBean!=null){
            if (userBean.getTenant()!=null){
                tenant = userBean.getTenant();
            }
        }
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list but still redraws all rows. The new list is held by
     * reference, not copied.
     */
    public void refrush(List<TastingListBean.Child> datas) {
        if (datas != null)
            this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.yq_item_tasting_list, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // getItemCount reports 0 for a null list, so binding is only reached with a non-null list.
        // A null element skips binding, so the recycled holder keeps its previous texts and click
        // listener.
        TastingListBean.Child bean = datas.get(position);
        if (bean != null) {
            if (tenant!=null && tenant.getTenantType()==2){
                viewHolder.ll_dealer.setVisibility(View.GONE);
            }else{
                viewHolder.ll_dealer.setVisibility(View.VISIBLE);
            }

            // Each field falls back to empty text so a recycled row does not show the previous
            // item's value.
            if (!StringUtils.isEmpty(bean.getDealerName()))
                viewHolder.tv_dealer.setText(bean.getDealerName());
            else
                viewHolder.tv_dealer.setText("");

            if (!StringUtils.isEmpty(bean.getStoreName()))
                viewHolder.tv_store.setText(bean.getStoreName());
            else
                viewHolder.tv_store.setText("");

            if (!StringUtils.isEmpty(bean.getCreatorUserName()))
                viewHolder.tvName.setText(bean.getCreatorUserName());
            else
                viewHolder.tvName.setText("");

            if (!StringUtils.isEmpty(bean.getBillStatusName()))
                viewHolder.tvStatus.setText(bean.getBillStatusName());
            else
                viewHolder.tvStatus.setText("");

            if (!StringUtils.isEmpty(bean.getCreationTime()))
                viewHolder.tvTime.setText(bean.getCreationTime());
            else
                viewHolder.tvTime.setText("");

            if (!StringUtils.isEmpty(bean.getPlace()))
                viewHolder.tv_dd.setText(bean.getPlace());
            else
                viewHolder.tv_dd.setText("");

            if (!StringUtils.isEmpty(bean.getAddress()))
                viewHolder.tv_dw.setText(bean.getAddress());
            else
                viewHolder.tv_dw.setText("");


            // The position is fixed when the row is bound. The size check skips the callback if a
            // shorter list has replaced the data before this row was rebound.
            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null && position<datas.size())
                        dao.onItemClick(position);
                }
            });
        }

    }

    /**
     * Passes to the default, which calls the two-argument bind, so a payload update rebinds the
     * whole row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list, as the constructor may receive, counts as empty.
        if (datas != null)
            return datas.size();
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_dealer;
        private LinearLayout llItem;
        private TextView tv_dealer;
        private TextView tv_store;
        private TextView tvStatus;
        private TextView tvName;
        private TextView tvTime;
        private TextView tv_dd;
        private TextView tv_dw;


        /**
         * Child views are looked up once per inflated row and reused on every later bind.
         */
        public ViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.ll_item);
            ll_dealer = v.findViewById(R.id.ll_dealer);
            tvStatus = v.findViewById(R.id.tv_status);
            tvName = v.findViewById(R.id.tv_name);
            tvTime = v.findViewById(R.id.tv_time);
            tv_dd = v.findViewById(R.id.tv_dd);
            tv_dw = v.findViewById(R.id.tv_dw);


            tv_dealer = v.findViewById(R.id.tv_dealer);
            tv_store = v.findViewById(R.id.tv_store);
        }
    }

}
