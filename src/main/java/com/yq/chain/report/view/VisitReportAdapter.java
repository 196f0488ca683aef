/*
 * Displays VisitReportBean.Child rows in a RecyclerView, one row per visitor: a serial number, the
 * visitor name and five count fields. The list is held by reference and replaced by refrush, which
 * also redraws everything. Row taps are passed by position to the RecyclerviewOnItemClickListener
 * given to the constructor.
 */
package com.yq.chain.report.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.VisitReportBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class VisitReportAdapter extends RecyclerView.Adapter<VisitReportAdapter.ViewHolder> {

    private Context context;
    private List<VisitReportBean.Child> datas;
    /**
     * Receives row taps; if it is null, taps are ignored.
     */
    private RecyclerviewOnItemClickListener dao;

    public VisitReportAdapter(Context context,  List<VisitReportBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public VisitReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_visit_report, parent, false);
        return new VisitReportAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VisitReportAdapter.ViewHolder holder, final int position) {
        // Skips binding for positions past the end of the list, which can occur if the list shrank
        // before a rebind.
        if(position<datas.size()){
            VisitReportBean.Child   entity=  datas.get(position);
            if(entity!=null){
                // The serial number is 1-based: position 0 shows 1.
                holder.tv_xh.setText(position+1+"");
                // Empty values are written as empty text, so a recycled row does not keep the
                // previous visitor's value.
                if(!StringUtils.isEmpty(entity.getVisitorName())) {
                    holder.tv_yg.setText(entity.getVisitorName() + "");
                }else{
                    holder.tv_yg.setText("");
                }
                holder.tv_yg.setTextColor(ContextCompat.getColor(context,R.color.bule_color));
                if(!StringUtils.isEmpty(entity.getRealVisitTimes())) {
                    holder.tv_bfkhs.setText(entity.getRealVisitTimes() + "");
                }else{
                    holder.tv_bfkhs.setText("");
                }
                if(!StringUtils.isEmpty(entity.getNewVisitTimes())){
                    holder.tv_xzkhs.setText(entity.getNewVisitTimes()+"");
                }else{
                    holder.tv_xzkhs.setText("");
                }
                if(!StringUtils.isEmpty(entity.getEffectiveTimes())) {
                    holder.tv_yxbf.setText(entity.getEffectiveTimes()+"");
                }else{
                    holder.tv_yxbf.setText("");
                }
                if(!StringUtils.isEmpty(entity.getTimelessTimes())) {
                    holder.tv_scbz.setText(entity.getTimelessTimes() + "");
                }else{
                    holder.tv_scbz.setText("");
                }
                if(!StringUtils.isEmpty(entity.getUselessTimes())) {
                    holder.tv_wxbf.setText(entity.getUselessTimes() + "");
                }else{
                    holder.tv_wxbf.setText("");
                }
            }
            // The listener keeps the position from bind time. The size check at click time avoids
            // reporting a position that no longer exists.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dao!=null&&position<datas.size()){
                        dao.onItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final VisitReportAdapter.ViewHolder holder, final int position, List<Object> payloads) {
        // Payloads are not used; the base implementation rebinds the whole row through the
        // two-argument method.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return null!=datas?datas.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_xh;
        private TextView tv_yg;
        private TextView tv_bfkhs;
        private TextView tv_xzkhs;
        private TextView tv_yxbf;
        private TextView tv_wxbf;
        private TextView tv_scbz;
        private LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            // The child views are looked up once per holder, not on every bind.
            ll_item= (LinearLayout) view.findViewById(R.id.ll_item);
            tv_xh = (TextView) view.findViewById(R.id.tv_xh);
            tv_yg = (TextView) view.findViewById(R.id.tv_yg);
            tv_bfkhs = (TextView) view.findViewById(R.id.tv_bfkhs);
            tv_xzkhs = (TextView) view.findViewById(R.id.tv_xzkhs);
            tv_yxbf = (TextView) view.findViewById(R.id.tv_yxbf);
            tv_wxbf = (TextView) view.findViewById(R.id.tv_wxbf);
            tv_scbz = (TextView) view.findViewById(R.id.tv_scbz);
        }
    }

    /**
     * A null argument keeps the current list but still redraws. The activity passes its own datas
     * list, so in that case the call only redraws.
     */
    public  void  refrush(List<VisitReportBean.Child>  list ){
        if(list!=null) {
            this.datas = list;
        }
        this.notifyDataSetChanged();
    }
}
