/*
 * RecyclerView adapter that shows a topic's photos as thumbnails and reports taps on them by
 * position. Each row inflates a shared image-item layout, hides that layout's delete icon, and
 * loads the small image path, falling back to a default drawable when the path is empty. Taps go
 * to the RecyclerviewOnItemClickListener given at construction, which receives only the position.
 * refrush swaps in a new list, or keeps the current one when given null, and redraws.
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
import com.yq.chain.bean.TopicDetailBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class TopicDetailImgAdapter extends RecyclerView.Adapter<TopicDetailImgAdapter.ViewHolder> {

    private List<TopicDetailBean.ImgChild> datas;
    private Context context;
    /**
     * Tap receiver; it may be null, in which case taps are ignored.
     */
    private RecyclerviewOnItemClickListener dao;

    public TopicDetailImgAdapter(Context context, List<TopicDetailBean.ImgChild> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument leaves the current list in place, but the call still redraws all rows.
     */
    public void refrush(List<TopicDetailBean.ImgChild> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_send_gonggao_frist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows at or beyond the list size are left unbound; with the count taken from the same
        // list this only matters if the list shrinks between count and bind.
        if (position < datas.size()) {
            TopicDetailBean.ImgChild chil = datas.get(position);

            // No delete action is wired in this adapter, so the delete icon is hidden on every
            // bind.
            holder.ivDel.setVisibility(View.GONE);
            if (StringUtils.isEmpty(chil.getSmallImagePath())) {
                holder.ivImg.setImageResource(R.drawable.yq_zd_mtz_def);
            } else {
                Utils.loadImg(context, chil.getSmallImagePath(), R.drawable.yq_zd_mtz_def, holder.ivImg);
            }

            // The position captured at bind time is checked against the current size again on tap,
            // so a list that has since shrunk does not produce an out-of-range callback.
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

    /**
     * Delegates to RecyclerView's default, which ignores the payloads and calls the two-argument
     * bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until a list arrives.
        if (datas != null) {
            return datas.size();
        }
        return 0;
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
