/*
 * Binds dealer customers to list rows: name, code, address, a photo or default image, a visiting
 * badge, and a distance label shown only in nearby mode. The list it reads is the one the fragment
 * fills, and each row tap is passed back to the listener by position.
 */
package com.yq.chain.customer.view;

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

public class TempJXSFragmentAdapter extends RecyclerView.Adapter<TempJXSFragmentAdapter.ViewHolder> {
    private Context context;
    /**
     * Usually the fragment's own list instance; refrush replaces the reference only when it is
     * given a non-null list.
     */
    private List<CustomerChild> datas;
    /**
     * Receives row taps; it may be null, which the click handler checks.
     */
    private RecyclerviewOnItemClickListener dao;

    public TempJXSFragmentAdapter(Context context, RecyclerviewOnItemClickListener dao, List<CustomerChild> datas) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * Looks up the row's child views once per holder so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llItem;
        private TextView tvName, tvJl, tvAddress, tvCode;
        private ImageView ivImg, ivVisiting;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.rl_item);
            tvName = itemView.findViewById(R.id.tv_name);
            tvJl = itemView.findViewById(R.id.tv_jl);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvCode = itemView.findViewById(R.id.tv_code);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivVisiting = itemView.findViewById(R.id.iv_visiting);

        }

    }

    /**
     * Starts as true, so distances are shown until the fragment switches nearby mode off.
     */
    private boolean isOnlyNearBy = true;

    public void setOnlyNearBy(boolean onlyNearBy) {
        isOnlyNearBy = onlyNearBy;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_temp_jxs, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CustomerChild data = datas.get(position);
        if (data != null) {
            // In nearby mode a distance below 1000, such as 850, is shown in metres with an m
            // suffix; 2345 is divided by 1000 to 2.345 and formatted by Utils.formatDouble2 before
            // the km suffix.
            if (isOnlyNearBy) {//附近的（按距离显示）
                holder.tvJl.setVisibility(View.VISIBLE);
                if (data.getDistance() < 1000) {
                    holder.tvJl.setText(data.getDistance() + "m");
                } else {
                    holder.tvJl.setText(Utils.formatDouble2(data.getDistance() / 1000d) + "km");
                }
            } else {
                holder.tvJl.setVisibility(View.GONE);
            }
            // Every text field is set explicitly, with "" when the value is empty, because a
            // recycled holder would otherwise keep the previous row's text.
            if (!StringUtils.isEmpty(data.getName())) {
                holder.tvName.setText(data.getName());
            } else {
                holder.tvName.setText("");
            }
            if (!StringUtils.isEmpty(data.getCustomerCode())) {
                holder.tvCode.setText("" + data.getCustomerCode());
            } else {
                holder.tvCode.setText("");
            }
            if (!StringUtils.isEmpty(data.getAddress())) {
                holder.tvAddress.setText(data.getAddress());
            } else {
                holder.tvAddress.setText("");
            }
            // The same default drawable serves as the loading placeholder and as the image when
            // there is no path.
            if (!StringUtils.isEmpty(data.getImagePath())) {
                Utils.loadImg(context, data.getImagePath(), R.drawable.yq_zd_mtz_def, holder.ivImg);
            } else {
                holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            }
            if (data.isVisitStatus()) {
                holder.ivVisiting.setVisibility(View.VISIBLE);
            } else {
                holder.ivVisiting.setVisibility(View.GONE);
            }
        }
        // The listener is set again on each bind and checks the bound position against the current
        // size before forwarding it.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (position < datas.size() && dao != null) {
                    dao.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The payload form delegates to the superclass, which runs the full bind above.
        super.onBindViewHolder(holder, position, payloads);
    }

    //数据刷新
    public void refrush(List<CustomerChild> datas) {
        // A null argument keeps the current list but still notifies, so the rows are redrawn.
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }
}
