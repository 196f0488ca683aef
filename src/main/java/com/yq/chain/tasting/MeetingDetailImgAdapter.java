/*
 * Adapts the list of meeting images to thumbnail cells in a grid. Each cell uses a shared item
 * layout with its delete icon hidden, shows the small image or a default drawable, and reports its
 * position to the listener given at construction when tapped. The adapter keeps the caller's list
 * by reference, so changes to it show after refrush, which may also swap in a new list.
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
import com.yq.chain.bean.MeetingDetailBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class MeetingDetailImgAdapter extends RecyclerView.Adapter<MeetingDetailImgAdapter.ViewHolder> {
    private Context context;

    private List<MeetingDetailBean.ImgChild> datas;
    /**
     * Receives the tapped position; when null, taps are ignored.
     */
    private RecyclerviewOnItemClickListener dao;

    public MeetingDetailImgAdapter(Context context, List<MeetingDetailBean.ImgChild> datas
            , RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list, but the grid is still redrawn.
     */
    public void refrush(List<MeetingDetailBean.ImgChild> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        this.notifyDataSetChanged();
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_send_gonggao_frist, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Guards against an index beyond the list, which would otherwise throw from get.
        if (position < datas.size()) {
            MeetingDetailBean.ImgChild data = datas.get(position);
            // The shared item layout carries a delete icon; it is hidden for every item here.
            holder.ivDel.setVisibility(View.GONE);
            // With no small image path the default drawable is shown directly; otherwise
            // Utils.loadImg is given the same drawable as its fallback.
            if (StringUtils.isEmpty(data.getSmallImagePath())) {
                holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            } else {
                Utils.loadImg(context, data.getSmallImagePath(), R.drawable.yq_zd_mtz_def, holder.ivImg);
            }

            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null) {
                        // The position captured when the cell was bound is reported.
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

    public int getItemCount() {
        // datas must not be null; the activity passes its own non-null list at construction.
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView ivImg;
        private ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivDel = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }

}
