/*
 * Shows a single mileage report. initView reads the report id from the launching intent and sets
 * up a three-column image grid. initData then fetches the report from MileageReport/Get. On
 * success, refeushUI fills the labelled text views and feeds the report's images to the grid. The
 * grid's list is shared with the adapter, and refeushUI calls mAdapter.refrush, so the adapter
 * built in initView must exist before a response arrives. Tapping an image opens a pager over
 * every image path, starting at the tapped index.
 */
package com.yq.chain.mileage;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.MileageDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MileageReportDetailActivity extends BaseActivity implements RecyclerviewOnItemClickListener {


    /**
     * Assigned from the layout by MileageReportDetailActivity_ViewBinding and set back to null by
     * its unbind; each tv_ view shows one report value, most of them after a fixed label.
     */
    RecyclerView mRecyclerview;
    TextView tv_cl;
    TextView tv_cp;
    TextView tv_sbr;
    TextView tv_sbsj;
    TextView tv_sblc;
    TextView tv_zc;
    TextView tv_kh;
    TextView tv_khlx;
    TextView tv_wz;
    TextView tv_jl;
    TextView tv_bz;

    private MileageReportDetailAdapter mAdapter;
    /**
     * Starts as an empty string, but getStringExtra returns null when the extra is absent, and
     * loadData then sends the text "null" because of the string concatenation.
     */
    private String id = "";

    /**
     * The adapter holds this same list object, so refeushUI clears and refills it in place rather
     * than replacing it.
     */
    private List<MileageDetailBean.Child> datas = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("里程上报详情");

        id = getIntent().getStringExtra("intent_id");

        GridLayoutManager manager = new GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setNestedScrollingEnabled(false);

        // Spacing is 10 dp converted to pixels for this screen, with the same column count as the
        // layout manager.
        mRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this,10.0F), false));
        mAdapter = new MileageReportDetailAdapter(this,datas,this);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }
    private void loadData(){
        Map<String,String> map = new HashMap<>();
        map.put("id",""+id);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/MileageReport/Get",this,map,new BaseJsonCallback<MileageDetailBean>(){
            @Override
            public void onSuccess(Response<MileageDetailBean> response) {
                try{
                    MileageDetailBean mainBean = response.body();
                    // A null body or a response with isSuccess false is ignored silently: no
                    // message is shown and the views keep what they had.
                    if(mainBean!=null && mainBean.isSuccess()){
                        MileageDetailBean result = mainBean.getResult();
                        if(result!=null){
                            refeushUI(result);
                        }else {
                            showMsg("暂无数据");
                        }
                    }
                }catch (Exception e){
                    try{
                        e.printStackTrace();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }


        });
    }
    private void refeushUI(MileageDetailBean result){
        if(result!=null){
            datas.clear();
            // If getImages returns null, addAll throws after the clear; onSuccess's catch swallows
            // it, leaving the grid empty and the text views unchanged.
            datas.addAll(result.getImages());
            mAdapter.refrush(datas);

            // Each field follows the same rule: an empty value leaves only the label, and
            // otherwise the value is appended. Distances get a unit suffix, so a mileage of "120"
            // shows as "上报里程：120Km" and a customer distance of "35" as "客户距离：35m".
            if(StringUtils.isEmpty(result.getVehicleName())){
                tv_cl.setText("车辆：");
            }else {
                tv_cl.setText("车辆："+result.getVehicleName());
            }
            if(StringUtils.isEmpty(result.getLicencePlateNo())){
                tv_cp.setText("车牌：");
            }else {
                tv_cp.setText("车牌："+result.getLicencePlateNo());
            }
            if(StringUtils.isEmpty(result.getCreatorUserName())){
                tv_sbr.setText("上报人：");
            }else {
                tv_sbr.setText("上报人："+result.getCreatorUserName());
            }
            if(StringUtils.isEmpty(result.getCreationTime())){
                tv_sbsj.setText("上报时间：");
            }else {
                tv_sbsj.setText("上报时间："+result.getCreationTime());
            }
            if(StringUtils.isEmpty(result.getMileage())){
                tv_sblc.setText("上报里程：");
            }else {
                tv_sblc.setText("上报里程："+result.getMileage()+"Km");
            }
            if(StringUtils.isEmpty(result.getDifferMileageFromLatest())){
                tv_zc.setText("纵差：");
            }else {
                tv_zc.setText("纵差："+result.getDifferMileageFromLatest()+"Km");
            }
            if(StringUtils.isEmpty(result.getCustomerName())){
                tv_kh.setText("客户：");
            }else {
                tv_kh.setText("客户："+result.getCustomerName());
            }
            if(StringUtils.isEmpty(result.getCustomerTypeName())){
                // The customer type and note views have no label, so an empty value blanks them
                // completely.
                tv_khlx.setText("");
            }else {
                tv_khlx.setText(""+result.getCustomerTypeName());
            }
            if(StringUtils.isEmpty(result.getAddress())){
                tv_wz.setText("上报位置：");
            }else {
                tv_wz.setText("上报位置："+result.getAddress());
            }
            if(StringUtils.isEmpty(result.getDiscanceFromCustomer())){
                tv_jl.setText("客户距离：");
            }else {
                tv_jl.setText("客户距离："+result.getDiscanceFromCustomer()+"m");
            }
            if(StringUtils.isEmpty(result.getNote())){
                tv_bz.setText("");
            }else {
                tv_bz.setText(""+result.getNote());
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        List<String> list = new ArrayList<>();
        for(MileageDetailBean.Child child:datas){
            list.add(child.getFilePath());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("intent_datas",(ArrayList<String>) list);
        bundle.putInt("intent_id",position);
        startAct(ImagePagerActivity.class,bundle);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_mileage_report_detail;
    }
}
