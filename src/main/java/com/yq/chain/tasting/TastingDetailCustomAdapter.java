/*
 * Renders one row per customer, showing the name and phone number. The list it draws from is the
 * activity's own instance. refrush swaps in a non-null list and always requests a full redraw. A
 * null or empty name or phone is written as "", so a reused row never keeps text from an earlier
 * item.
 */
package com.yq.chain.tasting;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.TastingDetailBean;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class TastingDetailCustomAdapter extends RecyclerView.Adapter<TastingDetailCustomAdapter.ViewHolder> {
    private List<TastingDetailBean.CustomChild> datas;
    private Context context;

    public TastingDetailCustomAdapter(Context context, List<TastingDetailBean.CustomChild> datas){
        this.context = context;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list, but notifyDataSetChanged is still called, so a
     * redraw happens either way.
     */
    public void refrush(List<TastingDetailBean.CustomChild> d){
        if (d != null){
            datas = d;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_tasting_detail_custom,
                viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // A null entry leaves the row's views untouched, so they show whatever the reused holder
        // last displayed.
        final TastingDetailBean.CustomChild ob = datas.get(position);
        if (ob != null){
            if (!StringUtils.isEmpty(ob.getName())){
                viewHolder.tvName.setText(ob.getName());
            }else {
                viewHolder.tvName.setText("");
            }

            if (!StringUtils.isEmpty(ob.getPhone())){
                viewHolder.tvTel.setText(ob.getPhone());
            }else {
                viewHolder.tvTel.setText("");
            }

        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return datas != null ? datas.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvTel;

        public ViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_name);
            tvTel = v.findViewById(R.id.tv_tel);
        }
    }
}
