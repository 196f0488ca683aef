/*
 * Binds stock transfer bills to rows showing status, creator, time, bill code and the two
 * warehouse names. A row tap or long press reports its position to the listener given in the
 * constructor. The rows come from a list the adapter shares with its caller, and refrush notifies
 * it that the list has changed.
 */
package com.yq.chain.cxps.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.StockTransferListBean;
import com.yq.chain.callback.Recyclerview2OnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class StockTransferListAdapter  extends RecyclerView.Adapter<StockTransferListAdapter.ViewHolder>{

    private Context context;
    private Recyclerview2OnItemClickListener dao;
    /**
     * Held by reference rather than copied, so changes the caller makes to the list appear on the
     * next bind.
     */
    private List<StockTransferListBean.Child> datas;

    public StockTransferListAdapter(Context context, List<StockTransferListBean.Child> mDatas, Recyclerview2OnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_stock_transfer_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions at or past the list size are left unbound, with no text and no listeners set.
        if(position<datas.size()){
            StockTransferListBean.Child child = datas.get(position);
            // A null entry keeps whatever text the recycled holder last showed, but still gets
            // listeners.
            if(child!=null){

                if(!StringUtils.isEmpty(child.getBillStatusName())){
                    holder.tv_status.setText(child.getBillStatusName());
                }else{
                    // Each field is blanked when empty, so a recycled row never shows another
                    // bill's value.
                    holder.tv_status.setText("");
                }

                if(!StringUtils.isEmpty(child.getCreatorName())){
                    holder.tvName.setText(child.getCreatorName());
                }else{
                    holder.tvName.setText("");
                }

                if(!StringUtils.isEmpty(child.getCreationTime())){
                    // A value of the form dateTtime is shown as date time, with a space in place
                    // of the T.
                    holder.tvTime.setText(child.getCreationTime().replace("T"," "));
                }else{
                    holder.tvTime.setText("");
                }

                if(!StringUtils.isEmpty(child.getBillCode())){
                    holder.tv_ddbh.setText(child.getBillCode());
                }else{
                    holder.tv_ddbh.setText("");
                }

                if(!StringUtils.isEmpty(child.getOutWarehouseName())){
                    holder.tv_dcck.setText(child.getOutWarehouseName());
                }else{
                    holder.tv_dcck.setText("");
                }

                if(!StringUtils.isEmpty(child.getInWarehouseName())){
                    holder.tv_drck.setText(child.getInWarehouseName());
                }else{
                    holder.tv_drck.setText("");
                }


            }

            // The position is the one captured at bind time; the click checks it again because the
            // list may have shrunk since then.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dao!=null){
                        // Taps are dropped when the captured position no longer fits the list.
                        if(position<datas.size()){
                            dao.onItemClick(position);
                        }
                    }
                }
            });
            holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(dao!=null){
                        if(position<datas.size()) {
                            dao.onLongItemClick(position);
                        }
                        // With a listener set, the long press is consumed even when the position
                        // is stale. With no listener it returns false, so normal long-click
                        // handling goes on.
                        return true;
                    }
                    return false;
                }
            });
        }

    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Delegates to the superclass, so payload updates rebind the whole row.
        super.onBindViewHolder(holder, position, payloads);

    }

    @Override
    public int getItemCount() {
        // With a null list the adapter reports zero rows.
        if(datas!=null){
            return datas.size();
        }
        return 0;
    }

    public void refrush(List<StockTransferListBean.Child> datas){
        // A null argument keeps the current list, but the adapter is notified either way.
        if(datas!=null){
            this.datas = datas;
        }
        // Redraws every row, since there is no record of which items changed.
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private TextView tv_status, tvName, tv_ddbh, tv_dcck, tv_drck, tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up each view once per holder, so binding needs no further findViewById calls.
            llItem = itemView.findViewById(R.id.ll_item);
            tv_status = itemView.findViewById(R.id.tv_status);
            tvName = itemView.findViewById(R.id.tv_name);
            tv_ddbh = itemView.findViewById(R.id.tv_ddbh);
            tv_dcck = itemView.findViewById(R.id.tv_dcck);
            tv_drck = itemView.findViewById(R.id.tv_drck);
            tvTime = itemView.findViewById(R.id.tv_xdsj);
        }
    }

}
