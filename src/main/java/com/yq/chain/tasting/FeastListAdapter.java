/*
 * Shows feast records in a RecyclerView. The constructor reads the stored user's tenant once, and
 * onBindViewHolder uses its type to show or hide each row's dealer block. Each Child fills the
 * row's text views, with an empty string as the fallback for every field. Taps are reported by
 * position through the RecyclerviewOnItemClickListener. refrush swaps the backing list and redraws
 * every row.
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
import com.yq.chain.bean.FeastListBean;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class FeastListAdapter extends RecyclerView.Adapter<FeastListAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, and must be non-null because getItemCount calls size() on it
     * directly.
     */
    private List<FeastListBean.Child> datas;
    private RecyclerviewOnItemClickListener dao;
    /**
     * Stays null when no user or tenant is stored; binding then treats the row as a non-type-2
     * tenant and shows the dealer block.
     */
    private Tenant tenant;


    public FeastListAdapter(Context context, List<FeastListBean.Child> datas,RecyclerviewOnItemClickListener dao) {
        this.context = context;
        UserBean userBean=SharedPreUtils.getInstanse().getTenant(context);
        if (userBean!=null&&userBean.getTenant()!=null){
            tenant=userBean.getTenant();
        }
        this.dao=dao;
        this.datas=datas;
    }

    /**
     * A null argument keeps the old list, but notifyDataSetChanged still runs, so every row
     * rebinds either way.
     */
    public void refrush(List<FeastListBean.Child> datas){
        if(datas!=null) this.datas=datas;
        notifyDataSetChanged();
    }

    @Override
    public FeastListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_feast_list,parent,false);
        ViewHolder holder=new FeastListAdapter.ViewHolder(view);//创建一个ViewHolder
        return holder;
    }

    @Override
    public void onBindViewHolder(FeastListAdapter.ViewHolder holder, final int position) {
        // A null element skips all binding, so a recycled holder keeps the previous item's text
        // and click listener.
        FeastListBean.Child temp=datas.get(position);
        if (temp!=null){
            // Tenant type 2 hides the dealer block, and any other type or a missing tenant shows
            // it. Visibility is set in both branches because holders are reused.
            if (tenant!=null&&tenant.getTenantType()==2){
                holder.ll_dealer.setVisibility(View.GONE);
            }else {
                holder.ll_dealer.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(temp.getDealerName())) {
                holder.tv_dealer.setText(temp.getDealerName());
            } else {
                // Empty text is set explicitly rather than skipped, so a recycled row never shows
                // an earlier item's value.
                holder.tv_dealer.setText("");
            }
            if (!StringUtils.isEmpty(temp.getStoreName())) {
                holder.tv_store.setText(temp.getStoreName());
            } else {
                holder.tv_store.setText("");
            }
            if (!StringUtils.isEmpty(temp.getCreatorUserName())) {
                holder.tvName.setText(temp.getCreatorUserName());
            } else {
                holder.tvName.setText("");
            }
            if (!StringUtils.isEmpty(temp.getLinkMan())) {
                holder.tv_lxr.setText(temp.getLinkMan());
            } else {
                holder.tv_lxr.setText("");
            }
            if (!StringUtils.isEmpty(temp.getPhone())) {
                // The phone is wrapped in parentheses, so "123" is shown as "(123)".
                holder.tv_tel.setText("("+temp.getPhone()+")");
            } else {
                holder.tv_tel.setText("");
            }
            if (!StringUtils.isEmpty(temp.getBillStatusName())) {
                holder.tvStatus.setText(temp.getBillStatusName());
            } else {
                holder.tvStatus.setText("");
            }

            if (!StringUtils.isEmpty(temp.getCreationTime())) {
                holder.tvTime.setText(temp.getCreationTime());
            } else {
                holder.tvTime.setText("");
            }
            if (!StringUtils.isEmpty(temp.getPlace())) {
                holder.tv_dd.setText(temp.getPlace());
            } else {
                holder.tv_dd.setText("");
            }
            if (!StringUtils.isEmpty(temp.getAddress())) {
                holder.tv_dw.setText(temp.getAddress());
            } else {
                holder.tv_dw.setText("");
            }

            //ItemClick
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed when the row is bound. The size check skips the callback
                    // if the list has since shrunk, for example a row bound at 5 after refrush to
                    // a 3-item list.
                    if(dao!=null&&position<datas.size())dao.onItemClick(position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(FeastListAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // Delegates to the base class, which calls the two-argument onBindViewHolder, so a payload
        // update rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {//必须重写的方法，用于获取列表容量
        return datas.size();
    }

    /**
     * Looks up the row's views once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{//ViewHolder必须继承RecyclerView的ViewHolder

        private LinearLayout llItem;
        private TextView tvStatus, tvName,tvTime,tv_dd,tv_dw;
        private TextView tv_dealer,tv_store,tv_lxr,tv_tel;
        private LinearLayout ll_dealer;

        public ViewHolder(View view){
            super(view);

            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            ll_dealer = (LinearLayout) view.findViewById(R.id.ll_dealer);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tv_dd = (TextView) view.findViewById(R.id.tv_dd);
            tv_dw = (TextView) view.findViewById(R.id.tv_dw);

            tv_dealer = (TextView) view.findViewById(R.id.tv_dealer);
            tv_store = (TextView) view.findViewById(R.id.tv_store);
            tv_lxr = (TextView) view.findViewById(R.id.tv_lxr);
            tv_tel = (TextView) view.findViewById(R.id.tv_tel);
        }
    }
}
