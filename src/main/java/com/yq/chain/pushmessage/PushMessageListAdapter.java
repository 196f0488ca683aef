/*
 * Binds push message entries to rows of yq_item_push_msg_list and forwards row taps to a listener.
 * It holds a reference to the caller's list, not a copy, so the caller changes the list and then
 * calls refrush, which calls notifyDataSetChanged to rebind every row. Each row shows an unread
 * marker, the type name, the creation time, the title and the content. A tap reports the row's
 * position to the listener.
 */
package com.yq.chain.pushmessage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.PushMsgListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class PushMessageListAdapter extends RecyclerView.Adapter<PushMessageListAdapter.ViewHolder> {
    /**
     * Shared with the caller. A null argument to the constructor or to refrush is ignored, so this
     * field keeps whatever list it already holds.
     */
    private List<PushMsgListBean.Child> datas;
    //定义一个上下文对象
    private Context context;

    /**
     * Receives row taps and may be null, in which case taps do nothing.
     */
    private RecyclerviewOnItemClickListener dao;

    public PushMessageListAdapter(Context context, List<PushMsgListBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        if (datas != null) {
            this.datas = datas;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yq_item_push_msg_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // For positions past the end of the list, or for null entries, the holder keeps the
        // content it was last bound with.
        if (position < datas.size()) {
            PushMsgListBean.Child child = datas.get(position);
            if (child == null) {
                return;
            }
            if (child.isRead()) {
                // INVISIBLE rather than GONE keeps the marker's layout space, so read and unread
                // rows keep the same layout.
                holder.iv_read.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_read.setVisibility(View.VISIBLE);
            }
            // Each text is set to "" when empty, because holders are recycled and would otherwise
            // still show the previous row's text.
            if (!StringUtils.isEmpty(child.getMsgTypeName())) {
                holder.tv_type.setText(child.getMsgTypeName());
            } else {
                holder.tv_type.setText("");
            }
            if (!StringUtils.isEmpty(child.getCreationTime())) {
                holder.tv_time.setText(child.getCreationTime());
            } else {
                holder.tv_time.setText("");
            }
            if (!StringUtils.isEmpty(child.getTitle())) {
                holder.tv_title.setText(child.getTitle());
            } else {
                holder.tv_title.setText("");
            }
            if (!StringUtils.isEmpty(child.getContent())) {
                holder.tv_content.setText(child.getContent());
            } else {
                holder.tv_content.setText("");
            }

            // A new listener replaces the old one on each bind and reports the position this row
            // was bound at.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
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
     * Delegates to super, which in RecyclerView.Adapter calls the two-argument onBindViewHolder,
     * so an update with payloads still gets a full rebind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the list only when the argument is non-null, but always calls notifyDataSetChanged,
     * which redraws every row.
     */
    public void refrush(List<PushMsgListBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }


    //新建一个类继承ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private ImageView iv_read;
        private TextView tv_time, tv_type, tv_title, tv_content;

        public ViewHolder(View view) {
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            iv_read = (ImageView) view.findViewById(R.id.iv_read);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }
    }

}
