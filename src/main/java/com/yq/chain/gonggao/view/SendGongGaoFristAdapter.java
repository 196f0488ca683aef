/*
 * Supplies the cells of the picture grid from a list of ImgBean.Child items. A camera tile shows a
 * fixed drawable and no delete button. A picture shows its small image path, or a placeholder when
 * that path is empty. Delete taps and cell taps go to the listener as types 1 and 0 with the bound
 * position, and the activity then hands a new list to refrush.
 */
package com.yq.chain.gonggao.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yq.chain.R;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.ui.EqualImageView;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class SendGongGaoFristAdapter extends RecyclerView.Adapter<SendGongGaoFristAdapter.ViewHolder> {

    private Context                        context;
    private Recyclerview3OnItemClickListener dao;
    /**
     * Held by reference; refrush replaces it.
     */
    private List<ImgBean.Child>            datas;

    public SendGongGaoFristAdapter(Context context, List<ImgBean.Child> imgBeans, Recyclerview3OnItemClickListener dao) {
        super();
        this.context = context;
        this.dao = dao;
        this.datas = imgBeans;
    }

    public void refrush(List<ImgBean.Child> datas) {
        // A null argument keeps the current list but still triggers a full redraw.
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater         = LayoutInflater.from(parent.getContext());
        View           layout_item_view = inflater.inflate(R.layout.yq_item_send_gonggao_frist, parent, false);
        ViewHolder     holder           = new ViewHolder(layout_item_view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (position < datas.size()) {
            ImgBean.Child child = datas.get(position);
            if (datas != null) {
                if (datas.size() > 0) {
                    if (child.isCamera()) {
                        // INVISIBLE hides the delete icon but keeps its space in the layout.
                        holder.ivDel.setVisibility(View.INVISIBLE);
                        holder.ivImg.setImageResource(R.drawable.yq_gg_sczp);
                    } else {
                        // An empty path shows the add drawable directly. Otherwise that drawable
                        // is passed to Utils.loadImg as the placeholder along with the path.
                        if (StringUtils.isEmpty(child.getSmallImagePath())) {
                            holder.ivImg.setImageResource(R.drawable.yq_zd_add_zxj);
                        } else {
                            Utils.loadImg(context, child.getSmallImagePath(), R.drawable.yq_zd_add_zxj, holder.ivImg);
                        }
                        holder.ivDel.setVisibility(View.VISIBLE);
                    }

                }
            }

            // type 1: delete the picture
            holder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null) {
                        // position is fixed at bind time. After a removal, refrush calls
                        // notifyDataSetChanged, which rebinds every cell so the captured positions
                        // match the list again.
                        dao.onItemClick(1, position);
                    }
                }
            });

            // type 0: click the item
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null) {
                        dao.onItemClick(0, position);
                    }
                }
            });

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation calls the two-argument onBindViewHolder.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Includes the camera tile, so a list with two pictures gives three cells.
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private EqualImageView  ivImg;
        private ImageView       ivDel;

        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);

            this.ivImg = (EqualImageView) view.findViewById(R.id.iv_img);
            this.ivDel = (ImageView) view.findViewById(R.id.iv_del);

        }
    }
}
