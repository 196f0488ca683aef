/*
 * Lists the products of a sales order, one row per product, and nests a list of that product's
 * unit entries inside each row. Binding a row fills in the name and the stock text. It shows a
 * marker when the first unit's sale type key is "Gift", then gives a nested
 * GoodsSearch2ItemAdapter a MyClick tied to the row position. MyClick edits quantity or price in
 * place on the shared datas list and then calls the owner's listener with code 1; the row's right
 * arrow calls it with code 0. getDatas lets the owner read back all rows, or the rows filtered by
 * the first unit's sale type key.
 */
package com.yq.chain.home.view;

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

public class XSOrdreAdapter extends RecyclerView.Adapter<XSOrdreAdapter.ViewHolder> {
    private Context context;
    /**
     * Shared with the caller, not copied. MyClick writes quantity and price edits straight into
     * these beans, so the caller sees them without a read-back.
     */
    private List<ProductChildBean> datas;
    /**
     * Receives code 0 and the row position when a row's right arrow is tapped, and code 1 after
     * any quantity or price edit. It may be null; edits then still apply, but no one is notified.
     */
    private Recyclerview3OnItemClickListener dao;

    /**
     * 全部商品
     */
    public static final int TYPE_ALL = 0;
    /**
     * 赠品
     */
    public static final int TYPE_GIFT = 1;
    /**
     * 商品
     */
    public static final int TYPE_GOODS = 2;


