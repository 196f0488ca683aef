/*
 * Binds a list of MileageListBean.Child elements to rows of yq_item_mileage_report_list, one row
 * per element. Each row shows the vehicle name with its plate, the creation time, the address and
 * the values of getMileage and getDifferMileageFromLatest. The caller supplies the list and a
 * click callback. refrush either swaps in a new list or keeps the current one, and then redraws
 * every row. Tapping a row passes its bound position to the callback.
 */
package com.yq.chain.mileage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.bean.MileageListBean;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.utils.StringUtils;

import java.util.List;

public class MileageReportListAdapter extends RecyclerView.Adapter<MileageReportListAdapter.ViewHolder> {
    private Context context;
    /**
     * Receives row taps. It may be null, in which case taps do nothing.
     */
    private RecyclerviewOnItemClickListener dao;
    /**
     * Held by reference, so the caller's own list is what gets drawn. getItemCount reports a null
     * list as zero rows.
     */
    private List<MileageListBean.Child> datas;


    public MileageReportListAdapter(Context context, List<MileageListBean.Child> datas, RecyclerviewOnItemClickListener dao) {
        this.context = context;
        this.dao = dao;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yq_item_mileage_report_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions past the end of the list and null elements are not bound.
        if (position < datas.size()) {
            MileageListBean.Child bean = datas.get(position);
            if (bean != null) {
                // The label puts the vehicle name first and the plate in parentheses. Name "Van"
                // with plate "A123" gives "Van(A123)", only the plate gives "(A123)", and neither
                // gives an empty label.
                String text = "";
                if (!StringUtils.isEmpty(bean.getVehicleName())) {
                    text += bean.getVehicleName() + "";
                }
                if (!StringUtils.isEmpty(bean.getLicencePlateNo())) {
                    text += "(" + bean.getLicencePlateNo() + ")";
                }
                holder.tv_cl.setText(text);
                // Each empty field is set to "" on purpose, because a recycled holder still
                // carries the text of the row it last showed.
                if (!StringUtils.isEmpty(bean.getCreationTime())) {
                    holder.tv_sj.setText(bean.getCreationTime() + "");
                } else {
                    holder.tv_sj.setText("");
                }

                if (!StringUtils.isEmpty(bean.getAddress())) {
                    holder.tv_wz.setText("" + bean.getAddress());
                } else {
                    holder.tv_wz.setText("");
                }

                if (!StringUtils.isEmpty(bean.getMileage())) {
                    holder.tv_lc.setText(bean.getMileage() + "");
                } else {
                    holder.tv_lc.setText("");
                }

                if (!StringUtils.isEmpty(bean.getDifferMileageFromLatest())) {
                    holder.tv_zc.setText(bean.getDifferMileageFromLatest() + "");
                } else {
                    holder.tv_zc.setText("");
                }

                // The listener captures the position at bind time and checks it against the
                // current list size before reporting it. A list that has shrunk since the bind
                // therefore never yields an out-of-range index.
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
     * Payloads are ignored, and the base implementation falls back to the full two-argument bind.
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


    /**
     * A null argument keeps the current list, but the redraw still happens.
     */
    public void refrush(List<MileageListBean.Child> datas) {
        if (datas != null) {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }

    /**
     * Each row view is looked up once, when the holder is created, so binding only has to set
     * text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_cl;
        private TextView tv_sj;
        private TextView tv_lc;
        private TextView tv_wz;
        private TextView tv_zc;
        private LinearLayout ll_item;

        public ViewHolder(View view) {
            super(view);
            tv_cl = view.findViewById(R.id.tv_cl);
            tv_sj = view.findViewById(R.id.tv_sj);
            tv_lc = view.findViewById(R.id.tv_lc);
            tv_wz = view.findViewById(R.id.tv_wz);
            tv_zc = view.findViewById(R.id.tv_zc);
            ll_item = view.findViewById(R.id.ll_item);
        }
    }


}
