/*
 * Renders one row per StoreSituation entry: seven text fields from the bean, plus a nested
 * three-column image grid whose image adapter opens ImagePagerActivity when a picture is tapped.
 * The list is held by reference, and refrush swaps it in before redrawing; getItemCount reports
 * zero while it is null. Each bind builds a fresh grid layout manager and image adapter for the
 * inner list, while the spacing decoration is added only once, in the holder constructor.
 */
package com.yq.chain.visit.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.VisitHistryDetailBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitHistoryDetailXZAdapter extends RecyclerView.Adapter<VisitHistoryDetailXZAdapter.ViewHolder> {

    private List<VisitHistryDetailBean.StoreSituation> datas;
    private Context context;

    /**
     * A null argument keeps the current list but still redraws, so refrush(null) works as a plain
     * refresh after the shared list was changed in place.
     */
    public void refrush(List<VisitHistryDetailBean.StoreSituation> da) {
        if (da != null) {
            this.datas = da;
        }
        notifyDataSetChanged();
    }

    public VisitHistoryDetailXZAdapter(Context context, List<VisitHistryDetailBean.StoreSituation> da) {
        this.context = context;
        this.datas = da;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_visit_history_xz, parent, false);
        VisitHistoryDetailXZAdapter.ViewHolder holder = new VisitHistoryDetailXZAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VisitHistoryDetailXZAdapter.ViewHolder holder, final int position) {
        // Positions beyond the list skip binding and leave the holder as it was.
        if (position < datas.size()) {
            VisitHistryDetailBean.StoreSituation mBean = datas.get(position);
            // Every field is set on both branches so a recycled row never keeps the previous
            // item's text; the "" + turns the getter's value into a String.
            if (!StringUtils.isEmpty(mBean.getProductBrand())) {
                holder.tv_pp.setText("" + mBean.getProductBrand());
            } else {
                holder.tv_pp.setText("");
            }

            if (!StringUtils.isEmpty(mBean.getKindCount())) {
                holder.tv_pzsl.setText("" + mBean.getKindCount());
            } else {
                holder.tv_pzsl.setText("");
            }

            if (!StringUtils.isEmpty(mBean.getDisplayType())) {
                holder.tv_cllx.setText("" + mBean.getDisplayType());
            } else {
                holder.tv_cllx.setText("");
            }


            if (!StringUtils.isEmpty(mBean.getShelfCount())) {
                holder.tv_hjsl.setText("" + mBean.getShelfCount());
            } else {
                holder.tv_hjsl.setText("");
            }


            if (!StringUtils.isEmpty(mBean.getPileCount())) {
                holder.tv_dtsl.setText("" + mBean.getPileCount());
            } else {
                holder.tv_dtsl.setText("");
            }


            if (!StringUtils.isEmpty(mBean.getExpiresCount())) {
                holder.tv_lqsl.setText("" + mBean.getExpiresCount());
            } else {
                holder.tv_lqsl.setText("");
            }
            if (!StringUtils.isEmpty(mBean.getNote())) {
                holder.tv_bz.setText("" + mBean.getNote());
            } else {
                holder.tv_bz.setText("");
            }

            // Three columns, matching the 3 given to GridSpacingItemDecoration in the ViewHolder;
            // change both together.
            GridLayoutManager layoutManager3 = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
            holder.xz_recyclerview.setLayoutManager(layoutManager3);
            holder.xz_recyclerview.setHasFixedSize(true);
            //不滚动
            holder.xz_recyclerview.setNestedScrollingEnabled(false);

            // One list shared by the image adapter and the tap handler below; null or empty images
            // give an empty grid.
            List<VisitHistryDetailBean.ImgChild> imgDatas = new ArrayList<>();
            if (mBean.getImages() != null && mBean.getImages().size() > 0) {
                imgDatas.addAll(mBean.getImages());
            }
            VisitHistoryDetailImgAdapter mImgAdapter = new VisitHistoryDetailImgAdapter(context, imgDatas, new RecyclerviewOnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Rebuilt on each tap from imgDatas so the paths keep the grid's order. The
                    // position the image adapter reports shadows the row position and becomes
                    // "intent_id": if it reports 1 for the second of three images, the pager gets
                    // three paths and intent_id 1.
                    List<String> urlDatas = new ArrayList<>();
                    for (VisitHistryDetailBean.ImgChild bean : imgDatas) {
                        urlDatas.add(bean.getFilePath());
                    }
                    Intent mIntent = new Intent(context, ImagePagerActivity.class);
                    // The cast holds because urlDatas was created as an ArrayList just above.
                    mIntent.putStringArrayListExtra("intent_datas", (ArrayList<String>) urlDatas);
                    mIntent.putExtra("intent_id", position);
                    context.startActivity(mIntent);

                }
            });
            holder.xz_recyclerview.setAdapter(mImgAdapter);


        }
    }

    /**
     * The base implementation calls the two-argument onBindViewHolder, so payload updates redo the
     * full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_pp;
        private TextView tv_pzsl;
        private TextView tv_cllx;
        private TextView tv_hjsl;
        private TextView tv_dtsl;
        private TextView tv_lqsl;
        private TextView tv_bz;
        private RecyclerView xz_recyclerview;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_pp = itemView.findViewById(R.id.tv_pp);
            tv_pzsl = itemView.findViewById(R.id.tv_pzsl);
            tv_cllx = itemView.findViewById(R.id.tv_cllx);
            tv_hjsl = itemView.findViewById(R.id.tv_hjsl);
            tv_dtsl = itemView.findViewById(R.id.tv_dtsl);
            tv_lqsl = itemView.findViewById(R.id.tv_lqsl);
            tv_bz = itemView.findViewById(R.id.tv_bz);
            xz_recyclerview = itemView.findViewById(R.id.xz_recyclerview);
            // Added here rather than on each bind, because every addItemDecoration call stacks
            // another decoration. The 10dp gap is converted to pixels with the adapter's context,
            // which is why ViewHolder is an inner class.
            xz_recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(context, 10), false));
        }
    }
}
