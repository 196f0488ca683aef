/*
 * Lists competing products. Each row shows name, brand, price and note, plus its own 3-column
 * photo grid. On every bind the row gets a fresh image list and a new
 * VisitHistoryDetailImgAdapter. Tapping one of those photos launches ImagePagerActivity with that
 * product's photo paths and the tapped index. refrush swaps or redraws the product list supplied
 * by the detail activity.
 */
package com.yq.chain.visit.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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

public class VisitHistoryDetailJPAdapter extends RecyclerView.Adapter<VisitHistoryDetailJPAdapter.ViewHolder>{
    /**
     * The product list passed in by the caller, or the one most recently given to refrush.
     */
    private List<VisitHistryDetailBean.CompetingProduct> datas;
    private Context context;
    public VisitHistoryDetailJPAdapter(Context context,List<VisitHistryDetailBean.CompetingProduct> datas) {
        this.context = context;
        this.datas=datas;
    }
    /**
     * A null argument keeps the current list. Redrawing happens either way.
     */
    public void refrush(List<VisitHistryDetailBean.CompetingProduct> datas){
        if (datas !=null ){
            this.datas = datas;
        }
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_visit_history_jp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Positions beyond the list leave the recycled row unchanged.
        if (position<datas.size()){
            VisitHistryDetailBean.CompetingProduct competingProduct=datas.get(position);
            // Each field gets "" when its value is empty, so a recycled row does not keep another
            // product's text.
            if (!StringUtils.isEmpty(competingProduct.getProductName())){
                holder.tv_jpmc.setText(competingProduct.getProductName()+"");
            }else {
                holder.tv_jpmc.setText("");
            }

            if (!StringUtils.isEmpty(competingProduct.getBrandName())){
                holder.tv_jppp.setText(competingProduct.getBrandName()+"");
            }else {
                holder.tv_jppp.setText("");
            }
            if (!StringUtils.isEmpty(competingProduct.getSalePrice())){
                holder.tv_price.setText(competingProduct.getSalePrice()+"");
            }else {
                holder.tv_price.setText("");
            }
            if (!StringUtils.isEmpty(competingProduct.getNote())){
                holder.tv_bz.setText(competingProduct.getNote()+"");
            }else {
                holder.tv_bz.setText("");
            }
               // Every bind installs a new grid manager, so a recycled row starts with a fresh
               // layout for its photos.
               GridLayoutManager gManager = new GridLayoutManager(context,3);
             holder.zp_recyclerview.setLayoutManager(gManager);
             holder.zp_recyclerview.setHasFixedSize(true);
             holder.zp_recyclerview.setNestedScrollingEnabled(false);
            // A new list is built for each bind and declared final so the click listener below can
            // read it. A null or empty image list gives an empty grid.
            final List<VisitHistryDetailBean.ImgChild> imgDatas=new ArrayList<>();
            if (competingProduct.getImages()!=null&&competingProduct.getImages().size()>0){
                imgDatas.addAll(competingProduct.getImages());
            }
            // The paths are gathered in the same order the grid shows the photos, so the tapped
            // position id points to the correct path in ImagePagerActivity.
            VisitHistoryDetailImgAdapter imgAdapter = new VisitHistoryDetailImgAdapter(context,imgDatas,new RecyclerviewOnItemClickListener() {
                @Override
                public void onItemClick(int id) {
                    List<String> pathList=new ArrayList<>();
                    for (VisitHistryDetailBean.ImgChild imgChild:imgDatas){
                        pathList.add(imgChild.getFilePath());
                    }
                    // The activity is started from the adapter's stored context, not from the
                    // view.
                    Intent intent = new Intent(context,
                            ImagePagerActivity.class);
                    intent.putStringArrayListExtra("intent_datas", (ArrayList<String>) pathList);
                    // id is the position of the tapped photo within this product's grid.
                    intent.putExtra("intent_id", id);
                    context.startActivity(intent);
                }
            });
             holder.zp_recyclerview.setAdapter(imgAdapter);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position,
                                 List<Object> payloads) {
        // Calls the default behaviour, which ends in a full bind of the row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (datas!=null){
            return datas.size();
        }else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_jpmc;
        private TextView tv_jppp;
        private TextView tv_price;
        private TextView tv_bz;
        private RecyclerView zp_recyclerview;
        public ViewHolder(View view) {
            super(view);
            tv_jpmc = (TextView) view.findViewById(R.id.tv_jpmc);
            tv_jppp = (TextView) view.findViewById(R.id.tv_jppp);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_bz = (TextView) view.findViewById(R.id.tv_bz);
            zp_recyclerview = (RecyclerView) view.findViewById(R.id.zp_recyclerview);
            // The spacing decoration is added once per holder in the constructor. Decorations
            // accumulate, so adding it on every bind would stack spacing on recycled rows.
            zp_recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(context,10),false));
        }
    }
}
