/*
 * Binds a list of report images to grid cells, each cell showing a thumbnail with its delete icon
 * hidden. The adapter keeps whatever list it is handed. refrush can point it at a new list, and it
 * always redraws every item. A tap on a cell reports its position to the listener given at
 * construction, which lets the caller open the full-size image.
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
import com.yq.chain.bean.WorkReportDetailBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

/**
 * Action: 工作汇报详情图片列表adapter
 **/

public class WorkReportsDetailImgAdapter extends RecyclerView.Adapter<WorkReportsDetailImgAdapter.ViewHolder> {

    /**
     * Holds the caller's own list instance; the detail activity passes its photoDatas here.
     */
    private List<WorkReportDetailBean.ImgChild> datas;
    /**
     * May be null, in which case taps on items are ignored.
     */
    private RecyclerviewOnItemClickListener dao;
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView ivImg;
        private ImageView ivDel;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            ivImg = itemView.findViewById(R.id.iv_img);
            // The delete icon is looked up because the shared item layout contains it;
            // onBindViewHolder always hides it.
            ivDel = itemView.findViewById(R.id.iv_del);
        }
    }

    public WorkReportsDetailImgAdapter(Context context, List<WorkReportDetailBean.ImgChild> datas, RecyclerviewOnItemClickListener listener) {
        this.context = context;
        this.dao = listener;
        this.datas = datas;
    }

    public void refrush(List<WorkReportDetailBean.ImgChild> datas) {
        // A null argument keeps the current list, but the full redraw below still happens.
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the view itself while the parent's layout params
        // still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_send_gonggao_frist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Positions at or beyond the list size leave the holder as it was.
        if (position < datas.size()) {
            WorkReportDetailBean.ImgChild picBean = datas.get(position);
            holder.ivDel.setVisibility(View.GONE);
            // A missing thumbnail path shows the default drawable directly; otherwise that
            // drawable is passed to Utils.loadImg along with the path.
            if (StringUtils.isEmpty(picBean.getSmallImagePath())) {
                holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            } else {
                Utils.loadImg(context, picBean.getSmallImagePath(), R.drawable.yq_zd_mtz_def, holder.ivImg);
            }
            // The listener captures the position from bind time, and it is checked against the
            // list size again when the tap happens, in case the list has shrunk since.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null) {
                        if (position < datas.size()) {
                            dao.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The default RecyclerView behaviour ignores payloads and falls back to the full
        // two-argument bind above.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }
}
