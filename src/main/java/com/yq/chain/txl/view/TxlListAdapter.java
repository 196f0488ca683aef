/*
 * Renders each department as a row with its name and employee count, and reports taps back as list
 * positions. The list it draws from is the same instance the activity fills, and refrush can swap
 * it out and redraw. Rows are recycled, so each bind rewrites every text field and reattaches the
 * click listener.
 */
package com.yq.chain.txl.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.DepartmentBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class TxlListAdapter extends RecyclerView.Adapter<TxlListAdapter.ViewHolder> {

    private Context context;
    private List<DepartmentBean.Child> datas;
    private RecyclerviewOnItemClickListener dao;
    /**
     * Holds fixed labels that no method shown here reads.
     */
    private String[] arrs = {"全部"
            , "财务"
            , "监督部门"
            , "示例品牌部"
            , "离职人员"};

    public TxlListAdapter(Context context, RecyclerviewOnItemClickListener dao, List<DepartmentBean.Child> datas) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_select_yg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions past the list's end leave the recycled row untouched.
        if (position < datas.size()) {
            DepartmentBean.Child data = datas.get(position);
            // Empty names are written as "" so a recycled row never keeps the previous
            // department's name.
            if (!StringUtils.isEmpty(data.getName())){
                holder.tvName.setText(data.getName());
            }else{
                holder.tvName.setText("");
            }

            // Missing counts show "0". For example, a department whose count string is empty
            // displays 0.
            if (!StringUtils.isEmpty(data.getEmployeeCount())){
                holder.tvNum.setText(data.getEmployeeCount());
            }else{
                holder.tvNum.setText("0");
            }






            if (position < datas.size()) {
                // The listener captures this bind's position, and a new one replaces the old on
                // each rebind.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dao!=null){
                            // Checked again at tap time, because the list may have shrunk since
                            // the row was bound.
                            if (position < datas.size()) {
                                dao.onItemClick(position);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    /**
     * A null argument keeps the current list but still redraws. Passing the list already held, as
     * the activity does, just refreshes the views.
     */
    public void refrush(List<DepartmentBean.Child> data) {
        if (data != null) {
            this.datas = data;
        }
        notifyDataSetChanged();
    }

    /**
     * Caches the row container and its two text views so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llItem;
        private TextView tvName;
        private TextView tvNum;
        public ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.rl_item);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
