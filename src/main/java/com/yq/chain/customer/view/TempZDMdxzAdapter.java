/*
 * Shows a list of products, each row with a name, a stock line, a gift badge and two nested unit
 * lists, and turns taps in those nested lists into count changes on the shared ProductChildBean
 * data. onBindViewHolder hands each product's unit list to a TempZDMdxzItemAdapter, which edits
 * goodsNum, and to a TempZDMdxzHJItemAdapter, which edits shelfCount. Both are wired to a MyClick
 * that holds the product's row index. MyClick changes the unit bean in place and then reports to
 * the constructor's listener with code 4; the row's right icon reports code 3. getDatas lets the
 * host read the edited list back, either whole or filtered by the first unit's sale type.
 */
package com.yq.chain.customer.view;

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
import com.yq.chain.callback.Recyclerview5OnItemClickListener;
import com.yq.chain.dialog.EditDialogManager;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器
 */
public class TempZDMdxzAdapter extends RecyclerView.Adapter<TempZDMdxzAdapter.ViewHolder> {

    /**
     * 所有商品
     */
    public static final int TYPE_ALL = 0;
    /**
     * 赠品商品
     */
    public static final int TYPE_GIFT = 1;
    /**
     * 普通商品
     */
    public static final int TYPE_GOODS = 2;
    /**
     * Host listener that receives onItemClick(code, productIndex): code 3 from the right icon, and
     * code 4 after every count change. It may be null, and then the events are dropped while the
     * edits still apply.
     */
    private Recyclerview3OnItemClickListener dao = null;
    private Context context;
    /**
     * Held by reference rather than copied, so MyClick's edits land in the caller's own bean
     * objects. Null is allowed and shows as an empty list.
     */
    private List<ProductChildBean> datas = null;

    public TempZDMdxzAdapter(Context context, List<ProductChildBean> datas, Recyclerview3OnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }


