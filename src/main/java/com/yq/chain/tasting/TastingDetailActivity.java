/*
 * Shows the detail of one tasting record, whose id arrives as the "intent_id" extra of the
 * launching Intent. initView sets up three recycler views: a customer list, a three-column image
 * grid and a product list. Each is bound to an adapter that holds the same list instance this
 * activity keeps. initData then calls loadData, which sends a GET with that id and passes a
 * successful result to refrushUi; refrushUi fills nine text views and refills the three lists in
 * place. Tapping an image calls back into onItemClick, which opens ImagePagerActivity on the full
 * set of image paths.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.TastingDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TastingDetailActivity extends BaseActivity implements RecyclerviewOnItemClickListener {
    /**
     * Overwritten in initView from the "intent_id" extra; if the extra is absent it becomes null,
     * and the id+"" in loadData then sends the text null.
     */
    private String id = "";
    private TastingDetailCustomAdapter customAdapter;
    /**
     * customAdapter keeps a reference to this same list, so refrushUi clears and refills it in
     * place rather than replacing it; the other two lists below follow the same rule.
     */
    private List<TastingDetailBean.CustomChild> customDatas = new ArrayList<>();
    private TastingDetailImgAdapter imgAdapter;
    private List<TastingDetailBean.ImgChild> imgDatas = new ArrayList<>();
    private TastingDetailProductAdapter productAdapter;
    private List<TastingDetailBean.ProductChild> productChildBeans = new ArrayList<>();
    // Views are bound by TastingDetailActivity_ViewBinding
    TextView tv_name;
    TextView tv_time;
    TextView tv_dealer;
    TextView tv_chck;
    TextView tv_store;
    TextView tv_status;
    TextView tv_dd;
    TextView tv_dw;
    TextView tv_bz;
    RecyclerView customRecyclerview;
    RecyclerView photoRecyclerview;
    RecyclerView productRecyclerview;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_tasting_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("详情");
        Intent intent = getIntent();
        id = intent.getStringExtra("intent_id");

        // Nested scrolling is turned off on all three lists, so none of them takes part in nested
        // scroll dispatch with its parent.
        WrapContentLinearLayoutManager customLayoutManager = new WrapContentLinearLayoutManager(this);
        customLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        customRecyclerview.setLayoutManager(customLayoutManager);
        customRecyclerview.setHasFixedSize(true);
        customRecyclerview.setNestedScrollingEnabled(false);
        customRecyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1.0F), 0xFFF2F2F2));
        customAdapter = new TastingDetailCustomAdapter(this, customDatas);
        customRecyclerview.setAdapter(customAdapter);

        // Three columns; the grid spacing is 10dp converted to pixels for this screen's density.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3,
                OrientationHelper.VERTICAL, false);
        photoRecyclerview.setLayoutManager(layoutManager);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(
                3, DisplayUtils.dp2px(this, 10.0F), false));
        // Passing this activity as the listener routes image taps to onItemClick below.
        imgAdapter = new TastingDetailImgAdapter(this, imgDatas, this);
        photoRecyclerview.setAdapter(imgAdapter);

        WrapContentLinearLayoutManager productLayoutManager = new WrapContentLinearLayoutManager(this);
        productLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        productRecyclerview.setLayoutManager(productLayoutManager);
        productRecyclerview.setHasFixedSize(true);
        productRecyclerview.setNestedScrollingEnabled(false);
        productRecyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1.0F), 0xFFF2F2F2));
        productAdapter = new TastingDetailProductAdapter(this, productChildBeans);
        productRecyclerview.setAdapter(productAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    /**
     * Shows the progress indicator before the request; hideProgess sits in onFinish rather than
     * onSuccess, so dismissing the indicator is not tied to the success path.
     */
    private void loadData() {
        showProgess();
        Map<String, String> m = new HashMap<>();
        m.put("id", id+"");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Tasting/Get", TastingDetailActivity.this, m, new BaseJsonCallback<TastingDetailBean>() {
            @Override
            public void onSuccess(Response<TastingDetailBean> response) {
                // The UI is refreshed only when the body is non-null and reports success; any
                // exception thrown while filling the views is printed and swallowed, leaving the
                // screen partly filled.
                try {
                    TastingDetailBean ob = response.body();
                    if (ob != null && ob.isSuccess()){//数据加载成功
                        refrushUi(ob.getResult());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
            }
        });
    }

    /**
     * A null result changes nothing. Each empty text value is written as "" so earlier text is
     * cleared. A null list, by contrast, leaves the rows already shown in place.
     */
    private void refrushUi(TastingDetailBean ob) {
        if (ob != null){
            if (StringUtils.isEmpty(ob.getCreatorUserName())){
                tv_name.setText("");
            }else {
                tv_name.setText(""+ob.getCreatorUserName());
            }
            if (StringUtils.isEmpty(ob.getCreationTime())){
                tv_time.setText("");
            }else {
                tv_time.setText(""+ob.getCreationTime());
            }
            if (StringUtils.isEmpty(ob.getBillStatusName())){
                tv_status.setText("");
            }else {
                tv_status.setText(""+ob.getBillStatusName());
            }
            if (StringUtils.isEmpty(ob.getDealerName())){
                tv_dealer.setText("");
            }else {
                tv_dealer.setText(""+ob.getDealerName());
            }
            if (StringUtils.isEmpty(ob.getWarehouseName())){
                tv_chck.setText("");
            }else {
                tv_chck.setText(""+ob.getWarehouseName());
            }
            if (StringUtils.isEmpty(ob.getStoreName())){
                tv_store.setText("");
            }else {
                tv_store.setText(""+ob.getStoreName());
            }
            if (StringUtils.isEmpty(ob.getPlace())){
                tv_dd.setText("");
            }else {
                tv_dd.setText(""+ob.getPlace());
            }
            if (StringUtils.isEmpty(ob.getAddress())){
                tv_dw.setText("");
            }else {
                tv_dw.setText(""+ob.getAddress());
            }
            if (StringUtils.isEmpty(ob.getNote())){
                tv_bz.setText("");
            }else {
                tv_bz.setText(""+ob.getNote());
            }

            if (ob.getCustomers() != null){
                customDatas.clear();
                customDatas.addAll(ob.getCustomers());
                // The same list object is handed back, so the adapter's reference does not change
                // and refrush only triggers a full redraw.
                customAdapter.refrush(customDatas);
            }

            if (ob.getImages() != null){
                imgDatas.clear();
                imgDatas.addAll(ob.getImages());
                imgAdapter.refrush(imgDatas);
            }

            if (ob.getProducts() != null){
                productChildBeans.clear();
                productChildBeans.addAll(ob.getProducts());
                productAdapter.refrush(productChildBeans);
            }
        }
    }

    /**
     * The paths are collected in imgDatas order, so the tapped grid position indexes the same
     * image. With three images, tapping the second passes three paths and a start position of 1.
     * The cast to ArrayList holds because the list is created as one.
     */
    @Override
    public void onItemClick(int position) {
        List<String> list = new ArrayList<>();
        for (TastingDetailBean.ImgChild ob:imgDatas) {
            list.add(ob.getFilePath());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("intent_datas", (ArrayList<String>) list);
        bundle.putInt("intent_id", position);
        startAct(ImagePagerActivity.class, bundle);
    }
}
