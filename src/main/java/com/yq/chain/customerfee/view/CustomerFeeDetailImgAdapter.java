/*
 * Shows thumbnails of the files attached to one fee record, and opens a full-screen pager when one
 * is tapped. Each row loads the small image path, or shows a default drawable when that path is
 * empty. A tap builds the list of full file paths from the current data and starts
 * ImagePagerActivity at the tapped index. refrush swaps in a new list and redraws every row.
 */
package com.yq.chain.customerfee.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yq.chain.R;
import com.yq.chain.bean.CustomerFeeDetailBean;
import com.yq.chain.dialog.ZoomImgDialogManager;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;
import com.yq.chain.visit.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerFeeDetailImgAdapter extends RecyclerView.Adapter<CustomerFeeDetailImgAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so it is the caller's list; only refrush with a non-null list replaces
     * it.
     */
    private List<CustomerFeeDetailBean.ResFiles> datas;

    public CustomerFeeDetailImgAdapter(Context context, List<CustomerFeeDetailBean.ResFiles> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * A null argument keeps the old list but still calls notifyDataSetChanged, so every row is
     * redrawn either way.
     */
    public void refrush(List<CustomerFeeDetailBean.ResFiles> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_customer_fee_detail_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CustomerFeeDetailBean.ResFiles resFiles = datas.get(position);
        if (datas != null && datas.size() > 0) {
            // An empty small path sets the default drawable directly. Otherwise Utils.loadImg
            // loads the path, with the same drawable as its placeholder.
            if (StringUtils.isEmpty(resFiles.getSmallImagePath())) {
                holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            } else {
                Utils.loadImg(context, resFiles.getSmallImagePath(), R.drawable.yq_zd_mtz_def, holder.ivImg);
            }
        }
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Paths are gathered when the tap happens, so a later refrush is reflected. They
                // use getFilePath rather than the small path. With three files, tapping the second
                // sends three paths and intent_id 1.
                List<String> paths = new ArrayList<>();
                for (CustomerFeeDetailBean.ResFiles resFiles : datas) {
                    paths.add(resFiles.getFilePath());
                }
                Intent intent = new Intent(context, ImagePagerActivity.class);
                // The cast holds because paths was created as an ArrayList just above.
                intent.putStringArrayListExtra("intent_datas", (ArrayList<String>) paths);
                intent.putExtra("intent_id", position);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Opens a zoom dialog on the file path, but only when the record is non-null and its big image
     * path is non-empty.
     */
    private void zoomImg(CustomerFeeDetailBean.ResFiles resFiles) {
        if (resFiles != null) {
            if (!StringUtils.isEmpty(resFiles.getBigImagePath())) {
                new ZoomImgDialogManager(context, resFiles.getFilePath(), R.drawable.yq_zd_mtz_def).show();
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * Both views are looked up here, but the click listener is attached to ivImg.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView ivImg;

        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
        }
    }
}
