/*
 * Adapts a report's image list to the detail grid. Each cell inflates a shared image-item layout,
 * hides its delete icon, and shows either the thumbnail or a default drawable. A tap is forwarded
 * to the listener with the cell's position. The list reference comes from the activity, so changes
 * made to it in place become visible once refrush or another notify call runs.
 */
package com.yq.chain.mileage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yq.chain.R;
import com.yq.chain.bean.MileageDetailBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.EqualImageView;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class MileageReportDetailAdapter extends RecyclerView.Adapter<MileageReportDetailAdapter.ViewHolder> {

    private Context context;
    /**
     * Receives cell taps; when it is null, taps are ignored.
     */
    private RecyclerviewOnItemClickListener dao;
    private List<MileageDetailBean.Child> datas;

    public MileageReportDetailAdapter(Context context, List<MileageDetailBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        super();
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list, but the grid is redrawn in every case; passing the
     * same list object just re-renders it.
     */
    public void refrush(List<MileageDetailBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_send_gonggao_frist, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions past the end of the list bind nothing, which leaves a recycled cell showing
        // its old content.
        if (position < datas.size()) {
            MileageDetailBean.Child bean = datas.get(position);

            if(datas!=null && datas.size()>0){
            //详情页只展示图片，隐藏删除按钮
            holder.ivDel.setVisibility(View.GONE);

            // With an empty thumbnail path the placeholder is set directly and no load is started;
            // otherwise loadImg shows the same placeholder while it loads or if the load fails.
            if(StringUtils.isEmpty(bean.getSmallImagePath())){
                holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            }else {
                Utils.loadImg(context, bean.getSmallImagePath(),R.drawable.yq_zd_mtz_def, holder.ivImg);
            }
            }

            if(position<datas.size()){
                // The listener is attached again on every bind, so a recycled cell reports the
                // position it was last bound to rather than its first one.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dao != null) {
                            dao.onItemClick(position);
                        }
                    }
                });
            }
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

    /**
     * Caches the three views from the item layout so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private EqualImageView ivImg;
        private ImageView ivDel;

        public ViewHolder(View view) {
            super(view);

            this.llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            this.ivImg = (EqualImageView) view.findViewById(R.id.iv_img);
            this.ivDel = (ImageView) view.findViewById(R.id.iv_del);

        }
    }
}
