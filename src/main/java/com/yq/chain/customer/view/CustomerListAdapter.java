/*
 * Draws each customer as a row with distance, name, code, address, photo, visiting mark and a
 * selection icon, and reports row clicks to a listener by position. It draws straight from the
 * list it was given, which the activity shares and changes in place. refrush only swaps in a
 * non-null list and redraws all rows. setOnlyNearBy decides whether the distance line is shown.
 */
package com.yq.chain.customer.view;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHolder> {
    private Context context;
    private RecyclerviewOnItemClickListener dao;
    private List<CustomerChild> datas;
    /**
     * Starts true, so distances show until setOnlyNearBy(false) is called.
     */
    private boolean isOnlyNearBy = true;

    public void setOnlyNearBy(boolean onlyNearBy) {
        isOnlyNearBy = onlyNearBy;
    }

    public CustomerListAdapter(Context mContext, RecyclerviewOnItemClickListener dao, List<CustomerChild> datas) {
        this.context = mContext;
        this.dao = dao;
        this.datas = datas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llItem;
        private TextView tvCode, tvName, tvJl, tvAddress;
        private ImageView ivImg, ivSelect, ivVisiting;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.rl_item);
            tvName = view.findViewById(R.id.tv_name);
            tvJl = view.findViewById(R.id.tv_jl);
            tvAddress = view.findViewById(R.id.tv_address);
            tvCode = view.findViewById(R.id.tv_code);
            ivSelect = view.findViewById(R.id.iv_select);
            ivImg = view.findViewById(R.id.iv_img);
            ivVisiting = view.findViewById(R.id.iv_visiting);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_customer_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        CustomerChild customerChild = datas.get(i);
        if (customerChild != null) {
            if (isOnlyNearBy) {
                viewHolder.tvJl.setVisibility(View.VISIBLE);
                // Under 1000 the raw value gets "m"; otherwise it is divided by 1000.0 before
                // "km", so 2500 gives 2.5 passed to formatDouble2 rather than a rounded whole
                // number.
                if (customerChild.getDistance() < 1000) {
                    viewHolder.tvJl.setText(customerChild.getDistance() + "m");
                } else {
                    viewHolder.tvJl.setText(Utils.formatDouble2(customerChild.getDistance() / 1000.0) + "km");
                }
            } else {
                // INVISIBLE keeps the row's layout space, unlike the GONE used for the visiting
                // mark.
                viewHolder.tvJl.setVisibility(View.INVISIBLE);
            }
            if (!StringUtils.isEmpty(customerChild.getName())) {
                viewHolder.tvName.setText(customerChild.getName());
            } else {
                // Every text and image field is set in both branches, so a recycled row never
                // keeps the previous customer's values.
                viewHolder.tvName.setText("");
            }
            if (!StringUtils.isEmpty(customerChild.getCustomerCode())) {
                viewHolder.tvCode.setText("" + customerChild.getCustomerCode());
            } else {
                viewHolder.tvCode.setText("");
            }
            if (!StringUtils.isEmpty(customerChild.getAddress())) {
                viewHolder.tvAddress.setText(customerChild.getAddress());
            } else {
                viewHolder.tvAddress.setText("");
            }
            if (customerChild.isSelect()) {
                viewHolder.ivSelect.setImageResource(R.drawable.yq_md_fy_select_pre);
            } else {
                viewHolder.ivSelect.setImageResource(R.drawable.yq_md_fy_select_def);
            }
            if (!StringUtils.isEmpty(customerChild.getImagePath())) {
                Utils.loadImg(context, customerChild.getImagePath(), R.drawable.yq_zd_mtz_def, viewHolder.ivImg);
            } else {
                viewHolder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            }
            if (customerChild.isVisitStatus()) {
                viewHolder.ivVisiting.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivVisiting.setVisibility(View.GONE);
            }
        }
        if (i < datas.size()) {
            // The listener captures the position bound here; refrush calls notifyDataSetChanged,
            // which rebinds the rows and renews these positions.
            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null) {
                        dao.onItemClick(i);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The default handling ignores payloads and performs a full bind through the two-argument
        // method.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void refrush(List<CustomerChild> datas) {
        // A null argument keeps the current list, but the redraw still happens.
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }
}
