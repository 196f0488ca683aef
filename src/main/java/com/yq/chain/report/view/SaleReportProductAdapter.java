/*
 * Shows one RecyclerView row per SaleReportProductBean.Child, filling five text views from the
 * child's getters. The adapter keeps a reference to the caller's list rather than a copy. The
 * fragment mutates that same list and then calls refrush, which only replaces the list when given
 * a non-null one and always redraws.
 */
package com.yq.chain.report.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.SaleReportProductBean;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class SaleReportProductAdapter  extends RecyclerView.Adapter<SaleReportProductAdapter.ViewHolder> {

    private Context context;

    /**
     * May be null. getItemCount then reports 0 rows.
     */
    private List<SaleReportProductBean.Child> datas;

    public SaleReportProductAdapter(Context context,List<SaleReportProductBean.Child> datas) {
        this.context=context;
        this.datas=datas;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_sale_report_product, parent, false);
        return new SaleReportProductAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final SaleReportProductAdapter.ViewHolder holder, final int position) {
        // Guards against a position past the end of the list, so such a row is left as it was.
        if(position<datas.size()) {
            final SaleReportProductBean.Child item = datas.get(position);

            if (item != null) {
                // Each field shows the value when it is not empty and otherwise shows blank text.
                // The index column instead falls back to the 1-based position, so position 0 shows
                // "1".
                if (!StringUtils.isEmpty(item.getItemIndex()))  holder.tv_xh.setText("" + item.getItemIndex()  );
                else  holder.tv_xh.setText("" + (position+1)  );
                if (!StringUtils.isEmpty(item.getProductName()))  holder.tv_yg.setText("" + item.getProductName()  );
                else holder.tv_yg.setText( "");
                if (!StringUtils.isEmpty(item.getSumPurchaseAmount()))  holder.tv_zcb.setText("" + item.getSumPurchaseAmount()  );
                else holder.tv_zcb.setText( "");
                if (!StringUtils.isEmpty(item.getSumOrderAmount()))  holder.tv_xse.setText("" + item.getSumOrderAmount()  );
                else holder.tv_xse.setText( "");
                if (!StringUtils.isEmpty(item.getPercentRate()))    holder.tv_zb.setText("" + item.getPercentRate()  );
                else holder.tv_zb.setText( "");
            }
        }
    }

    @Override
    public void onBindViewHolder(SaleReportProductAdapter.ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView.Adapter's default payload version calls the two-argument onBindViewHolder,
        // so a partial update rebinds the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }


    @Override
    public int getItemCount() {
       return datas!=null?datas.size():0;
    }

    /**
     * Looks up the five text views once per inflated row, so binding a row does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_xh;
        private TextView tv_yg;
        private TextView tv_zcb;
        private TextView tv_zb;
        private TextView tv_xse;

        public ViewHolder(View view) {
            super(view);
            tv_xh=(TextView)view.findViewById(R.id.tv_xh);
            tv_yg=(TextView)view.findViewById(R.id.tv_yg);
            tv_zcb=(TextView)view.findViewById(R.id.tv_zcb);
            tv_zb=(TextView)view.findViewById(R.id.tv_zb);
            tv_xse=(TextView)view.findViewById(R.id.tv_xse);
        }
    }

    /**
     * A null argument keeps the current list but still notifies, which redraws the rows the
     * adapter already has.
     */
    public void refrush(List<SaleReportProductBean.Child> datas){
        if(datas!=null){
            this.datas=datas;
        }
        notifyDataSetChanged();
    }
}
