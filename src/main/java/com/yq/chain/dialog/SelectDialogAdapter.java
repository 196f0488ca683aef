/*
 * Feeds a ListView with one row per BaseSelectBean from the yq_item_select_dialog layout. It
 * reuses recycled rows through a ViewHolder stored as the row's tag. Each getView reads the bean's
 * name and select flag afresh, so after a flag changes a call to refrush redraws the ticks.
 */
package com.yq.chain.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.BaseSelectBean;

import java.util.List;

/**
 * Rows of a ListView selection dialog: each bean's name, with a tick and blue text while the
 * bean is selected. The dialog owns the select flags; this adapter only shows them.
 */
public class SelectDialogAdapter extends BaseAdapter {

    private Context context;
    private List<BaseSelectBean> datas;

    public SelectDialogAdapter(Context context, List<BaseSelectBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * A null list keeps the current data but still redraws.
     */
    public void refrush(List<BaseSelectBean> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows, so getView and getItem are not asked for any position.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the ListView has none to recycle; a recycled row already
        // carries its holder as tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.yq_item_select_dialog, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvSelect = (TextView) convertView.findViewById(R.id.tv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BaseSelectBean bean = datas.get(position);
        holder.tvName.setText(bean.getName());
        // Both branches set colour and visibility, since a recycled row may still show the
        // previous bean's state.
        if (bean.isSelect()) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.bule_color));
            holder.tvSelect.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_3_color));
            holder.tvSelect.setVisibility(View.GONE);
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvSelect;
    }
}
