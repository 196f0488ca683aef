/*
 * Renders CustomerChild rows for the customer list: name, code, address, image, a visiting marker
 * and, in nearby mode, the distance. It reads from the list passed to its constructor, which is
 * the caller's own list, so refrush with that same list only triggers a redraw. A row tap is
 * forwarded to the listener as the row's position.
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

public class TempZDFragmentAdapter extends RecyclerView.Adapter<TempZDFragmentAdapter.ViewHolder> {
    private Context context;
    private RecyclerviewOnItemClickListener dao;
    private List<CustomerChild> datas;
    /**
     * Defaults to true, so the distance label is shown until setOnlyNearBy(false) is called.
     */
    private boolean isOnlyNearBy = true;

    public TempZDFragmentAdapter(Context context, RecyclerviewOnItemClickListener dao, List<CustomerChild> datas) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    public void setOnlyNearBy(boolean onlyNearBy) {
        isOnlyNearBy = onlyNearBy;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_temp_zd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions past the end of the list bind nothing.
        if (position < datas.size()) {
            CustomerChild goodsChild = datas.get(position);
            if (goodsChild != null) {
                if (isOnlyNearBy) {
                    holder.tvJl.setVisibility(View.VISIBLE);
                    // Values under 1000 are shown as they are with "m", for example 850 gives
                    // "850m". Larger values are divided by 1000.0 and formatted by formatDouble2
                    // with "km", so 2345 passes 2.345.
                    if (goodsChild.getDistance() < 1000) {
                        holder.tvJl.setText(goodsChild.getDistance() + "m");
                    } else {
                        holder.tvJl.setText(Utils.formatDouble2(goodsChild.getDistance() / 1000.0) + "km");
                    }

                } else {
                    // GONE rather than INVISIBLE, so the label takes no space when distances are
                    // off.
                    holder.tvJl.setVisibility(View.GONE);
                }
                // An empty value clears the text, so a recycled holder does not keep the
                // previous row's text.
                if (!StringUtils.isEmpty(goodsChild.getName()))
                    holder.tvName.setText(goodsChild.getName());
                else
                    holder.tvName.setText("");
                // As with the name, an empty code clears the text so that a recycled holder does
                // not show stale data.
                if (!StringUtils.isEmpty(goodsChild.getCustomerCode()))
                    holder.tvCode.setText(goodsChild.getCustomerCode() + "");
                else
                    holder.tvCode.setText("");
                if (!StringUtils.isEmpty(goodsChild.getAddress()))
                    holder.tvAddress.setText(goodsChild.getAddress());
                else
                    holder.tvAddress.setText("");
                // The default drawable is used both as the load placeholder and when there is no
                // path, so a recycled holder never keeps the previous row's image.
                if (!StringUtils.isEmpty(goodsChild.getImagePath()))
                    Utils.loadImg(context, goodsChild.getImagePath(), R.drawable.yq_zd_mtz_def, holder.ivImg);
                else
                    holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);

                // Visibility is set in both branches because holders are recycled between rows
                // with different visit states.
                if (goodsChild.isVisitStatus()) {
                    holder.ivVisiting.setVisibility(View.VISIBLE);
                } else {
                    holder.ivVisiting.setVisibility(View.GONE);
                }
            }

            // A new listener is set on every bind, so it always carries the position from the
            // latest bind of this holder.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound position is checked again at click time because the list may have
                    // shrunk since binding.
                    if (position < datas.size()) {
                        if (dao != null)
                            dao.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Delegates to the superclass, which calls the two-argument version, so payload updates
        // become full rebinds.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    public void refrush(List<CustomerChild> list) {
        // A null argument keeps the current list, but notifyDataSetChanged still runs and redraws
        // every row.
        if (list != null) {
            this.datas = list;
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llItem;
        private TextView tvName;
        private TextView tvJl;
        private TextView tvCode;
        private TextView tvAddress;
        private ImageView ivImg;
        private ImageView ivVisiting;

        public ViewHolder(View itemView) {
            super(itemView);

            // The casts assume the view types in yq_item_temp_zd; any mismatch throws
            // ClassCastException when the holder is created.
            llItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJl = (TextView) itemView.findViewById(R.id.tv_jl);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvCode = (TextView) itemView.findViewById(R.id.tv_code);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivVisiting = (ImageView) itemView.findViewById(R.id.iv_visiting);
        }
    }
}
