/*
 * Renders the attachment list as one text row per file name. A tap on a row reports its adapter
 * position to the listener. The activity resolves that position against its own fileDatas list to
 * open or download the file. The adapter keeps a reference to the list it is given, not a copy.
 */
package com.yq.chain.pushmessage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.NotificationDeatilBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class NotificationDetailFileAdapter extends RecyclerView.Adapter<NotificationDetailFileAdapter.ViewHolder> {

    private Context context;
    private List<NotificationDeatilBean.NotFileBean> datas;
    /**
     * Optional; when null, row taps are ignored.
     */
    private RecyclerviewOnItemClickListener dao;


    public NotificationDetailFileAdapter(Context context, List<NotificationDeatilBean.NotFileBean> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    /**
     * A null argument keeps the current list. Either way every row is redrawn through
     * notifyDataSetChanged.
     */
    public void refrush(List<NotificationDeatilBean.NotFileBean> datas2) {
        if (datas2 != null) {
            this.datas = datas2;
        }

        notifyDataSetChanged();
    }


    @Override
    public NotificationDetailFileAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {


        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_noti_file, parent, false);
        return new NotificationDetailFileAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final NotificationDetailFileAdapter.ViewHolder holder, final int position) {


        // Guards against a position beyond the list, which leaves the row as it was.
        if (position < datas.size()) {


            NotificationDeatilBean.NotFileBean bean = datas.get(position);


            if (StringUtils.isEmpty(bean.getName())) {
                holder.tv_item.setText("");
            } else {
                holder.tv_item.setText("" + bean.getName());
            }


            // A new listener is set on every bind, so the reported position is the one from this
            // row's latest bind.
            holder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dao != null) {
                        dao.onItemClick(position);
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
        // A null list yields zero rows instead of an exception.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_item;

        private RelativeLayout rl_item;


        public ViewHolder(View view) {
            super(view);

            rl_item = view.findViewById(R.id.rl_item);
            tv_item = view.findViewById(R.id.tv_item);

        }
    }


}
