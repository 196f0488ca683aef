/*
 * Shows feast photos as thumbnails in a RecyclerView and reports a tap on one by its position to a
 * RecyclerviewOnItemClickListener. It reads directly from the list it is given. A caller that
 * changes that list and then calls refrush gets the grid redrawn from it. The item layout's delete
 * icon is hidden on every bound item.
 */
package com.yq.chain.tasting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yq.chain.R;
import com.yq.chain.bean.FeastDetailBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class FeastDetailImgAdapter extends RecyclerView.Adapter<FeastDetailImgAdapter.ViewHolder> {

    private Context context;
    private List<FeastDetailBean.ImgChild> datas;
    /**
     * Receives item taps; when it is null, taps do nothing.
     */
    private RecyclerviewOnItemClickListener dao;

    public FeastDetailImgAdapter(Context context, List<FeastDetailBean.ImgChild> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list but still redraws; passing the list the adapter
     * already holds, as FeastDetailActivity does, simply redraws it.
     */
    public void refrush(List<FeastDetailBean.ImgChild> alls) {
        if (alls != null) {
            datas = alls;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_send_gonggao_frist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Skips binding for a position past the end of the list.
        if (position < datas.size()) {
            FeastDetailBean.ImgChild imgChild = datas.get(position);
            holder.ivDel.setVisibility(View.GONE);
            // An item without a small image path shows the default drawable directly; otherwise
            // the path is loaded, with the same drawable also passed to Utils.loadImg.
            if (StringUtils.isEmpty(imgChild.getSmallImagePath())) {
                holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            } else {
                Utils.loadImg(context, imgChild.getSmallImagePath(), R.drawable.yq_zd_mtz_def, holder.ivImg);
            }
            // The listener keeps the position from bind time, which can go stale if the list
            // shrinks; the size check drops taps whose position is no longer in the list.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null && position < datas.size()) {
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
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivImg;
        private ImageView ivDel;
        private LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            ivDel = (ImageView) view.findViewById(R.id.iv_del);
        }
    }
}
