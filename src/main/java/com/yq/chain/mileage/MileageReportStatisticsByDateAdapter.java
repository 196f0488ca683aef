/*
 * Binds MileageStatisticsByDateBean.Child elements to rows of
 * yq_item_mileage_report_atatistics_date. Each row shows the vehicle with its plate, a record date
 * passed through DateUtils.getDate, the user name, the begin and end mileage, getDifferMileage and
 * getBeginDifferMileageFromLatest. MileageReportStatisticsByDateActiivity passes in its own datas
 * list, so refrush from there only redraws the list it has grown. Tapping a row passes its bound
 * position to the supplied listener.
 */
package com.yq.chain.mileage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.MileageStatisticsByDateBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class MileageReportStatisticsByDateAdapter extends RecyclerView.Adapter<MileageReportStatisticsByDateAdapter.ViewHolder> {
    private Context context;
    /**
     * Row click target. It may be null, in which case taps are ignored.
     */
    private RecyclerviewOnItemClickListener dao;
    /**
     * Held by reference. getItemCount reports a null list as zero rows.
     */
    private List<MileageStatisticsByDateBean.Child> datas;


    public MileageReportStatisticsByDateAdapter(Context context, List<MileageStatisticsByDateBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_mileage_report_atatistics_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Positions past the end of the list and null elements are not bound.
        if (position < datas.size()) {
            MileageStatisticsByDateBean.Child bean = datas.get(position);
            if (bean != null) {
                // The label joins name and plate: "Van" with "A123" gives "Van(A123)", a missing
                // name gives "(A123)", and both missing give an empty label.
                String text = "";
                if (!StringUtils.isEmpty(bean.getVehicleName())) {
                    text += bean.getVehicleName() + "";
                }
                if (!StringUtils.isEmpty(bean.getLicencePlateNo())) {
                    text += "(" + bean.getLicencePlateNo() + ")";
                }
                holder.tv_cl.setText(text);
                // Each field is reset to "" when empty, because a recycled holder would otherwise
                // keep the previous row's text.
                if (!StringUtils.isEmpty(bean.getRecordDate())) {
                    // The raw record date is formatted by DateUtils.getDate before it is shown.
                    holder.tv_sj.setText(DateUtils.getDate(bean.getRecordDate()) + "");
                } else {
                    holder.tv_sj.setText("");
                }

                if (!StringUtils.isEmpty(bean.getUserName())) {
                    holder.tv_sbr.setText("" + bean.getUserName());
                } else {
                    holder.tv_sbr.setText("");
                }

                if (!StringUtils.isEmpty(bean.getBeginMileage())) {
                    holder.tv_kslc.setText(bean.getBeginMileage() + "");
                } else {
                    holder.tv_kslc.setText("");
                }

                if (!StringUtils.isEmpty(bean.getEndMileage())) {
                    holder.tv_jslc.setText(bean.getEndMileage() + "");
                } else {
                    holder.tv_jslc.setText("");
                }

                if (!StringUtils.isEmpty(bean.getDifferMileage())) {
                    holder.tv_hc.setText(bean.getDifferMileage() + "");
                } else {
                    holder.tv_hc.setText("");
                }
                if (!StringUtils.isEmpty(bean.getBeginDifferMileageFromLatest())) {
                    holder.tv_zc.setText(bean.getBeginDifferMileageFromLatest() + "");
                } else {
                    holder.tv_zc.setText("");
                }


                // The position is captured at bind time. The size check stops a tap on a stale row
                // from reporting an index the list no longer has.
                holder.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position < datas.size()) {
                            if (dao != null) {
                                dao.onItemClick(position);
                            }
                        }
                    }
                });

            }
        }
    }


    /**
     * Payloads are not used, and the base class falls back to the full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }


    /**
     * A null argument keeps the current list, and the redraw happens either way.
     */
    public void refrush(List<MileageStatisticsByDateBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * Caches every row view once per holder. Each id must exist in the item layout, or setting its
     * text during binding fails.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_cl;
        private TextView tv_sj;
        private TextView tv_sbr;
        private TextView tv_kslc;
        private TextView tv_jslc;
        private TextView tv_hc;
        private TextView tv_zc;

        private LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            tv_cl = view.findViewById(R.id.tv_cl);
            tv_sj = view.findViewById(R.id.tv_sj);
            tv_sbr = view.findViewById(R.id.tv_sbr);
            tv_kslc = view.findViewById(R.id.tv_kslc);
            tv_jslc = view.findViewById(R.id.tv_jslc);

            tv_hc = view.findViewById(R.id.tv_hc);
            tv_zc = view.findViewById(R.id.tv_zc);

            ll_item = view.findViewById(R.id.ll_item);
        }
    }


}
