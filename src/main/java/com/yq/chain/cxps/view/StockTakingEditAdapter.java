/*
 * Draws stock-taking lines as a table whose first row is a header, followed by one row per item
 * line. The list it holds is expected to carry a placeholder at index 0, and times (the number of
 * completed counts) decides how many of the three count columns appear in both the header and the
 * data rows. Tapping a data row's quantity cell calls the listener with the position minus one,
 * which is an index into the activity's own list without the header. refrush replaces the list and
 * times and redraws everything at once.
 */
package com.yq.chain.cxps.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.StockTakingDetailBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

/**
 * 编辑适配器
 */

public class StockTakingEditAdapter extends RecyclerView.Adapter<StockTakingEditAdapter.ViewHolder> {

    private Context context;
    private List<StockTakingDetailBean.Child> datas;
    /**
     * Number of counts already completed; values 1 to 3 show that many count columns, and 0 hides
     * all three.
     */
    private int times = 0;
    /**
     * Receives quantity-cell clicks as header-free indices.
     */
    private RecyclerviewOnItemClickListener dao;

    public StockTakingEditAdapter(Context context, List<StockTakingDetailBean.Child> datas, int times, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
        this.times = times;
    }

    /**
     * Stores the given list reference as is; a null list keeps the current one but still updates
     * times and redraws.
     */
    public void refrush(List<StockTakingDetailBean.Child> datas, int times) {
        this.times = times;
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_stock_taking_edit, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_sp;         //商品名
        private TextView tv_dw;         //商品单位
        private TextView tv_dyc;        //第一次数量
        private TextView tv_dec;        //第二次数量
        private TextView tv_dsc;        //第三次数量
        private TextView tv_hssl;       //核算数量

        public ViewHolder(View itemView) {
            super(itemView);
            tv_sp = (TextView) itemView.findViewById(R.id.tv_sp);
            tv_dw = (TextView) itemView.findViewById(R.id.tv_dw);
            tv_dyc = (TextView) itemView.findViewById(R.id.tv_dyc);
            tv_dec = (TextView) itemView.findViewById(R.id.tv_dec);
            tv_dsc = (TextView) itemView.findViewById(R.id.tv_dsc);
            tv_hssl = (TextView) itemView.findViewById(R.id.tv_hssl);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Position 0 is always drawn as the header, whatever item sits at index 0, so callers must
        // put a placeholder there.
        if (position == 0) {
            holder.tv_sp.setText("商品");
            holder.tv_dw.setText("单位");
            holder.tv_dyc.setText("第一次");
            holder.tv_dec.setText("第二次");
            holder.tv_dsc.setText("第三次");
            holder.tv_hssl.setText("盘点数量");

            // The header hides and shows the same columns as the data rows below so the columns
            // line up.
            if (times == 0) {
                holder.tv_dyc.setVisibility(View.GONE);
                holder.tv_dec.setVisibility(View.GONE);
                holder.tv_dsc.setVisibility(View.GONE);
            } else if (times == 1) {
                holder.tv_dyc.setVisibility(View.VISIBLE);
                holder.tv_dec.setVisibility(View.GONE);
                holder.tv_dsc.setVisibility(View.GONE);
            } else if (times == 2) {
                holder.tv_dyc.setVisibility(View.VISIBLE);
                holder.tv_dec.setVisibility(View.VISIBLE);
                holder.tv_dsc.setVisibility(View.GONE);
            } else if (times == 3) {
                holder.tv_dyc.setVisibility(View.VISIBLE);
                holder.tv_dec.setVisibility(View.VISIBLE);
                holder.tv_dsc.setVisibility(View.VISIBLE);
            }

        } else if (position < datas.size()) {
            StockTakingDetailBean.Child child = datas.get(position);
            if (StringUtils.isEmpty(child.getProductName())) {
                holder.tv_sp.setText("");
            } else {
                holder.tv_sp.setText(child.getProductName() + "");
            }

            if (StringUtils.isEmpty(child.getProductUnitName())) {
                holder.tv_dw.setText("");
            } else {
                holder.tv_dw.setText(child.getProductUnitName() + "");
            }

            if (times == 0) {
                holder.tv_dyc.setVisibility(View.GONE);
                holder.tv_dec.setVisibility(View.GONE);
                holder.tv_dsc.setVisibility(View.GONE);
            } else if (times == 1) {
                holder.tv_dyc.setVisibility(View.VISIBLE);
                holder.tv_dec.setVisibility(View.GONE);
                holder.tv_dsc.setVisibility(View.GONE);

                // A missing or empty count is shown blank instead of as text.
                if (StringUtils.isEmpty(child.getFirstTakingQty())) {
                    holder.tv_dyc.setText("");
                } else {
                    holder.tv_dyc.setText("" + child.getFirstTakingQty());
                }

            } else if (times == 2) {
                holder.tv_dyc.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(child.getFirstTakingQty())) {
                    holder.tv_dyc.setText("");
                } else {
                    holder.tv_dyc.setText("" + child.getFirstTakingQty());
                }

                holder.tv_dec.setVisibility(View.VISIBLE);
                holder.tv_dsc.setVisibility(View.GONE);
                if (StringUtils.isEmpty(child.getSecondTakingQty())) {
                    holder.tv_dec.setText("");
                } else {
                    holder.tv_dec.setText("" + child.getSecondTakingQty());
                }
            } else if (times == 3) {
                holder.tv_dyc.setVisibility(View.VISIBLE);
                holder.tv_dec.setVisibility(View.VISIBLE);
                holder.tv_dsc.setVisibility(View.VISIBLE);

                if (StringUtils.isEmpty(child.getFirstTakingQty())) {
                    holder.tv_dyc.setText("");
                } else {
                    holder.tv_dyc.setText("" + child.getFirstTakingQty());
                }

                if (StringUtils.isEmpty(child.getSecondTakingQty())) {
                    holder.tv_dec.setText("");
                } else {
                    holder.tv_dec.setText("" + child.getSecondTakingQty());
                }

                if (StringUtils.isEmpty(child.getThirdTakingQty())) {
                    holder.tv_dsc.setText("");
                } else {
                    holder.tv_dsc.setText("" + child.getThirdTakingQty());
                }
            }

            // -1 means not yet entered and is shown blank; other values use Double's text, so 2
            // appears as "2.0" although the edit dialog prefills "2".
            if (child.getGoodsNum() == -1) {
                holder.tv_hssl.setText("");
            } else {
                holder.tv_hssl.setText("" + child.getGoodsNum());
            }

            // Only the quantity cell is clickable; a fresh listener is set on every bind so it
            // carries this row's position.
            holder.tv_hssl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound, checked against the
                    // list held at click time.
                    if (position < datas.size()) {
                        if (dao != null) {
                            // 首行为表头，回调时去掉表头偏移
                            dao.onItemClick(position - 1);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // When the list comes from getRefrushDatas this count includes the header row, for example
        // 4 for three items.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }
}
