/*
 * Draws one row per mileage report, showing the mileage, the difference from the latest, the
 * address, the time and a photo. It holds the caller's list itself, so changes made there show
 * after refrush. Row taps are passed back through the listener with the row's position.
 */
package com.yq.chain.mileage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.MileageListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.util.List;

public class MileageReportStatisticsByDateDetailAdapter extends RecyclerView.Adapter<MileageReportStatisticsByDateDetailAdapter.ViewHolder> {

    /**
     * Receives row taps; when it is null, taps do nothing.
     */
    private RecyclerviewOnItemClickListener dao;
    private List<MileageListBean.Child> datas;
    private Context context;

    public MileageReportStatisticsByDateDetailAdapter(Context context, List<MileageListBean.Child> datas,
                                                      RecyclerviewOnItemClickListener dao) {
        this.dao = dao;
        this.context = context;
        this.datas = datas;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_mileage_report_statistics_date_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A position past the end of the list leaves the row as it was last bound.
        if(position<datas.size()){
            final MileageListBean.Child item = datas.get(position);
            if(item!=null){

                // Each field falls back to empty text, so a recycled row does not keep a previous
                // report's value.
                if(!StringUtils.isEmpty(item.getMileage())){
                    holder.tvName.setText(item.getMileage()+"Km");
                }else{
                    holder.tvName.setText("");
                }

                // Null gives empty text; any other value is shown with "Km" appended.
                if(item.getDifferMileageFromLatest() != null){
                    holder.tvDuration.setText(item.getDifferMileageFromLatest()+"Km");
                }else{
                    holder.tvDuration.setText("");
                }

                if(!StringUtils.isEmpty(item.getAddress())){
                    holder.tvAdress.setText(""+item.getAddress());
                }else {
                    holder.tvAdress.setText("");
                }

                if(!StringUtils.isEmpty(item.getCreationTime())){
                    holder.tvTime.setText(""+DateUtils.getTime(item.getCreationTime()));
                }else{
                    holder.tvTime.setText("");
                }

                // With a path, Utils.loadImg loads it with yq_zd_mtz_def as its placeholder
                // argument; without one, the default map image is set.
                if(!StringUtils.isEmpty(item.getMileageImagePath())){
                    Utils.loadImg(context,item.getMileageImagePath(),R.drawable.yq_zd_mtz_def,holder.ivImg);
                }else {
                    holder.ivImg.setImageResource(R.drawable.yq_map_def);
                }
                // The click uses the position captured at bind time and checks it again against
                // the list size when tapped.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(position<datas.size()){
                            if(dao!=null){
                                dao.onItemClick(position);
                            }
                        }
                    }
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout llItem;

        private TextView tvName,tvTime,tvDuration,tvAdress;
        private ImageView ivImg;

        public ViewHolder(View view) {
            super(view);
            llItem=view.findViewById(R.id.rl_item);
            ivImg = view.findViewById(R.id.iv_img);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvDuration = view.findViewById(R.id.tv_duration);
            tvAdress =  view.findViewById(R.id.tv_address);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Defers to the base adapter, which binds the full row whatever the payloads are.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        if(datas!=null){
            return datas.size();
        }else{
            return 0;
        }
    }

    /**
     * A null argument keeps the current list; in either case the whole list is redrawn.
     */
    public void refrush(List<MileageListBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }
 }
