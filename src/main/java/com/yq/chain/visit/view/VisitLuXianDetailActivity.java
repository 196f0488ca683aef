/*
 * Shows one visit route. initView reads the route id from the intent and sets up the map and two
 * lists, and initData then requests the route from the server. refrushUI fills the header text,
 * the customer list and the map markers from the response. The datas list is shared by reference
 * with the customer adapter and is refilled in place. Tapping a customer row reaches onItemClick,
 * which opens a store or dealer detail screen depending on the customer's type key. The activity's
 * lifecycle callbacks are passed on to the MapView.
 */
package com.yq.chain.visit.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.VisitRouteBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.ui.MapContainer;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitLuXianDetailActivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    @BindView(R.id.tv_lx_name)
    TextView tv_lx_name;
    @BindView(R.id.tv_bfsx)
    TextView tv_bfsx;
    @BindView(R.id.tv_gsbm)
    TextView tv_gsbm;
    @BindView(R.id.tv_syr)
    TextView tv_syr;
    @BindView(R.id.tv_khlb)
    TextView tv_khlb;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview1)
    RecyclerView mRecyclerView1;

    @BindView(R.id.map)
    MapView mapView;

    /**
     * Stays null until initView takes it from the MapView. addMark relies on it being set by then.
     */
    private AMap aMap = null;

    private VisitLuXianDetail1Adapter mAdapter1;
    private VisitLuXianDetail2Adapter mAdapter2;

    private String visitRouteId = "";
    /**
     * The same instance is handed to mAdapter1, so it must be cleared and refilled rather than
     * replaced.
     */
    private List<VisitRouteBean.Child> datas = new ArrayList<>();

    @Override
    protected int setViewId() {
        return R.layout.yq_act_visit_luxian_detail;
    }

    /**
     * Only ll_add_zd is bound here. It opens AddVisitPlanActivity without passing the route.
     */
    @OnClick({R.id.ll_add_zd})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_add_zd:
                startAct(AddVisitPlanActivity.class);
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView();
        setTopTitle("路线详情");
        setImmersionBar();

        // Null when the extra is missing. initData then sends that value as the visitRouteId
        // parameter.
        visitRouteId = getIntent().getStringExtra("intent_id");

        // The MapView gets the saved state first, before its map is fetched. That state is the
        // bundle onSaveInstanceState fills.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            // zoomBy is a relative step of 6 levels. It is applied only when the map is first
            // obtained.
            CameraUpdate update = CameraUpdateFactory.zoomBy(6);
            aMap.moveCamera(update);
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。


        WrapContentLinearLayoutManager layoutManager1 = new WrapContentLinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager1);
        // Turning off nested scrolling lets the enclosing ScrollView drive the scrolling while the
        // list sits inside it.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Rows are split by a 1 dp divider in color 0xFFF2F2F2.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0XFFF2F2F2));
        // The activity passes itself as the click listener, so row taps arrive at onItemClick
        // below.
        mAdapter1 = new VisitLuXianDetail1Adapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter1);


        WrapContentLinearLayoutManager layoutManager2 = new WrapContentLinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView1.setLayoutManager(layoutManager2);
        mRecyclerView1.setHasFixedSize(true);
        mRecyclerView1.setNestedScrollingEnabled(false);
        // A 0 dp height gives this list no visible gap between rows.
        mRecyclerView1.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 0), 0XFFF2F2F2));
        mAdapter2 = new VisitLuXianDetail2Adapter(this);
        mRecyclerView1.setAdapter(mAdapter2);

        //解决滑动冲突
        mapContainer.setScrollView(scrollView);
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> params = new HashMap<>();
        params.put("visitRouteId", visitRouteId);
        // This is a GET request with the route id, and its body is parsed as a VisitItem. The UI
        // is updated only when the body is present and its success flag is set. An exception
        // thrown inside refrushUI, such as a bad coordinate in addMark, is caught and printed,
        // which leaves the screen partly updated.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/VisitRoute/Get", this, params, new BaseJsonCallback<VisitRouteBean.VisitItem>() {
            @Override
            public void onSuccess(Response<VisitRouteBean.VisitItem> response) {
                try {
                    VisitRouteBean.VisitItem data = response.body();
                    if (data != null && data.isSuccess()) {
                        refrushUI(data.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Empty name fields leave the header text unchanged. The count line is always rewritten, so a
     * count of 5 shows "客户列表（共5家)".
     */
    private void refrushUI(VisitRouteBean.VisitItem result) {
        if (result != null) {
            if (!StringUtils.isEmpty(result.getRouteName())) {
                tv_lx_name.setText(result.getRouteName());
            }
            if (!StringUtils.isEmpty(result.getVisitingOrderTypeName())) {
                tv_bfsx.setText("拜访顺序："+ result.getVisitingOrderTypeName());
            }
            if (!StringUtils.isEmpty(result.getDepartmentName())) {
                tv_gsbm.setText("归属部门："+ result.getDepartmentName());
            }
            if (!StringUtils.isEmpty(result.getUsingUserNames())) {
                tv_syr.setText("使用人："+ result.getUsingUserNames());
            }
            tv_khlb.setText("客户列表（共"+result.getVisitRouteItemsCount()+"家)");

            // The list is refilled in place because mAdapter1 holds this same instance. A null
            // item list leaves it empty.
            datas.clear();
            if (result.getVisitRouteItems() != null) {
                datas.addAll(result.getVisitRouteItems());
            }
            // The list is refreshed before markers are placed.
            mAdapter1.refrush(datas);
            addMark(datas);
        }
    }

    /**
     * Adds a draggable marker for each customer that has both coordinates, then fits the camera to
     * all of those points. Titles and snippets are joined with "", so a null name or address shows
     * as "null".
     */
    private void addMark(List<VisitRouteBean.Child> items) {
        if (items == null)
            return;

        List<LatLng> mLators = new ArrayList<>();
        LatLngBounds latlngBounds;
        LatLngBounds.Builder builder;

        builder = new LatLngBounds.Builder();
        for (VisitRouteBean.Child data : items) {
            // A customer with an empty coordinate gets no marker. A non-numeric one makes
            // parseDouble throw, which stops the loop part way.
            if (StringUtils.isEmpty(data.getLongitude()) || StringUtils.isEmpty(data.getLatitude())) {
                continue;
            }
            // Longitude and latitude are read in that order, but LatLng takes latitude first, so
            // lon "116.4" and lat "39.9" become LatLng(39.9, 116.4).
            double lon = Double.parseDouble(data.getLongitude());
            double lat = Double.parseDouble(data.getLatitude());

            LatLng position = new LatLng(lat, lon);
            builder.include(position);
            mLators.add(position);

            // The camera recenters on each marker in turn. When any point was added, the bounds
            // move after the loop sets the final view.
            CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(position);
            aMap.moveCamera(cameraUpdate);//不用设置缩放级别

            //添加Marker 覆盖物；
            MarkerOptions options = new MarkerOptions();
            options.position(position);
            options.title(data.getCustomerName() + "");
            options.snippet(data.getAddress() + "");
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.yq_lx_dingwei));
            options.draggable(true);//拖动
            aMap.addMarker(options);
        }

        // With no usable coordinates the bounds are never built and the camera stays where the
        // loop or initView left it.
        if (mLators.isEmpty())
            return;
        latlngBounds = builder.build();
        // The camera fits every added point with 30 pixels of padding around them.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, 30));

    }


    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown, while the resume and pause
        // calls below run after super.
        if (mapView != null)
            mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state goes into the same bundle that initView later passes to
        // mapView.onCreate.
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(int post) {
        if (post < datas.size()) {
            VisitRouteBean.Child data = datas.get(post);
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", datas.get(post).getCustomerId());
            if ("Store".equals(data.getCustomerTypeKey())) {//终端
                startAct(TempZDDetailActivity.class, bundle);
            } else if ("Dealer".equals(data.getCustomerTypeKey())) {//经销商
                startAct(TempJXSDetailActivity.class, bundle);
            }
        }
    }
}
