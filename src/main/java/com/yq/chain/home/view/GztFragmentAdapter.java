/*
 * Supplies the workbench grid tiles. The tenant bean is read from shared preferences once, in the
 * constructor, and its tenant type selects which label and icon arrays in Constants drive both the
 * item count and each tile's text and image. Each tile's click reports its position back through
 * the listener, which GztFragment maps to a screen. A later tenant change is seen only by building
 * a new adapter; with no tenant, or a type other than 1 or 2, the grid is empty.
 */
package com.yq.chain.home.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.SharedPreUtils;

import java.util.List;

public class GztFragmentAdapter extends RecyclerView.Adapter<GztFragmentAdapter.ViewHolder> {
    private Context context;
    /**
     * Receives tile clicks; when null, taps are ignored.
     */
    private RecyclerviewOnItemClickListener dao;
    private int type;
    /**
     * Snapshot of the stored tenant taken at construction, used by both getItemCount and binding.
     */
    private UserBean bean;

    public GztFragmentAdapter(Context context, RecyclerviewOnItemClickListener dao, int type) {
        this.context = context;
        this.dao = dao;
        this.type = type;
        bean = SharedPreUtils.getInstanse().getTenant(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_home_gzt, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (bean != null && bean.getTenant() != null) {
            if (bean.getTenant().getTenantType() == 1) {
                // The index is checked against the label array only, and the icon array is read
                // with the same index, so it must be at least as long. getItemCount returns this
                // label array's length, so bound positions fall inside it.
                if (position < Constants.HOME_MENU_ARR1.length) {
                    holder.tvItem.setText(Constants.HOME_MENU_ARR1[position]);
                    holder.ivItem.setImageResource(Constants.HOME_MENU_IMGS_ARR1[position]);
                }
            } else if (bean.getTenant().getTenantType() == 2) {
                if (position < Constants.HOME_MENU_ARR2.length) {
                    holder.tvItem.setText(Constants.HOME_MENU_ARR2[position]);
                    holder.ivItem.setImageResource(Constants.HOME_MENU_IMGS_ARR2[position]);
                }
            }
        }
        // A new listener is set on every bind, replacing the previous one; it reports the position
        // this holder was bound at.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dao != null) {
                    dao.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only delegates; the base adapter ignores payloads and calls the full bind, so every
        // update rebinds text, icon and listener.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // The count follows the tenant type: HOME_MENU_ARR1's length for type 1, HOME_MENU_ARR2's
        // length for type 2, otherwise 0.
        if (bean != null && bean.getTenant() != null) {
            switch (bean.getTenant().getTenantType()) {
                case 1:
                    return Constants.HOME_MENU_ARR1.length;
                case 2:
                    return Constants.HOME_MENU_ARR2.length;
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * Holds the tile's clickable container, icon and label, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView ivItem;
        private TextView tvItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ivItem = (ImageView) itemView.findViewById(R.id.iv_item);
            tvItem = (TextView) itemView.findViewById(R.id.tv_item);
        }
    }
}
