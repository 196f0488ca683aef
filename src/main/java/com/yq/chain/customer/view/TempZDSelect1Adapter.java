/*
 * Adapter for the left-hand list of the channel picker: it shows each top-level entry's label and
 * highlights the one row whose position equals the selected index. Clicks are not handled here but
 * passed, as a position, to the listener supplied by the activity. The activity then moves the
 * highlight through selectIndex and swaps the right-hand list. The list object is shared with the
 * activity, which fills it before calling refrush.
 */
package com.yq.chain.customer.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.ChannalBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

public class TempZDSelect1Adapter extends RecyclerView.Adapter<TempZDSelect1Adapter.ViewHolder> {

    private List<ChannalBean.Child> datas;

    private Context context;
    private RecyclerviewOnItemClickListener dao;
    /**
     * Position of the highlighted row. It defaults to 0, so the first entry appears selected
     * before any click, which matches the activity loading the first entry's children by default.
     */
    private int index = 0;

    public TempZDSelect1Adapter(Context context, RecyclerviewOnItemClickListener dao, List<ChannalBean.Child> datas) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list but still redraws, so refrush(null) simply repaints
     * the existing rows.
     */
    public void refrush(List<ChannalBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }

        notifyDataSetChanged();
    }


    @Override
    public TempZDSelect1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_temp_zd_select1,
                parent, false);
        return new TempZDSelect1Adapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TempZDSelect1Adapter.ViewHolder holder, final int position) {

        // Colours are set in both branches because recycled holders keep the previous row's
        // colours. For example, with index 2, row 2 gets dark text on white and every other row
        // gets lighter text on the main background.
        if (position==index){
            holder.tvName.setTextColor(ContextCompat.getColor(context,R.color.font_3_color));
            holder.llItem.setBackgroundColor(ContextCompat.getColor(context,R.color.white_color));
        }else{
            holder.tvName.setTextColor(ContextCompat.getColor(context,R.color.font_6_color));
            holder.llItem.setBackgroundColor(ContextCompat.getColor(context,R.color.main_bg_color));
        }

        ChannalBean.Child bean = datas.get(position);
        // Concatenating with an empty string turns a null label into the text "null" rather than
        // failing.
        holder.tvName.setText(bean.getLabel() + "");
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, so it is checked against the
                // current size in case the list shrank before the click arrived.
                if (position < datas.size()) {
                    if (dao != null) {
                        dao.onItemClick(position);
                    }
                }
            }
        });

    }

    /**
     * Everything is redrawn because both the old and the new highlighted rows must change colour.
     */
    public void selectIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // Calls size directly, so the list passed to the constructor must not be null.
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout llItem;
        private TextView tvName;

        public ViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.ll_item);
            tvName = v.findViewById(R.id.tv_name);
        }
    }
}
