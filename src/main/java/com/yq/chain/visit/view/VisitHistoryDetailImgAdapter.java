/*
 * Renders image thumbnails, one cell per ImgChild, and reports taps by position to a
 * RecyclerviewOnItemClickListener. The detail activity uses it for visit photos, and the
 * competing-product adapter creates one per product row. The list reference comes from the caller
 * and can be swapped by refrush. The delete icon in the shared item layout is always hidden here.
 */
package com.yq.chain.visit.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yq.chain.R;
import com.yq.chain.bean.VisitHistryDetailBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class VisitHistoryDetailImgAdapter extends RecyclerView.Adapter<VisitHistoryDetailImgAdapter.ViewHolder>{
    /**
     * The caller's list object, not a copy. Changes the caller makes show up after refrush or
     * notifyDataSetChanged.
     */
    private List<VisitHistryDetailBean.ImgChild> datas;
    private Context context;
    private RecyclerviewOnItemClickListener dao;
    public VisitHistoryDetailImgAdapter(Context context,List<VisitHistryDetailBean.ImgChild> datas,RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao=dao;
        this.datas=datas;
    }
    /**
     * A null argument keeps the current list, but the view is still told to redraw.
     */
    public void refrush(List<VisitHistryDetailBean.ImgChild> picturePaths){
        if (picturePaths !=null ){
            this.datas = picturePaths;
        }
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_send_gonggao_frist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Positions beyond the list are skipped, which leaves the recycled cell as it was.
        if (position<datas.size()){
            VisitHistryDetailBean.ImgChild imgChild=datas.get(position);
            holder.ivDel.setVisibility(View.GONE);
            // An empty small-image path shows the default drawable directly. Otherwise the image
            // is loaded with that drawable passed as the fallback.
            if (StringUtils.isEmpty(imgChild.getSmallImagePath())){
                holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            }else {
                Utils.loadImg(context, imgChild.getSmallImagePath(), R.drawable.yq_zd_mtz_def, holder.ivImg);
            }
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so it is checked again when the tap
                    // happens in case the list has since shrunk.
                    if (dao !=null && position<datas.size()){
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position,
                                 List<Object> payloads) {
        // Calls the default behaviour, which ignores payloads and performs the full two-argument
        // bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (datas!=null){
            return datas.size();
        }else {
            return 0;
        }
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