    public XSOrdreAdapter(Context context, List<ProductChildBean> datas, Recyclerview3OnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerview;
        private RelativeLayout llItem;
        private TextView tvName;
        private ImageView ivImg;
        private TextView tv_spec;
        private TextView tv_zp;
        private ImageView iv_right;

        public ViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.ll_item);
            tvName = view.findViewById(R.id.tv_name);
            ivImg = view.findViewById(R.id.iv_img);
            tv_spec = view.findViewById(R.id.tv_spec);
            tv_zp = view.findViewById(R.id.tv_zp);
            iv_right = view.findViewById(R.id.iv_right);
            recyclerview = view.findViewById(R.id.recyclerview);
        }
    }

    @Override
    public XSOrdreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout; viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_xs_order_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A position beyond the current list leaves the row's previous content in place.
        if (position < datas.size()) {
            final ProductChildBean bean = datas.get(position);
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

            // A new layout manager is created on each bind because the holder may be recycled from
            // another row.
            LinearLayoutManager manager = new WrapContentLinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.recyclerview.setLayoutManager(manager);
            holder.recyclerview.setHasFixedSize(true);
            holder.recyclerview.setNestedScrollingEnabled(false);
            holder.recyclerview.addItemDecoration(
                    new RecycleViewDivider(context, LinearLayoutManager.VERTICAL,
                            DisplayUtils.dp2px(context, 0), 0xFFF2F2F2));

            // Only the first unit entry decides the gift marker; a product with no units shows no
            // marker.
            if (bean != null && bean.getProductUnitMaps() != null && bean.getProductUnitMaps().size() > 0) {
                ProductUnitMapsBean productUnitMapsBean = bean.getProductUnitMaps().get(0);
                if ("Gift".equals(productUnitMapsBean.getProductSaleTypeKey())) {
                    holder.tv_zp.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_zp.setVisibility(View.GONE);
                }
            } else {
                holder.tv_zp.setVisibility(View.GONE);
            }

            // MyClick captures this row's position, so unit edits address datas.get(position) for
            // the product that was bound here.
            GoodsSearch2ItemAdapter adapter = new GoodsSearch2ItemAdapter(context, bean.getProductUnitMaps(), new MyClick(position));
            holder.recyclerview.setAdapter(adapter);
            holder.iv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-checked at click time because refrush may have swapped in a shorter list
                    // since binding.
                    if (position < datas.size()) {
                        if (dao != null) {
                            dao.onItemClick(0, position);
                        }
                    }
                }
            });
        }
    }

    private class MyClick implements Recyclerview4OnItemClickListener {
        private int position;

        public MyClick(int position) {
            this.position = position;
        }

        @Override
        public void onItemAddClick(int post) {
            // post indexes the unit within this product's unit list; position indexes the product
            // within datas.
            int goodsNum = datas.get(position).getProductUnitMaps().get(post).getGoodsNum();
            int mGoodsNum = goodsNum + 1;
            datas.get(position).getProductUnitMaps().get(post).setGoodsNum(mGoodsNum);
            if (dao != null) {
                dao.onItemClick(1, position);
            }
        }

        @Override
        public void onItemSubClick(int post) {
            int goodsNum = datas.get(position).getProductUnitMaps().get(post).getGoodsNum();
            int mGoodsNum = goodsNum - 1;
            // Clamps at zero, so a unit at 0 stays at 0 instead of dropping to -1.
            if (mGoodsNum < 0) {
                mGoodsNum = 0;
            }
            datas.get(position).getProductUnitMaps().get(post).setGoodsNum(mGoodsNum);
            if (dao != null) {
                dao.onItemClick(1, position);
            }
        }

        @Override
        public void onItemEditPriceClick(final int post) {
            String salePrice = datas.get(position).getProductUnitMaps().get(post).getSalePrice();
            EditDialogManager dialogManager = new EditDialogManager(context, true);
            dialogManager.setDialogTitle("请输入价格");
            dialogManager.setDialogContant(salePrice + "");
            dialogManager.setEditDialogListen(new EditDialogManager.EditDialogListen() {
                @Override
                public void okEditClickListen(String eidt) {
                    // The entered text is stored as the price without parsing.
                    datas.get(position).getProductUnitMaps().get(post).setSalePrice(eidt);

                    if (dao != null) {
                        dao.onItemClick(1, position);
                    }
                }

                @Override
                public void cancleEditClickListen() {

                }
            });
            dialogManager.show();
        }

        @Override
        public void onItemEditNumClick(final int post) {
            int goodsNum = datas.get(position).getProductUnitMaps().get(post).getGoodsNum();
            EditDialogManager dialogManager = new EditDialogManager(context, true);
            dialogManager.setDialogTitle("请输入数量");
            dialogManager.setDialogContant(goodsNum + "");
            dialogManager.setEditDialogListen(new EditDialogManager.EditDialogListen() {
                @Override
                public void okEditClickListen(String eidt) {
                    // Empty input sets the quantity to 0. Other input is parsed as a double and
                    // truncated, so "2.7" becomes 2 and "-3" stays -3. Non-numeric text makes
                    // parseDouble throw NumberFormatException.
                    int mGoodsNum = 0;
                    if (!StringUtils.isEmpty(eidt)) {
                        mGoodsNum = (int) Double.parseDouble(eidt);
                    }
                    datas.get(position).getProductUnitMaps().get(post).setGoodsNum(mGoodsNum);

                    if (dao != null) {
                        dao.onItemClick(1, position);
                    }
                }

                @Override
                public void cancleEditClickListen() {

                }
            });
            dialogManager.show();
        }
    }

    /**
     * Returns the first unit whose isSelcet is true, or null if there is none. The list must not
     * be null, because the loop iterates it directly.
     */
    private ProductUnitMapsBean getUnitBean(List<ProductUnitMapsBean> productUnitMaps) {
        ProductUnitMapsBean mBean = null;
        for (ProductUnitMapsBean bean : productUnitMaps) {
            if (bean.isSelcet()) {
                mBean = bean;
                break;
            }
        }
        return mBean;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation calls the two-argument onBindViewHolder, so payload updates
        // rebind the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * A null argument keeps the current list but still triggers a full redraw.
     */
    public void refrush(List<ProductChildBean> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * TYPE_ALL and any unknown type return the adapter's own list, not a copy. The gift and goods
     * types return new lists whose beans are still shared.
     */
    public List<ProductChildBean> getDatas(int type) {
        List<ProductChildBean> mDaats;
        if (datas == null) {
            mDaats = new ArrayList<>();
        } else {
            if (type == TYPE_GIFT) {
                mDaats = getMDatas(true);
            } else if (type == TYPE_GOODS) {
                mDaats = getMDatas(false);
            } else {
                mDaats = datas;
            }
        }
        return mDaats;
    }

    private List<ProductChildBean> getMDatas(boolean isGift) {
        List<ProductChildBean> mDaats = new ArrayList<>();
        // Only the first unit's key is checked: "Gift" rows go to the gift list and "Normal" rows
        // to the goods list. Rows with no units or any other key appear in neither. For example,
        // rows keyed Gift, Normal and Other give one gift row and one goods row.
        for (ProductChildBean bean : datas) {
            List<ProductUnitMapsBean> productUnitMapsBeans = bean.getProductUnitMaps();
            if (isGift && productUnitMapsBeans != null && productUnitMapsBeans.size() > 0 && "Gift".equals(productUnitMapsBeans.get(0).getProductSaleTypeKey())) {
                mDaats.add(bean);
            } else if (!isGift && productUnitMapsBeans != null && productUnitMapsBeans.size() > 0 && "Normal".equals(productUnitMapsBeans.get(0).getProductSaleTypeKey())) {
                mDaats.add(bean);
            }
        }
        return mDaats;
    }
}
