/*
 * Renders image thumbnails for the activity's 3-column grid, one cell per image. It reuses an item
 * layout that includes a delete icon and hides that icon, so the cells are view-only. Each
 * thumbnail is loaded from smallImagePath, with a default drawable when the path is empty or the
 * load falls back. A tap passes the cell position to the listener, which opens the full-size
 * pager.
 */
package com.yq.chain.pushmessage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yq.chain.R;
import com.yq.chain.bean.NotificationDeatilBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class NotificationDetailImgAdapter extends RecyclerView.Adapter<NotificationDetailImgAdapter.ViewHolder> {

    private Context context;
    private List<NotificationDeatilBean.NotImgBean> datas;
    /**
     * Optional click listener; a null value makes taps do nothing.
     */
    private RecyclerviewOnItemClickListener dao;


    public NotificationDetailImgAdapter(Context context, List<NotificationDeatilBean.NotImgBean> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * Passing null keeps the current list; the whole grid is redrawn either way.
     */
    public void refrush(List<NotificationDeatilBean.NotImgBean> datas2) {
        if (datas2 != null) {
            this.datas = datas2;
        }

        notifyDataSetChanged();
    }


    @Override
    public NotificationDetailImgAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {


        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_send_gonggao_frist, parent, false);
        return new NotificationDetailImgAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final NotificationDetailImgAdapter.ViewHolder holder, final int position) {


        // Skips binding for a position outside the list.
        if (position < datas.size()) {


            NotificationDeatilBean.NotImgBean bean = datas.get(position);

            // Hidden on every bind because recycled holders come from the same layout that
            // normally shows a delete control.
            holder.ivDel.setVisibility(View.GONE);
            // An empty path sets the default drawable directly without going through the image
            // loader.
            if (StringUtils.isEmpty(bean.getSmallImagePath())) {
                holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            } else {
                // The default drawable is also passed to the loader as its fallback image.
                Utils.loadImg(context, bean.getSmallImagePath(), R.drawable.yq_zd_mtz_def, holder.ivImg);


            }


            // Clicks are taken on the outer ll_item layout, so the whole cell is tappable.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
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
        // No null check here; the activity passes its non-null list, and refrush never stores
        // null.
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout llItem;
        private ImageView ivImg;
        private ImageView ivDel;

        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            ivDel = (ImageView) view.findViewById(R.id.iv_del);
        }
    }


}
