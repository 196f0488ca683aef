/*
 * Shows one feast record fetched from the server and lets the user open its photos full-screen.
 * initView reads the record id from the intent and sets up three lists: introducer-fee products, a
 * three-column photo grid and other products. Each adapter shares a list field of this activity.
 * initData calls loadData, which fetches the record by id while a progress indicator shows. On a
 * successful reply, refrushUi fills the text views and refills those shared lists, so it relies on
 * the adapters that initView built. A tap on a photo comes back through onItemClick, which opens
 * ImagePagerActivity at that photo.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.bean.FeastDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;
import com.yq.chain.visit.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeastDetailActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    /**
     * Assigned by FeastDetailActivity_ViewBinding; they are package-private so that class can set
     * them.
     */
    RecyclerView feeProduct_recyclerview;
    RecyclerView photoRecyclerview;
    RecyclerView productRecyclerview;
    TextView tv_status;
    TextView tv_chck;

    /**
     * feeProductAdapter and productAdapter are the same adapter class and differ only in the list
     * each is given.
     */
    private FeastDetailProductAdapter feeProductAdapter;
    private FeastDetailImgAdapter photoAdapter;
    private FeastDetailProductAdapter productAdapter;
    /**
     * Record id taken from the intent and sent by loadData as the id query parameter.
     */
    private String id = "";
    private CustomerChild dealerCustom = null;
    private CustomerChild storeCustom = null;
    TextView tv_dealer;
    TextView tv_store;
    TextView tv_dw;
    TextView tv_bz;
    TextView tv_dd;
    TextView tv_lxr;
    TextView tv_lxdh;
    TextView tv_jsr;
    TextView tv_lxdh1;
    TextView tv_xjfy;
    ScrollView scrollView;
    /**
     * These lists are handed to the adapters in initView and refilled in place by refrushUi, so
     * the adapters keep working on the same objects.
     */
    private List<FeastDetailBean.ProductChild> feeProductDatas = new ArrayList<>();
    private List<FeastDetailBean.ImgChild> photoDatas = new ArrayList<>();
    private List<FeastDetailBean.ProductChild> productChildBeans = new ArrayList<>();

    @Override
    protected int setViewId() {
        return R.layout.yq_act_feast_detail;
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("详情");
        // getStringExtra returns null when the extra is absent; loadData then sends the text
        // "null" as the id.
        id = getIntent().getStringExtra("intent_id");
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        feeProduct_recyclerview.setLayoutManager(layoutManager);
        feeProduct_recyclerview.setHasFixedSize(true);
        // Each list sits inside the ScrollView, so nested scrolling is off and the outer
        // ScrollView does all the scrolling.
        feeProduct_recyclerview.setNestedScrollingEnabled(false);
        feeProduct_recyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1.0F), 0xFFF2F2F2));
        feeProductAdapter = new FeastDetailProductAdapter(this, feeProductDatas);
        feeProduct_recyclerview.setAdapter(feeProductAdapter);

        // Photos are laid out three per row with 10dp gaps; the span count here and the one given
        // to GridSpacingItemDecoration must change together.
        GridLayoutManager mgr = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(mgr);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10.0F), false));
        // The activity is passed as the click listener, so photo taps arrive at onItemClick.
        photoAdapter = new FeastDetailImgAdapter(this, photoDatas, this);
        photoRecyclerview.setAdapter(photoAdapter);

        WrapContentLinearLayoutManager layoutManager2 = new WrapContentLinearLayoutManager(this);
        layoutManager2.setOrientation(OrientationHelper.VERTICAL);
        productRecyclerview.setLayoutManager(layoutManager2);
        productRecyclerview.setHasFixedSize(true);
        productRecyclerview.setNestedScrollingEnabled(false);
        productRecyclerview.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1.0F), 0xFFF2F2F2));
        productAdapter = new FeastDetailProductAdapter(this, productChildBeans);
        productRecyclerview.setAdapter(productAdapter);

        // Posting delays the scroll until after the pending layout pass, so the page opens at the
        // top even after the lists have measured their heights.
        if (scrollView != null) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, 0);
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    private void loadData() {
        // The indicator is hidden in onFinish, which OkGo calls after both success and error, so
        // it is not left showing when the request fails.
        showProgess();
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        // Example: an id of 42 sends a GET to BASE_URL plus /api/services/mobile/Feast/Get with
        // id=42.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Feast/Get", this, params, new BaseJsonCallback<FeastDetailBean>() {

            @Override
            public void onSuccess(Response<FeastDetailBean> response) {
                // Exceptions thrown while the screen is filled are caught and printed here rather
                // than thrown out of the callback.
                try {
                    FeastDetailBean bean = response.body();
                    // A null reply, or one not marked successful, leaves the screen as it was and
                    // shows no message.
                    if (bean != null && bean.isSuccess()) {
                        refrushUi(bean.getResult());
                    }
                } catch (Exception e) {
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
     * Every text field is set on each call, either to its value or to empty text, so no earlier
     * text survives a reload.
     */
    private void refrushUi(FeastDetailBean bean) {
        if (bean != null) {
            if (StringUtils.isEmpty(bean.getFeastTypeName())) {
                tv_status.setText("");
            } else {
                tv_status.setText("" + bean.getFeastTypeName());
            }
            if (StringUtils.isEmpty(bean.getDealerName())) {
                tv_dealer.setText("");
            } else {
                tv_dealer.setText("" + bean.getDealerName());
            }
            if (StringUtils.isEmpty(bean.getWarehouseName())) {
                tv_chck.setText("");
            } else {
                tv_chck.setText("" + bean.getWarehouseName());
            }
            if (StringUtils.isEmpty(bean.getStoreName())) {
                tv_store.setText("");
            } else {
                tv_store.setText("" + bean.getStoreName());
            }
            if (StringUtils.isEmpty(bean.getPlace())) {
                tv_dd.setText("");
            } else {
                tv_dd.setText("" + bean.getPlace());
            }
            if (StringUtils.isEmpty(bean.getAddress())) {
                tv_dw.setText("");
            } else {
                tv_dw.setText("" + bean.getAddress());
            }
            if (StringUtils.isEmpty(bean.getLinkMan())) {
                tv_lxr.setText("");
            } else {
                tv_lxr.setText("" + bean.getLinkMan());
            }
            if (StringUtils.isEmpty(bean.getPhone())) {
                tv_lxdh.setText("");
            } else {
                tv_lxdh.setText("" + bean.getPhone());
            }
            if (StringUtils.isEmpty(bean.getNote())) {
                tv_bz.setText("");
            } else {
                tv_bz.setText("" + bean.getNote());
            }
            if (StringUtils.isEmpty(bean.getIntroducer())) {
                tv_jsr.setText("");
            } else {
                tv_jsr.setText("" + bean.getIntroducer());
            }
            if (StringUtils.isEmpty(bean.getIntroducerPhone())) {
                tv_lxdh1.setText("");
            } else {
                tv_lxdh1.setText("" + bean.getIntroducerPhone());
            }
            if (StringUtils.isEmpty(bean.getIntroducerFeeAmount())) {
                tv_xjfy.setText("");
            } else {
                // Double.valueOf throws NumberFormatException on text that is not a number; that
                // stops this method here, so the photos and products below are not updated.
                tv_xjfy.setText("" + Utils.formatDouble2(Double.valueOf(bean.getIntroducerFeeAmount()).doubleValue()));
            }
            // A list is replaced only when the reply contains it; when it is null, the previous
            // contents stay on screen.
            if (bean.getImages() != null) {
                photoDatas.clear();
                photoDatas.addAll(bean.getImages());
                photoAdapter.refrush(photoDatas);
            }
            if (bean.getProducts() != null) {
                // Both product lists are cleared together and rebuilt in one pass. Example:
                // products A (introducer fee), B and C (no fee) give one row in the fee list and
                // two in the product list.
                feeProductDatas.clear();
                productChildBeans.clear();
                for (FeastDetailBean.ProductChild product : bean.getProducts()) {
                    if (product.isIntroducerFee()) {
                        feeProductDatas.add(product);
                    } else {
                        productChildBeans.add(product);
                    }
                }
                feeProductAdapter.refrush(feeProductDatas);
                productAdapter.refrush(productChildBeans);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The pager gets the full file path of every photo, while the grid shows the small image
        // paths, plus the tapped position as the photo to start at.
        List<String> url = new ArrayList<>();
        for (FeastDetailBean.ImgChild imgChild : photoDatas) {
            url.add(imgChild.getFilePath());
        }
        Bundle bundle = new Bundle();
        // The cast holds because url was created as an ArrayList.
        bundle.putStringArrayList("intent_datas", (ArrayList<String>) url);
        // The tapped position, not a record id, is sent under the intent_id key.
        bundle.putInt("intent_id", position);
        startAct(ImagePagerActivity.class, bundle);
    }
}
