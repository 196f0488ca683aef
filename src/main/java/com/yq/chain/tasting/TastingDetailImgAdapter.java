/*
 * Fills a grid of image thumbnails and reports taps to the listener it is given, which is the
 * detail activity. Each cell hides its delete icon and shows either the default drawable or the
 * image loaded from the small-image path. The adapter draws from the activity's shared list, and
 * refrush swaps in a non-null list before a full redraw. The position sent to the listener is the
 * cell's index in that same list.
 */
package com.yq.chain.tasting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yq.chain.R;
import com.yq.chain.bean.TastingDetailBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class TastingDetailImgAdapter extends RecyclerView.Adapter<TastingDetailImgAdapter.ViewHolder> {
    private List<TastingDetailBean.ImgChild> datas;
    private Context context;
    /**
     * Receives the tapped position; the null check in the click handler allows this to be absent.
     */
    private RecyclerviewOnItemClickListener dao;

    public TastingDetailImgAdapter(Context context, List<TastingDetailBean.ImgChild> datas,
                                   RecyclerviewOnItemClickListener dao){
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    public void refrush(List<TastingDetailBean.ImgChild> d){
        if (d != null){
            datas = d;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_send_gonggao_frist,
                viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Positions at or past the list size are skipped, so such a cell keeps its previous
        // contents.
        if (position < datas.size()){
            final TastingDetailBean.ImgChild ob = datas.get(position);
            // The delete icon is hidden for every cell, because this grid only displays images.
            viewHolder.ivDel.setVisibility(View.GONE);
            // An empty small-image path shows the default drawable directly; otherwise the same
            // drawable is passed to Utils.loadImg along with the path.
            if (StringUtils.isEmpty(ob.getSmallImagePath())){
                viewHolder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            }else {
                Utils.loadImg(context, ob.getSmallImagePath(), R.drawable.yq_zd_mtz_def,
                        viewHolder.ivImg);
            }
            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured position is checked against the list size again when clicked,
                    // so a tap on a cell whose index has since fallen outside a shrunken list is
                    // ignored.
                    if (dao != null && position < datas.size()) dao.onItemClick(position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private ImageView ivImg;
        private ImageView ivDel;

        public ViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.ll_item);
            ivImg = v.findViewById(R.id.iv_img);
            ivDel = v.findViewById(R.id.iv_del);
        }
    }
}
