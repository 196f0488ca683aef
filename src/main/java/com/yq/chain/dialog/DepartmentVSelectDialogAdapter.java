/*
 * Binds one level of departments to the vertical list of the department dialog, one name per row,
 * and reports a tapped row's position to the click callback given at construction. The manager
 * switches the level shown by calling refrush, which replaces the list and redraws every row. The
 * reported position is an index into the list that was current when the row was bound.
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
import com.yq.chain.bean.TreeDepartmentDataBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;

import java.util.List;

public class DepartmentVSelectDialogAdapter extends
        RecyclerView.Adapter<DepartmentVSelectDialogAdapter.ViewHolder> {
    private List<TreeDepartmentDataBean.ResultBean> datas;
    private Context context;
    private RecyclerviewOnItemClickListener dao;

    /**
     * A null argument keeps the current list but still triggers a full redraw. Callers pass an
     * empty list to clear the rows.
     */
    public void refrush(List<TreeDepartmentDataBean.ResultBean> d) {
        if(d!=null){
            this.datas = d;
        }
        notifyDataSetChanged();
    }

    public DepartmentVSelectDialogAdapter(Context context, List<TreeDepartmentDataBean.ResultBean> datas,RecyclerviewOnItemClickListener dao ) {
        this.context = context;
        this.dao=dao;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_area_v_select_dialog, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Skips binding any position at or beyond the end of the current list.
        if (position < datas.size()) {
            TreeDepartmentDataBean.ResultBean d = datas.get(position);
            holder.tvItem.setText(d.getName());
               holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dao!=null){
                        // Passes the position captured at bind time. The manager uses it to index
                        // the last path entry's children.
                        dao.onItemClick(position);
                     }
                }
            });


        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
             // Delegates to super, which falls back to the two-argument bind, so payload-only
             // updates rebind the whole row.
             super.onBindViewHolder(holder, position, payloads);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
         private LinearLayout llItem;
                private TextView tvItem;
        public ViewHolder(View itemView) {
            super(itemView);
              llItem=(LinearLayout)itemView.findViewById(R.id.ll_item);
            tvItem=(TextView)itemView.findViewById(R.id.tv_area);
             }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if(datas != null){
            return datas.size() ;
        }else {
            return 0 ;
        }
    }
}
