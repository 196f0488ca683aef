/*
 * Lists one product's units, with each row showing a unit label and the unit's shelf count. Taps
 * on the minus, plus and count views go to a Recyclerview5OnItemClickListener as onItemSub1Click,
 * onItemAdd1Click or onItemEditNum1Click, each with the unit's index. The adapter changes no data
 * itself. In TempZDMdxzAdapter, the listener is its MyClick, which edits shelfCount on the same
 * bean and reports to the host.
 */
package com.yq.chain.customer.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.callback.Recyclerview5OnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

/**
 * 商品单位adapter
 */
public class TempZDMdxzHJItemAdapter extends RecyclerView.Adapter<TempZDMdxzHJItemAdapter.ViewHolder> {
    private Recyclerview5OnItemClickListener dao = null;
    private Context context;
    /**
     * The same list object is also given to the sibling TempZDMdxzItemAdapter, so both show the
     * same units in the same order.
     */
    private List<ProductUnitMapsBean> datas = null;

    public TempZDMdxzHJItemAdapter(Context context, List<ProductUnitMapsBean> datas, Recyclerview5OnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }


    @Override
    public TempZDMdxzHJItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_zdmdxz_item, parent, false);
        return new TempZDMdxzHJItemAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // No bounds check here, since RecyclerView only asks for positions below getItemCount.
        ProductUnitMapsBean bean = datas.get(position);
        // Shows shelfCount; the sibling TempZDMdxzItemAdapter shows goodsNum for the same unit.
        holder.et_num.setText(bean.getShelfCount() + "");
        //产品单位（箱）
        if (!StringUtils.isEmpty(bean.getProductUnitName())) {
            String proName = bean.getProductUnitName();
            // A package size is appended only for a non-base unit. For example, name "Box", pkgQty
            // 12 and base unit "Bottle" give "Box(12Bottle)", while the base unit itself shows
            // just its name.
            if (!StringUtils.isEmpty(bean.getProductUnitId()) && !bean.getProductUnitId().equals(bean.getBaseUnitId())) {
                proName += "(" + bean.getPkgQty() + bean.getBaseUnitName() + ")";
            }
            holder.tv_unit.setText(proName);
        } else {
            // Cleared so a recycled row does not keep an old label.
            holder.tv_unit.setText("");
        }
        // All three views get a MyClick with the current position; onClick tells them apart by
        // view id.
        holder.iv_add.setOnClickListener(new MyClick(position));
        holder.iv_sub.setOnClickListener(new MyClick(position));
        holder.et_num.setOnClickListener(new MyClick(position));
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
    public void refrush(List<ProductUnitMapsBean> investEntityList) {
        // A null argument keeps the old list but still redraws every row.
        if (investEntityList != null) {
            this.datas = investEntityList;
        }
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_sub;
        private ImageView iv_add;
        private TextView et_num;
        private TextView tv_unit;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_sub = (ImageView) itemView.findViewById(R.id.iv_sub);
            et_num = (TextView) itemView.findViewById(R.id.et_num);
            iv_add = (ImageView) itemView.findViewById(R.id.iv_add);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);

        }
    }

    private class MyClick implements View.OnClickListener {
        private int position;

        public MyClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Any id other than these three views is ignored.
            switch (view.getId()) {
                case R.id.iv_sub:
                    //数量减
                    if (position < datas.size() && dao != null) {
                        dao.onItemSub1Click(position);
                    }
                    break;
                case R.id.iv_add:
                    //数量加
                    if (position < datas.size() && dao != null) {
                        dao.onItemAdd1Click(position);
                    }
                    break;
                case R.id.et_num:
                    //编辑数量
                    if (position < datas.size() && dao != null) {
                        dao.onItemEditNum1Click(position);
                    }
                    break;
            }
        }
    }
}
