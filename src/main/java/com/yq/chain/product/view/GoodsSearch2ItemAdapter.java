/*
 * Renders one row per ProductUnitMapsBean with a quantity, a unit label and a price field, and
 * forwards taps on the add, subtract, quantity and price views to a
 * Recyclerview4OnItemClickListener as a row position. Rows are read from the list field, which
 * refrush can swap for a new list before calling notifyDataSetChanged. A single MyClick class
 * serves all four tappable views and picks the callback from the tapped view's id, so those views
 * must keep the ids it matches. Gift rows show a zero price and get no price listener.
 */
package com.yq.chain.product.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.callback.Recyclerview4OnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class GoodsSearch2ItemAdapter extends RecyclerView.Adapter<GoodsSearch2ItemAdapter.ViewHolder> {
    /**
     * List behind the rows; getItemCount treats null as empty, and RecyclerView only binds
     * positions below that count, so onBindViewHolder never reads a null list.
     */
    private List<ProductUnitMapsBean> datas;
    /**
     * Receiver of the position callbacks; when null, every tap is dropped by the guards in
     * MyClick.
     */
    private Recyclerview4OnItemClickListener dao;
    private Context context;

    public GoodsSearch2ItemAdapter(Context context, List<ProductUnitMapsBean> datas, Recyclerview4OnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public GoodsSearch2ItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_goods_search2_item, parent, false);
        return new GoodsSearch2ItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ProductUnitMapsBean b = datas.get(position);
        holder.et_num.setText(b.getGoodsNum() + "");
        // Both unit labels are cleared when the row has no unit name, so a recycled holder does
        // not keep the previous row's text.
        if (!StringUtils.isEmpty(b.getProductUnitName())) {
            holder.tv_price.setText("元/" + b.getProductUnitName());
            String txt = b.getProductUnitName();
            // The pack size in base units is appended only when the unit id is present, differs
            // from the base unit id, and a base unit name exists. For example unit "Box", base
            // unit "Bottle" and pkgQty 12 give "Box(12Bottle)", while a unit whose id equals the
            // base id shows just "Box".
            if (!StringUtils.isEmpty(b.getProductUnitId()) && !b.getProductUnitId().equals(b.getBaseUnitId()) && !StringUtils.isEmpty(b.getBaseUnitName())) {
                txt += "(" + b.getPkgQty() + b.getBaseUnitName() + ")";
            }
            holder.tv_unit.setText(txt);
        } else {
            holder.tv_price.setText("");
            holder.tv_unit.setText("");
        }
        // The constant is compared first, so a null sale type counts as non-gift instead of
        // throwing.
        if (!"Gift".equals(b.getProductSaleTypeKey())) {
            if (!StringUtils.isEmpty(b.getSalePrice())) {
                holder.et_price.setText(b.getSalePrice() + "");
            } else {
                holder.et_price.setText("");
            }
            // The price listener is set only for non-gift rows and is removed for gifts, because a
            // recycled holder may still carry a listener from an earlier non-gift row.
            holder.et_price.setOnClickListener(new MyClick(position));
        } else {
            holder.et_price.setText("0");
            holder.et_price.setOnClickListener(null);
        }
        // Each view gets a new MyClick that captures this bind's position; the view id, not the
        // instance, later decides which callback runs.
        holder.iv_add.setOnClickListener(new MyClick(position));
        holder.iv_sub.setOnClickListener(new MyClick(position));
        holder.et_num.setOnClickListener(new MyClick(position));
    }

    private ProductUnitMapsBean getUnitBean(List<ProductUnitMapsBean> ls) {
        for (ProductUnitMapsBean b : ls) {
            if (b.isSelcet()) {
                return b;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(GoodsSearch2ItemAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // The base implementation forwards to the two-argument bind, so payload updates still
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
     * The captured position stays valid because refrush calls notifyDataSetChanged, which rebinds
     * every visible row and creates new listeners.
     */
    private class MyClick implements View.OnClickListener {
        private int position;

        public MyClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_add:
                    // Drops taps whose captured position is beyond the current list, such as after
                    // the list shrank and before the row was rebound, and taps when no listener
                    // was supplied.
                    if (position < datas.size() && dao != null) {
                        dao.onItemAddClick(position);
                    }
                    break;
                case R.id.iv_sub:
                    if (position < datas.size() && dao != null) {
                        dao.onItemSubClick(position);
                    }
                    break;
                case R.id.et_num:
                    if (position < datas.size() && dao != null) {
                        dao.onItemEditNumClick(position);
                    }
                    break;
                case R.id.et_price:
                    if (position < datas.size() && dao != null) {
                        dao.onItemEditPriceClick(position);
                    }
                    break;
                // Any other id is ignored, so MyClick attached to another view has no effect.
                default:
                    break;
            }

        }
    }

    /**
     * View lookups run once per inflated row and are reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rl_item;
        private ImageView iv_sub, iv_add;
        private TextView tv_unit, et_price, et_num, tv_price;

        public ViewHolder(View view) {
            super(view);
            iv_sub = (ImageView) view.findViewById(R.id.iv_sub);
            et_num = (TextView) view.findViewById(R.id.et_num);
            iv_add = (ImageView) view.findViewById(R.id.iv_add);
            tv_unit = (TextView) view.findViewById(R.id.tv_unit);
            et_price = (TextView) view.findViewById(R.id.et_price);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            rl_item = (LinearLayout) view.findViewById(R.id.rl_item);
        }
    }

    /**
     * A null argument keeps the current list but still notifies, so a list edited in place by its
     * owner is redrawn.
     */
    public void refrush(List<ProductUnitMapsBean> data) {
        if (data != null) {
            this.datas = data;
        }
        notifyDataSetChanged();
    }
}
