/*
 * Draws the stock-taking lines as a table. Position 0 is a title row with fixed labels; every
 * other position shows one Child's product, unit, system quantity, up to three count columns,
 * accounting quantity and profit/loss quantity. times (0–3) sets how many count columns are
 * visible. isShowHs shows the accounting section and turns on colouring each row by the sign of
 * its profit/loss quantity. The activity calls refrush after each load. All rows share one layout
 * and are recycled, so each ViewHolder saves its cells' default background and text colour to put
 * back when it becomes the title row.
 */
package com.yq.chain.cxps.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.StockTakingDetailBean;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class StockTakingDetailAdapter extends RecyclerView.Adapter<StockTakingDetailAdapter.ViewHolder> {

    private Context mContext;
    private List<StockTakingDetailBean.Child> mData;
    /**
     * Number of counts done. Only 0 to 3 are handled; any other value leaves column visibility as
     * the recycled view last had it.
     */
    private int times=0;
    private boolean isShowHs=true;

    public StockTakingDetailAdapter(Context mContext, List<StockTakingDetailBean.Child> mData,int times,boolean isShowHs) {
        this.mContext = mContext;
        this.mData = mData;
        this.isShowHs=isShowHs;
        this.times=times;
    }

    /**
     * A null list keeps the previous one while times and isShowHs are still updated;
     * notifyDataSetChanged rebinds every visible row.
     */
    public void refrush(List<StockTakingDetailBean.Child> mData,int times,boolean isShowHs){
        this.times=times;
        this.isShowHs=isShowHs;
        if(mData != null){
            this.mData=mData;
        }
        notifyDataSetChanged();
    }

    @Override
    public StockTakingDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type; title and data rows differ only in what onBindViewHolder writes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_stock_taking_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StockTakingDetailAdapter.ViewHolder holder, int position){
        if(isShowHs){
            holder.ll_hs.setVisibility(View.VISIBLE);
        }else{
            holder.ll_hs.setVisibility(View.GONE);
        }
        // The Child stored at index 0 is never read; the row shows fixed titles instead.
        if(position == 0){//第一行标题
            holder.tv_sp.setText("商品");
            holder.tv_dw.setText("单位");
            holder.tv_xtsl.setText("系统数量");
            holder.tv_dyc.setText("第一次");
            holder.tv_dec.setText("第二次");
            holder.tv_dsc.setText("第三次");
            holder.tv_hssl.setText("核算数量");
            holder.tv_sysl.setText("损溢数量");
            // A recycled row may still carry green or red colouring from a data row, so the saved
            // defaults are restored here.
            holder.resetColors();

            // Each branch sets every column it controls, because a recycled view may come from a
            // state with a different count. For example, times 2 shows tv_dyc, ll_sec and tv_dec
            // and hides tv_dsc.
            if(times == 0){//未盘点，不显示各次盘点
                holder.tv_dyc.setVisibility(View.GONE);
                holder.ll_sec.setVisibility(View.GONE);
            }else if(times == 1){//盘点了1次，显示第一次
                holder.tv_dyc.setVisibility(View.VISIBLE);
                holder.ll_sec.setVisibility(View.GONE);
            }else if(times == 2){//盘点了2次，显示第1,2次
                holder.tv_dyc.setVisibility(View.VISIBLE);
                holder.ll_sec.setVisibility(View.VISIBLE);
                holder.tv_dec.setVisibility(View.VISIBLE);
                holder.tv_dsc.setVisibility(View.GONE);
            }else if(times == 3){//盘点了3次，显示第1,2,3次
                holder.tv_dyc.setVisibility(View.VISIBLE);
                holder.ll_sec.setVisibility(View.VISIBLE);
                holder.tv_dec.setVisibility(View.VISIBLE);
                holder.tv_dsc.setVisibility(View.VISIBLE);
            }
        }else if(position<mData.size()){
            StockTakingDetailBean.Child mCild=mData.get(position);
            if(StringUtils.isEmpty(mCild.getProductName())){
                holder.tv_sp.setText("");
            }else{
                holder.tv_sp.setText(""+mCild.getProductName());
            }
            if(StringUtils.isEmpty(mCild.getProductUnitName())){
                holder.tv_dw.setText("");
            }else{
                holder.tv_dw.setText(""+mCild.getProductUnitName());
            }
            if(StringUtils.isEmpty(mCild.getSystemQty())){
                holder.tv_xtsl.setText("");
            }else{
                holder.tv_xtsl.setText(""+mCild.getSystemQty());
            }
            // Empty quantities become blank text rather than "--", unlike the activity's header
            // fields.
            if(times == 0){//未盘点，不显示各次盘点
                holder.tv_dyc.setVisibility(View.GONE);
                holder.ll_sec.setVisibility(View.GONE);
            }else if(times == 1){//盘点了1次，显示第一次
                holder.tv_dyc.setVisibility(View.VISIBLE);
                if(StringUtils.isEmpty(mCild.getFirstTakingQty())){
                    holder.tv_dyc.setText("");
                }else{
                    holder.tv_dyc.setText(""+mCild.getFirstTakingQty());
                }
                holder.ll_sec.setVisibility(View.GONE);
            }else if(times == 2){//盘点了2次，显示第1,2次
                holder.tv_dyc.setVisibility(View.VISIBLE);
                if(StringUtils.isEmpty(mCild.getFirstTakingQty())){
                    holder.tv_dyc.setText("");
                }else{
                    holder.tv_dyc.setText(""+mCild.getFirstTakingQty());
                }

                holder.ll_sec.setVisibility(View.VISIBLE);
                holder.tv_dec.setVisibility(View.VISIBLE);
                holder.tv_dsc.setVisibility(View.GONE);
                if(StringUtils.isEmpty(mCild.getSecondTakingQty())){
                    holder.tv_dec.setText("");
                }else{
                    holder.tv_dec.setText(""+mCild.getSecondTakingQty());
                }
            }else if(times == 3){//盘点了3次，显示第1,2,3次
                holder.tv_dyc.setVisibility(View.VISIBLE);
                if(StringUtils.isEmpty(mCild.getFirstTakingQty())){
                    holder.tv_dyc.setText("");
                }else{
                    holder.tv_dyc.setText(""+mCild.getFirstTakingQty());
                }

                holder.ll_sec.setVisibility(View.VISIBLE);
                holder.tv_dec.setVisibility(View.VISIBLE);
                holder.tv_dsc.setVisibility(View.VISIBLE);
                if(StringUtils.isEmpty(mCild.getSecondTakingQty())){
                    holder.tv_dec.setText("");
                }else{
                    holder.tv_dec.setText(""+mCild.getSecondTakingQty());
                }

                if(StringUtils.isEmpty(mCild.getThirdTakingQty())){
                    holder.tv_dsc.setText("");
                }else{
                    holder.tv_dsc.setText(""+mCild.getThirdTakingQty());
                }
            }

            // These two values are printed without an empty check.
            holder.tv_hssl.setText(""+mCild.getTakingAccountingQty());
            holder.tv_sysl.setText(""+mCild.getLoseOrProfitQty());

            // Every cell in the row takes its colour from the same profit/loss value, so the whole
            // line reads as gain, loss or no change.
            setTextColor(holder.tv_sp,mCild.getLoseOrProfitQty());
            setTextColor(holder.tv_dw,mCild.getLoseOrProfitQty());
            setTextColor(holder.tv_xtsl,mCild.getLoseOrProfitQty());
            setTextColor(holder.tv_dyc,mCild.getLoseOrProfitQty());
            setTextColor(holder.tv_dec,mCild.getLoseOrProfitQty());
            setTextColor(holder.tv_dsc,mCild.getLoseOrProfitQty());
            setTextColor(holder.tv_hssl,mCild.getLoseOrProfitQty());
            setTextColor(holder.tv_sysl,mCild.getLoseOrProfitQty());
        }



    }

    /**
     * Positive values give a green background with white text, zero gives a white background with
     * font_3 text, and negative values give red with white text; for example -2.0 turns the cell
     * red. When isShowHs is false nothing is changed.
     */
    private  void setTextColor(TextView textView, double changeQty){
        if(isShowHs){
            if(changeQty>0){
                textView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.green_color));
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.white_color));
            }else if(changeQty==0){
                textView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white_color));
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.font_3_color));
            }else{
                textView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.red_1_color));
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.white_color));
            }
        }
       
    }

    /**
     * The default payload version just calls the two-argument bind, so partial updates rebind the
     * whole row.
     */
    @Override
    public void onBindViewHolder(StockTakingDetailAdapter.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData!=null?mData.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_sp,tv_dw,tv_xtsl,tv_dyc,tv_dec,tv_dsc,tv_hssl,tv_sysl;
        private LinearLayout ll_sec,ll_hs;
        /**
         * cells, defBgs and defColors are parallel arrays: index i of each belongs to the same
         * cell.
         */
        private TextView[] cells;
        private Drawable.ConstantState[] defBgs;
        private ColorStateList[] defColors;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_sp=(TextView)itemView.findViewById(R.id.tv_sp);
            tv_dw=(TextView)itemView.findViewById(R.id.tv_dw);
            tv_xtsl=(TextView)itemView.findViewById(R.id.tv_xtsl);
            tv_dyc=(TextView)itemView.findViewById(R.id.tv_dyc);
            ll_sec=(LinearLayout)itemView.findViewById(R.id.ll_sec);
            tv_dec=(TextView)itemView.findViewById(R.id.tv_dec);
            tv_dsc=(TextView)itemView.findViewById(R.id.tv_dsc);
            tv_hssl=(TextView)itemView.findViewById(R.id.tv_hssl);
            tv_sysl=(TextView)itemView.findViewById(R.id.tv_sysl);
            ll_hs=(LinearLayout)itemView.findViewById(R.id.ll_hs);
            cells=new TextView[]{tv_sp,tv_dw,tv_xtsl,tv_dyc,tv_dec,tv_dsc,tv_hssl,tv_sysl};
            defBgs=new Drawable.ConstantState[cells.length];
            defColors=new ColorStateList[cells.length];
            for(int i=0;i<cells.length;i++){
                Drawable bg=cells[i].getBackground();
                // The constant state is stored so that each reset can build a new drawable from
                // it; a cell with no background stores null.
                defBgs[i]=bg==null?null:bg.getConstantState();
                defColors[i]=cells[i].getTextColors();
            }
        }

        private void resetColors(){
            for(int i=0;i<cells.length;i++){
                // newDrawable gives each reset its own drawable instance; a null entry clears the
                // background.
                ViewCompat.setBackground(cells[i],defBgs[i]==null?null:defBgs[i].newDrawable());
                cells[i].setTextColor(defColors[i]);
            }
        }
    }

}
