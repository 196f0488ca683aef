/*
 * Shows one row per product with its name, stock text and a nested list of its sale units, and
 * lets the user change each unit's quantity and price in place. Changes from the nested rows come
 * back through MyClick, update the bean in datas and redraw the whole list. A product counts as
 * selected exactly when one of its units has a positive quantity. Binding writes that flag onto
 * the bean, and getSelectDatas reads it to build the result. The list object is shared with the
 * caller, so edits made here are seen in the activity.
 */
package com.yq.chain.product.view;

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
import com.yq.chain.callback.Recyclerview4OnItemClickListener;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.dialog.EditDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearch2Adapter extends RecyclerView.Adapter<GoodsSearch2Adapter.ViewHolder> {
    private List<ProductChildBean> datas;
    private Context context;
    private RecyclerviewOnItemClickListener dao;
    private boolean isGift = false; //加载的是已购数量 还是赠送数量 true 是赠送数量
    public GoodsSearch2Adapter(Context context, List<ProductChildBean> datas, RecyclerviewOnItemClickListener dao, boolean isGift) {
        this.context = context;
        this.isGift = isGift;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public GoodsSearch2Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_goods_search2, parent, false);
        GoodsSearch2Adapter.ViewHolder holder = new GoodsSearch2Adapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsSearch2Adapter.ViewHolder holder, final int position) {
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

        // A new layout manager and unit adapter are created on every bind, so a recycled holder
        // always shows the current product's units with a MyClick tied to the current position.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);  //创建线性布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //竖直方向

        holder.recyclerview.setLayoutManager(linearLayoutManager);
        holder.recyclerview.setHasFixedSize(true);
        holder.recyclerview.setNestedScrollingEnabled(false);

        GoodsSearch2ItemAdapter mAdapter =  new GoodsSearch2ItemAdapter(context,bean.getProductUnitMaps(),new MyClick(position));
        holder.recyclerview.setAdapter(mAdapter);

        //如果有选中的单位，就说明该商品选过，其他就没有
        if(isSelectUnitBean(bean.getProductUnitMaps())){
            // In the shown code the flag is set only here, so getSelectDatas reflects each row's
            // state as of its most recent bind.
            datas.get(position).setSelect(true);
            holder.ivight.setImageResource(R.drawable.yq_md_fy_select_pre);
        }else{
            datas.get(position).setSelect(false);
            holder.ivight.setImageResource(R.drawable.yq_md_fy_select_def);
        }

    }

    /**
     * Keeps the product position from the bind, while post is the unit index inside that product.
     * Each handler edits datas directly and calls refrush, which rebinds every row and so
     * recreates these listeners.
     */
    private class MyClick implements Recyclerview4OnItemClickListener{

        private int position = 0;

        public MyClick(int position){
            this.position = position;
        }

        @Override
        public void onItemAddClick(int post) {
            int value = datas.get(position).getProductUnitMaps().get(post).getGoodsNum();
            value++;
            datas.get(position).getProductUnitMaps().get(post).setGoodsNum(value);
            refrush(datas);
        }

        @Override
        public void onItemSubClick(int post) {
            int value = datas.get(position).getProductUnitMaps().get(post).getGoodsNum();
            value--;
            // A decrement stops at zero: 0 minus one gives -1, which is clamped back to 0.
            if(value < 0){
                value = 0;
            }
            datas.get(position).getProductUnitMaps().get(post).setGoodsNum(value);
            refrush(datas);
        }

        @Override
        public void onItemEditPriceClick(int post) { //编辑价格
            // The price is kept as a string, so on confirm the typed text is stored as entered.
            String salePrice = datas.get(position).getProductUnitMaps().get(post).getSalePrice();

            EditDialogManager editDialogManager = new EditDialogManager(context, true);
            editDialogManager.setDialogTitle("请输入价格");
            editDialogManager.setDialogContant(""+salePrice);
            editDialogManager.setEditDialogListen(new EditDialogManager.EditDialogListen() {
                @Override
                public void okEditClickListen(String info) {
                    datas.get(position).getProductUnitMaps().get(post).setSalePrice(info);
                    refrush(datas);
                }

                @Override
                public void cancleEditClickListen() {

                }
            });
            editDialogManager.show();
        }

        @Override
        public void onItemEditNumClick(int post) { //编辑数量
            int num = datas.get(position).getProductUnitMaps().get(post).getGoodsNum();
            EditDialogManager editDialogManager = new EditDialogManager(context, true);
            editDialogManager.setDialogTitle("请输入数量");
            editDialogManager.setDialogContant(""+num);
            editDialogManager.setEditDialogListen(new EditDialogManager.EditDialogListen() {
                @Override
                public void okEditClickListen(String info) {
                    // The text goes through Double and is truncated toward zero, so 2.7 becomes 2.
                    // Empty text sets 0, and text that does not parse returns early, leaving the
                    // quantity and the list untouched.
                    int num = 0;
                    if (!StringUtils.isEmpty(info)) {
                        try {
                            num = (int) Double.parseDouble(info);
                        } catch (NumberFormatException e) {
                            return;
                        }
                    }
                    datas.get(position).getProductUnitMaps().get(post).setGoodsNum(num);
                    refrush(datas);
                }

                @Override
                public void cancleEditClickListen() {

                }
            });
            editDialogManager.show();
        }
    }

    //判断是否有单位选中
    private boolean isSelectUnitBean(List<ProductUnitMapsBean> mUs){
        // Returns on the first unit with a positive quantity; an empty unit list gives false.
        for(ProductUnitMapsBean b : mUs){
            if(b.getGoodsNum() > 0){
                return true;
            }
        }

        return false;
    }

    @Override
    public void onBindViewHolder(GoodsSearch2Adapter.ViewHolder holder, int position, List<Object> payloads) {
        // Delegates to super, which falls back to the full bind without payloads.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        if (datas != null)
            return datas.size();
        return 0;
    }

    /**
     * Being an inner class lets it use the adapter's context for the divider.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout llItem;
        private TextView tvName;
        private ImageView ivImg;
        private TextView tv_spec;
        private ImageView ivight;
        private RecyclerView recyclerview;
        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvName = itemView.findViewById(R.id.tv_name);
            ivImg = itemView.findViewById(R.id.iv_img);
            tv_spec = itemView.findViewById(R.id.tv_spec);
            ivight = itemView.findViewById(R.id.iv_right);
            recyclerview = itemView.findViewById(R.id.recyclerview);



            // The divider is added once per holder here; adding it in onBindViewHolder would stack
            // another divider on every rebind.
            recyclerview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(context,1.0F), -855310));

        }
    }

    public void refrush(List<ProductChildBean> datas) {
        // A null argument keeps the current list; either way, every row is redrawn.
        if (datas != null)
            this.datas = datas;

        notifyDataSetChanged();
    }

    /**
     * 得到当前已经选中的商品
     *
     * @return datas
     */
    public List<ProductChildBean> getSelectDatas() {
        // Selected products are trimmed in place: each one's unit list is replaced by a new list
        // holding only units with a positive quantity, so the beans in datas change too. Example:
        // units A=2 and B=0 leave only A on that product.
        List<ProductChildBean> data = new ArrayList<>();

        for (ProductChildBean b : datas) {
            if (b.isSelect()) {
                List<ProductUnitMapsBean> bs = b.getProductUnitMaps();

                List<ProductUnitMapsBean> list = new ArrayList<>();
                for(ProductUnitMapsBean bm : bs){
                    if(bm.getGoodsNum() > 0){
                        list.add(bm);
                    }
                }
                b.setProductUnitMaps(list);

                data.add(b);
            }
        }
        return data;
    }
}
