/*
 * Renders recipient names as plain text cells for the activity's 3-column grid. It takes no click
 * listener, so the cells are display-only. It reads the list reference it receives, which the
 * activity refills in place before calling refrush.
 */
package com.yq.chain.pushmessage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.NotificationDeatilBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class NotificationDetailJsrAdapter extends RecyclerView.Adapter<NotificationDetailJsrAdapter.ViewHolder> {

    private Context context;
    private List<NotificationDeatilBean.TargetUser> datas;
    private RecyclerviewOnItemClickListener dao;


    /**
     * Stores the caller's list by reference; later changes to that list appear after a refresh.
     */
    public NotificationDetailJsrAdapter(Context context, List<NotificationDeatilBean.TargetUser> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * A null argument keeps the existing list; all cells are redrawn regardless.
     */
    public void refrush(List<NotificationDeatilBean.TargetUser> datas2) {
        if (datas2 != null) {
            this.datas = datas2;
        }

        notifyDataSetChanged();
    }


    @Override
    public NotificationDetailJsrAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {


        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_noti_jsr, parent, false);
        return new NotificationDetailJsrAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final NotificationDetailJsrAdapter.ViewHolder holder, final int position) {


        // Leaves the cell unbound when the position is past the list's end.
        if (position < datas.size()) {


            NotificationDeatilBean.TargetUser bean = datas.get(position);

            // Null or empty names show blank text rather than the string "null".
            if (StringUtils.isEmpty(bean.getName())) {
                holder.tv_item.setText("");
            } else {
                holder.tv_item.setText("" + bean.getName());
            }

        }


    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_item;

        public ViewHolder(View view) {
            super(view);
            tv_item= view.findViewById(R.id.tv_item);
        }
    }


}
