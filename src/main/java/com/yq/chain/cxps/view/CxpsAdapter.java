/*
 * Supplies the tiles of the vehicle-sales menu. Each position shows the text from
 * Constants.CXPS_MENU_ARR and the image from Constants.CXPS_IMGS_ARR at the same index, and a tap
 * on the tile reports that index to the listener given in the constructor. The item count is the
 * length of the menu array, so the image array has to be at least as long.
 */
package com.yq.chain.cxps.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.Constants;

import java.util.List;

public class CxpsAdapter extends RecyclerView.Adapter<CxpsAdapter.ViewHolder> {

    private Context context;
    private RecyclerviewOnItemClickListener dao;

    public CxpsAdapter(Context context, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_cxps, parent, false);
        return new ViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both arrays are read with the same position, which keeps each label and its icon paired.
        holder.tvItem.setText(Constants.CXPS_MENU_ARR[position]);
        holder.ivItem.setImageResource(Constants.CXPS_IMGS_ARR[position]);
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dao != null)
                    dao.onItemClick(position);
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Handing payloads to the base class ends in a full rebind through the two-argument
        // method.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return Constants.CXPS_MENU_ARR.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView ivItem;
        private TextView tvItem;

        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            ivItem = (ImageView) view.findViewById(R.id.iv_item);
            tvItem = (TextView) view.findViewById(R.id.tv_item);
        }
    }
}
