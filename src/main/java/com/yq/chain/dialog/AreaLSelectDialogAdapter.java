/*
 * Lists ProCityCunBean.Child labels in rows and reports the tapped row's index through a
 * RecyclerviewOnItemClickListener. It keeps the list reference it is given rather than a copy. In
 * AreaSelectDialogManager the path list therefore grows in place and appears here after refrush.
 */
package com.yq.chain.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

public class AreaLSelectDialogAdapter extends RecyclerView.Adapter<AreaLSelectDialogAdapter.ViewHolder> {

    private Context context;
    private RecyclerviewOnItemClickListener dao;
    private List<ProCityCunBean.Child> datas;

    public AreaLSelectDialogAdapter(Context context, List<ProCityCunBean.Child> datas1, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas1;
    }

    /**
     * A null argument keeps the current list but still redraws, so refrush(null) just re-renders
     * the existing rows.
     */
    public void refrush(List<ProCityCunBean.Child> d) {
        if (d != null) {
            datas = d;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yq_item_area_l_select_dialog, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // A position at or past the list end leaves the row as it was last bound instead of
        // failing on get.
        if (i < datas.size()) {
            final ProCityCunBean.Child listBean = datas.get(i);
            viewHolder.tvItem.setText(listBean.getLabel());
            // The listener reports the index fixed at bind time, which the owner uses to index its
            // own list.
            final int position = i;
            viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dao != null) {
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Only delegates; the base version calls the two-argument bind, so payload updates rebind the
     * whole row.
     */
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem;
        private TextView tvItem;

        public ViewHolder(View view) {
            super(view);
            llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            tvItem = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