    @Override
    public TempZDMdxzAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_mdxz, parent, false);
        return new TempZDMdxzAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Guards against a bind for an index past the current list, for example after refrush
        // swapped in a shorter list.
        if (position < datas.size()) {
            ProductChildBean bean = datas.get(position);
            //产品名称
            if (!StringUtils.isEmpty(bean.getProductName())) {
                holder.tvName.setText(bean.getProductName());
            } else {
                // Text is reset on every branch because holders are recycled, and a row must not
                // keep the previous product's name or stock.
                holder.tvName.setText("");
            }
            //库存
            if (!StringUtils.isEmpty(bean.getStockQtyDisplay())) {
                holder.tv_spec.setText("库存：" + bean.getStockQtyDisplay());
            } else {
                holder.tv_spec.setText("库存：");
            }
            //是否是赠品
            if (bean != null && bean.getProductUnitMaps() != null && bean.getProductUnitMaps().size() > 0) {
                ProductUnitMapsBean pb = bean.getProductUnitMaps().get(0);
                String key = pb.getProductSaleTypeKey();
                if ("Gift".equals(key)) {
                    holder.tv_zp.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_zp.setVisibility(View.GONE);
                }
            } else {
                holder.tv_zp.setVisibility(View.GONE);
            }

            // Fresh child adapters are built on each bind so that their MyClick carries the
            // current position. Both children share the same unit list, so a child index "post"
            // refers to the same unit in either list.
            TempZDMdxzItemAdapter adapter = new TempZDMdxzItemAdapter(context, bean.getProductUnitMaps(), new MyClick(position));
            holder.recyclerview.setAdapter(adapter);
            TempZDMdxzHJItemAdapter adapter1 = new TempZDMdxzHJItemAdapter(context, bean.getProductUnitMaps(), new MyClick(position));
            holder.recyclerview1.setAdapter(adapter1);

            // Re-set on each bind to capture the new position. The size check runs again at click
            // time, because the list may have been replaced since the bind.
            holder.ivight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < datas.size() && dao != null) {
                        dao.onItemClick(3, position);
                    }
                }
            });

        }
    }

    /**
     * 获取选中的单位
     */
    private ProductUnitMapsBean getUnitBean(List<ProductUnitMapsBean> list) {
        ProductUnitMapsBean mb = null;
        for (ProductUnitMapsBean p : list) {
            if (p.isSelcet()) {
                mb = p;
                break;
            }
        }
        return mb;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView's default payload bind calls the two-argument onBindViewHolder, so a
        // payload update still rebinds the whole row.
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
     * 刷新列表
     *
     * @param investEntityList 列表数据
     */
    public void refrush(List<ProductChildBean> investEntityList) {
        // A null argument keeps the old list but still triggers a full redraw. That redraw is also
        // how in-place count edits become visible, since MyClick does not notify the adapter
        // itself.
        if (investEntityList != null) {
            this.datas = investEntityList;
        }
        notifyDataSetChanged();
    }

    /**
     * 获取筛选的所有商品
     *
     * @param type 1 赠品 2 普通 其他 全部
     */
    public List<ProductChildBean> getDatas(int type) {
        // Example: products whose first units are Gift, Normal and none. TYPE_GIFT returns the
        // first, TYPE_GOODS returns the second, and any other type returns all three.
        List<ProductChildBean> list = null;
        if (datas == null) {
            list = new ArrayList<>();
            return list;
        }
        if (type == TYPE_GIFT) {
            list = getMDatas(true);
        } else if (type == TYPE_GOODS) {
            list = getMDatas(false);
        } else {
            // Returns the adapter's own list, not a copy, so changing it changes what the adapter
            // shows.
            list = datas;
        }
        return list;
    }

    /**
     * 筛选数据
     *
     * @param type 是否是赠品
     */
    private List<ProductChildBean> getMDatas(boolean type) {
        // Builds a new list, so changing the result leaves the adapter untouched. Products with no
        // units, or whose first unit key is neither "Gift" nor "Normal", fall into neither filter.
        // The key match is case-sensitive.
        List<ProductChildBean> list = new ArrayList<>();
        for (ProductChildBean bean : datas) {
            List<ProductUnitMapsBean> list2 = bean.getProductUnitMaps();
            if (type && list2 != null && list2.size() > 0) {
                ProductUnitMapsBean pb = list2.get(0);
                if ("Gift".equals(pb.getProductSaleTypeKey())) {
                    list.add(bean);
                }
                continue;
            } else if (!type && list2 != null && list2.size() > 0) {
                ProductUnitMapsBean pb = list2.get(0);
                if ("Normal".equals(pb.getProductSaleTypeKey())) {
                    list.add(bean);
                }
                continue;
            }
        }

        return list;
    }

    /**
     * Bridges one product row to its two child adapters. "position" is the product index fixed at
     * bind time, and "post" is the unit index inside that product's unit list.
     */
    private class MyClick implements Recyclerview5OnItemClickListener {
        private int position;

        public MyClick(int position) {
            this.position = position;
        }

        @Override
        public void onItemAddClick(int post) {
            // The unit bean is changed in place. The new number appears once the row is rebound.
            int goodsNum = datas.get(position).getProductUnitMaps().get(post).getGoodsNum();
            goodsNum++;
            datas.get(position).getProductUnitMaps().get(post).setGoodsNum(goodsNum);
            if (dao != null) {
                dao.onItemClick(4, position);
            }
        }

        @Override
        public void onItemSubClick(int post) {
            int goodsNum = datas.get(position).getProductUnitMaps().get(post).getGoodsNum();
            // Clamps at zero: 0 becomes -1, which is then reset to 0. A count of 3 becomes 2.
            goodsNum--;
            if (goodsNum < 0) {
                goodsNum = 0;
            }
            datas.get(position).getProductUnitMaps().get(post).setGoodsNum(goodsNum);
            if (dao != null) {
                dao.onItemClick(4, position);
            }
        }

        @Override
        public void onItemEditNumClick(final int post) {
            // The current count prefills the dialog, so it opens showing, for example, "5".
            int goodsNum = datas.get(position).getProductUnitMaps().get(post).getGoodsNum();
            //编辑框
            EditDialogManager dialog = new EditDialogManager(context, true);
            dialog.setDialogTitle("请输入数量");
            dialog.setDialogContant(goodsNum + "");
            dialog.setEditDialogListen(new EditDialogManager.EditDialogListen() {
                @Override
                public void okEditClickListen(String str) {
                    // An empty entry sets the count to 0.
                    int goodsNum = 0;
                    if (!StringUtils.isEmpty(str)) {
                        try {
                            // Parsed as a double and then truncated toward zero, so "2.7" gives 2.
                            // Java saturates out-of-range values, so "1e10" gives 2147483647.
                            goodsNum = (int) Double.parseDouble(str);
                        } catch (NumberFormatException e) {
                            // Unparseable text such as "abc" leaves the count unchanged and sends
                            // no callback.
                            return;
                        }
                    }
                    datas.get(position).getProductUnitMaps().get(post).setGoodsNum(goodsNum);
                    if (dao != null) {
                        dao.onItemClick(4, position);
                    }
                }

                @Override
                public void cancleEditClickListen() {
                }
            });
            dialog.show();
        }

        @Override
        public void onItemAdd1Click(int post) {
            // Same as onItemAddClick, but it changes shelfCount, the value shown by
            // TempZDMdxzHJItemAdapter.
            int goodsNum = datas.get(position).getProductUnitMaps().get(post).getShelfCount();
            goodsNum++;
            datas.get(position).getProductUnitMaps().get(post).setShelfCount(goodsNum);
            if (dao != null) {
                dao.onItemClick(4, position);
            }
        }

        @Override
        public void onItemSub1Click(int post) {
            // Floors shelfCount at zero, the same way onItemSubClick does for goodsNum.
            int goodsNum = datas.get(position).getProductUnitMaps().get(post).getShelfCount();
            goodsNum--;
            if (goodsNum < 0) {
                goodsNum = 0;
            }
            datas.get(position).getProductUnitMaps().get(post).setShelfCount(goodsNum);

            if (dao != null) {
                dao.onItemClick(4, position);
            }
        }

        @Override
        public void onItemEditNum1Click(final int post) {
            // Edits shelfCount with the same parsing rules as onItemEditNumClick.
            int goodsNum = datas.get(position).getProductUnitMaps().get(post).getShelfCount();
            //编辑框
            EditDialogManager dialog = new EditDialogManager(context, true);
            dialog.setDialogTitle("请输入数量");
            dialog.setDialogContant(goodsNum + "");
            dialog.setEditDialogListen(new EditDialogManager.EditDialogListen() {
                @Override
                public void okEditClickListen(String str) {
                    int goodsNum = 0;
                    if (!StringUtils.isEmpty(str)) {
                        try {
                            goodsNum = (int) Double.parseDouble(str);
                        } catch (NumberFormatException e) {
                            return;
                        }
                    }
                    datas.get(position).getProductUnitMaps().get(post).setShelfCount(goodsNum);
                    if (dao != null) {
                        dao.onItemClick(4, position);
                    }
                }

                @Override
                public void cancleEditClickListen() {
                }
            });
            dialog.show();
        }
    }


    /**
     * Non-static, so it can use the adapter's context to build the nested lists' layout managers
     * and dividers.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout llItem;//全部LL

        private TextView tvName;//标题
        private TextView tv_spec;//库存
        private TextView tv_zp;//赠品

        private ImageView ivight;
        private ImageView ivImg;//图片

        private RecyclerView recyclerview;
        private RecyclerView recyclerview1;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (RelativeLayout) itemView.findViewById(R.id.ll_item);

            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_spec = (TextView) itemView.findViewById(R.id.tv_spec);
            tv_zp = (TextView) itemView.findViewById(R.id.tv_zp);
            ivight = (ImageView) itemView.findViewById(R.id.iv_right);

            recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
            // Each nested RecyclerView needs its own LayoutManager, because RecyclerView rejects a
            // LayoutManager that is already attached to another one.
            WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setHasFixedSize(true);
            // Lets the outer product list take the scroll gestures, while the inner lists only
            // size to their content.
            recyclerview.setNestedScrollingEnabled(false);//禁止滑动
            // Added once here rather than in onBindViewHolder, because recycled holders would
            // otherwise stack a new 1dp divider on each bind.
            recyclerview.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(context, 1), 0xFFF2F2F2));

            recyclerview1 = (RecyclerView) itemView.findViewById(R.id.recyclerview1);
            WrapContentLinearLayoutManager linearLayoutManager1 = new WrapContentLinearLayoutManager(context);
            linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview1.setLayoutManager(linearLayoutManager1);
            recyclerview1.setHasFixedSize(true);
            recyclerview1.setNestedScrollingEnabled(false);//禁止滑动
            // Same setup for the second unit list.
            recyclerview1.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(context, 1), 0xFFF2F2F2));
        }
    }
}
