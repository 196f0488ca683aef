/*
 * Lists the products chosen for a transfer. Each row shows the name, the stock text and a nested
 * list of units drawn by GoodsSearch2ItemAdapter. Unit add, subtract and typed edits change
 * goodsNum directly on the shared beans and then call the host with type 1. The delete icon calls
 * it with type 0. The host owns the list and refreshes this adapter after each callback.
 */
package com.yq.chain.cxps.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.callback.Recyclerview4OnItemClickListener;
import com.yq.chain.dialog.EditDialogManager;
import com.yq.chain.product.view.GoodsSearch2ItemAdapter;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StockTransferAddAdapter extends RecyclerView.Adapter<StockTransferAddAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts as the host's own list instance; refrush can replace it with another list.
     */
    private List<ProductChildBean> datas;
    /**
     * Host callback: type 0 deletes a row and type 1 reports a changed quantity.
     */
    private Recyclerview3OnItemClickListener dao;

    public StockTransferAddAdapter(Context context, List<ProductChildBean> datas, Recyclerview3OnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_xs_order_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Skips binding when the position is past the end of the list.
        if (position < datas.size()) {
            ProductChildBean bean = datas.get(position);

            if (!StringUtils.isEmpty(bean.getProductName())) {
                holder.tvName.setText(bean.getProductName());
            } else {
                holder.tvName.setText("");
            }

            if (!StringUtils.isEmpty(bean.getStockQtyDisplay())) {
                holder.tv_spec.setText("库存：" + bean.getStockQtyDisplay());
            } else {
                holder.tv_spec.setText("库存：");
            }


            // The nested unit list gets a new layout manager, adapter and zero-height divider on
            // each bind.
            WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.recyclerview.setLayoutManager(linearLayoutManager);
            holder.recyclerview.setHasFixedSize(true);
            holder.recyclerview.setNestedScrollingEnabled(false);
            holder.recyclerview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(context, 0), 0xffF2F2F2));

            // The row position is captured here so that unit events from the nested list act on
            // this product.
            Recyclerview4OnItemClickListener saledao = new MyClick(position);
            GoodsSearch2ItemAdapter adapter = new GoodsSearch2ItemAdapter(context, bean.getProductUnitMaps(), saledao);
            holder.recyclerview.setAdapter(adapter);

            holder.ivight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null) {
                        //删商品
                        dao.onItemClick(0, position);

                    }

                }
            });

        }
    }

    /**
     * Returns the first unit marked selected, or null when none is.
     */
    private ProductUnitMapsBean getUnitBean(List<ProductUnitMapsBean> data) {

        for (ProductUnitMapsBean temp : data) {
            if (temp.isSelcet()) {
                return temp;
            }
        }


        return null;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Defers to the base implementation, which performs a full bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout llItem;
        private TextView tvName;
        private ImageView ivImg;
        private TextView tv_spec;
        private ImageView ivight;
        private RecyclerView recyclerview;

        public ViewHolder(View view) {
            super(view);
            llItem = (RelativeLayout) view.findViewById(R.id.ll_item);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            tv_spec = (TextView) view.findViewById(R.id.tv_spec);
            ivight = (ImageView) view.findViewById(R.id.iv_right);
            recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        }
    }

    /**
     * A null argument keeps the current list, but the whole view is redrawn either way.
     */
    public void refrush(List<ProductChildBean> newData) {
        if (newData != null) {
            this.datas = newData;
        }
        notifyDataSetChanged();

    }

    public List<ProductChildBean> getDatas() {
        // Never returns null; when datas is null, the returned empty list is not stored, so
        // changes to it are not kept.
        return datas != null ? datas : new ArrayList<ProductChildBean>();
    }

    private class MyClick implements Recyclerview4OnItemClickListener {
        /**
         * Row index captured at bind time; post in the methods below is the unit index within that
         * row.
         */
        private int position;

        public MyClick(int position) {
            this.position = position;
        }


        @Override
        public void onItemAddClick(int post) {
            // Adds one to the unit quantity on the shared bean.
            int num = datas.get(position).getProductUnitMaps().get(post).getGoodsNum() + 1;
            datas.get(position).getProductUnitMaps().get(post).setGoodsNum(num);
            if (dao != null) {
                dao.onItemClick(1, position);

            }
        }

        @Override
        public void onItemSubClick(int post) {
            int num = datas.get(position).getProductUnitMaps().get(post).getGoodsNum() - 1;
            // Clamped so subtracting from 0 leaves 0, not -1.
            if (num < 0) {
                num = 0;
            }
            datas.get(position).getProductUnitMaps().get(post).setGoodsNum(num);
            if (dao != null) {
                dao.onItemClick(1, position);
            }
        }

        @Override
        public void onItemEditNumClick(final int post) {
            int goodsNum = datas.get(position).getProductUnitMaps().get(post).getGoodsNum();

            EditDialogManager editDialogManager = new EditDialogManager(context, true);
            editDialogManager.setDialogTitle("请输入数量");
            editDialogManager.setDialogContant(goodsNum + "");
            editDialogManager.setEditDialogListen(new EditDialogManager.EditDialogListen() {
                @Override
                public void okEditClickListen(String content) {
                    // Empty input saves 0. Other input is parsed as a double and truncated, so
                    // "2.7" becomes 2. Non-numeric text makes Double.parseDouble throw a
                    // NumberFormatException.
                    int num = 0;
                    if (!StringUtils.isEmpty(content)) {
                        num = (int) Double.parseDouble(content);
                    }
                    datas.get(position).getProductUnitMaps().get(post).setGoodsNum(num);
                    if (dao != null) {
                        dao.onItemClick(1, position);
                    }
                }

                @Override
                public void cancleEditClickListen() {

                }
            });
            editDialogManager.show();
        }

        @Override
        public void onItemEditPriceClick(int post) {


        }


    }


}
