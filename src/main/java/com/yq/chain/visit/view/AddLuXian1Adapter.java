/*
 * Adapter for the selected-customer list: each row shows the customer's distance, name, code and
 * address, plus a delete icon whose click reports the row position to the listener given in the
 * constructor. The list is shared with the caller and replaced through refrush, which redraws
 * every row.
 */
package com.yq.chain.visit.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class AddLuXian1Adapter extends RecyclerView.Adapter<AddLuXian1Adapter.ViewHolder> {

    private Context context;

    /**
     * The same list object the caller passes in, not a copy.
     */
    private List<CustomerChild> datas;

    /**
     * Receives delete clicks; if it is null, clicks are ignored.
     */
    private RecyclerviewOnItemClickListener dao;

    public AddLuXian1Adapter(Context context, RecyclerviewOnItemClickListener dao, List<CustomerChild> datas){
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_add_luxian1, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerChild data = datas.get(position);
        if(data!=null){
            // Below 1000 the raw distance is shown with "m"; from 1000 up it is divided by 1000
            // and formatted with formatDouble2, e.g. 2500 becomes formatDouble2(2.5) followed by
            // "km".
            if (data.getDistance() < 1000) {
                holder.tvJl.setText(data.getDistance() + "m");
            } else {
                holder.tvJl.setText(Utils.formatDouble2((double) data.getDistance() / 1000) + "km");
            }

            // Empty or null fields are set to an empty string so a recycled row never keeps the
            // previous customer's text.
            if (!StringUtils.isEmpty(data.getName())) {
                holder.tvName.setText(data.getName());
            } else {
                holder.tvName.setText("");
            }
            if (!StringUtils.isEmpty(data.getCustomerCode())) {
                holder.tvCode.setText( data.getCustomerCode() + "");
            } else {
                holder.tvCode.setText("");
            }
            if (!StringUtils.isEmpty(data.getAddress())) {
                holder.tvAddress.setText(data.getAddress());
            } else {
                holder.tvAddress.setText("");
            }

            // The position is captured at bind time; it stays current because refrush calls
            // notifyDataSetChanged, which rebinds every row after a removal.
            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dao != null) {
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas != null ? datas.size() : 0;
    }

    /**
     * A null argument keeps the current list, but the rows are still redrawn.
     */
    public void refrush(List<CustomerChild> data){
        if(data!=null){
            this.datas = data;
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout llItem;
        private TextView tvName;
        private TextView tvJl;
        private TextView tvAddress;
        private TextView tvCode;
        private ImageView ivDel;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            llItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJl = (TextView) itemView.findViewById(R.id.tv_jl);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvCode = (TextView) itemView.findViewById(R.id.tv_code);
            ivDel = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }
}
