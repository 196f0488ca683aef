/*
 * Shows one user's visits for one day, taken from the launching intent, as a list and, on demand,
 * as a map. initView sets up the list and a hidden map, then initData fetches the day's visits. On
 * success the shared list is refilled, the adapter is redrawn and addMark plots each visit that
 * has start coordinates. Marker icons are built asynchronously in getMarkerView, which writes the
 * shared bitmapDescriptor field just before its listener reads it in addMarker. A tap on a row or
 * on a marker opens the visit detail screen with that visit's record id.
 */
package com.yq.chain.report.view;

import com.yq.chain.BuildConfig;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.VisitReportDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.ui.CircleImageView;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.ViewUtil;
import com.yq.chain.visit.view.VisitHistoryDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Serves as the adapter's row-tap listener, so onItemClick receives positions from
 * VisitReportDetailAdapter.
 */
public class VisitReportDetailActivity extends BaseActivity
        implements RecyclerviewOnItemClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private VisitReportDetailAdapter mAdapter;
    /**
     * This is the same list object the adapter reads; loadData refills it in place and onItemClick
     * indexes into it.
     */
    private List<VisitReportDetailBean.Child> datas = new ArrayList<>();
    /**
     * Read from the intent in initView. userId and visitDate become query parameters, and userName
     * with visitDate form the title.
     */
    private String userId, userName, visitDate;
    @BindView(R.id.map)
    MapView mapView;
    /**
     * Starts null, so the first initView always fetches the map and applies the initial zoom.
     */
    private AMap aMap = null;
    /**
     * Holds the last rendered marker icon. getMarkerView writes it right before calling its
     * listener, and that listener in addMarker reads it.
     */
    BitmapDescriptor bitmapDescriptor;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing extra comes back null, and string concatenation then turns it into the text
        // null in the title and in the request parameters.
        userId = getIntent().getStringExtra("intent_id");
        userName = getIntent().getStringExtra("intent_name");
        visitDate = getIntent().getStringExtra("intent_time");
        setTopTitle(userName + "(" + visitDate + ")");
        setImmersionBar();

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 0), 0xFFF2F2F2));
        // The adapter gets the same datas list and uses this activity as its tap listener.
        mAdapter = new VisitReportDetailAdapter(this, datas, this);
        mRecyclerView.setAdapter(mAdapter);

        // MapView needs the activity lifecycle forwarded to it. onCreate is passed here before the
        // map is obtained, and the overrides below forward the rest.
        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            // zoomBy(2) raises the zoom by two levels. A later newLatLngBounds in addMark replaces
            // this camera whenever any visit has coordinates.
            aMap = mapView.getMap();
            //moveCamera
            aMap.moveCamera(CameraUpdateFactory.zoomBy(2));
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);

        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(true);

        aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        // A marker's period holds the visit record id set in addMarker, so a tap passes it on as
        // intent_id, the same key onItemClick uses.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle b = new Bundle();
                b.putString("intent_id", "" + marker.getPeriod());
                LogUtils.e("Marker------------------:" + marker.getPeriod());
                startAct(VisitHistoryDetailActivity.class, b);
                // Returning false does not consume the click, so the map's own marker handling
                // still runs.
                return false;
            }
        });
        // The list is shown first; the map stays hidden until the title-bar text is tapped.
        mapView.setVisibility(View.GONE);
        changeRightTxt();
    }

    /**
     * Labels the title-bar text with the view a tap will switch to, based on whether the map is
     * visible now.
     */
    private void changeRightTxt() {
        if (mapView.getVisibility() == View.VISIBLE) {
            setTopRightTxt("列表");
        } else {
            setTopRightTxt("地图");
        }
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        // Flips the map's visibility, then relabels the text to match the new state.
        if (mapView.getVisibility() == View.VISIBLE) {
            mapView.setVisibility(View.GONE);
        } else {
            mapView.setVisibility(View.VISIBLE);
        }
        changeRightTxt();
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    /**
     * 拜访报表 拜访详情
     */
    private void loadData() {

        Map<String, String> params = new HashMap<>();
        params.put("UserId", "" + userId);
        params.put("VisitDate", "" + visitDate);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/VisitReport/GetUserVisitLocusPerDay", this, params, new BaseJsonCallback<VisitReportDetailBean>() {
            @Override
            public void onSuccess(Response<VisitReportDetailBean> response) {
                try {
                    VisitReportDetailBean bean = response.body();
                    // A null body or an unsuccessful flag leaves the previous list and map as they
                    // were.
                    if (bean != null && bean.isSuccess()) {

                        // The list is refilled in place so the adapter, which holds the same
                        // object, sees the new rows. A null result leaves the list empty.
                        datas.clear();
                        if (bean.getResult() != null) {
                            datas.addAll(bean.getResult());
                        }
                        mRecyclerView.removeAllViews();
                        mAdapter.refrush(datas);

                        // Plotting comes after the list refresh, so the rows are already shown
                        // even if plotting throws. The catch below absorbs that exception, and the
                        // visits after the failing one stay unplotted.
                        addMark(datas);
                        if (datas.size() == 0) {
                            showMsg("暂无数据");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after the request ends, whether or not it succeeded, so the
                // refresh indicator is ended in both cases.
                refreshFinish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null checks cover a view that was never bound; the same pattern repeats in the
        // lifecycle overrides below.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Adds one marker per visit with start coordinates in list order and joins the start points
     * with a line. It then fits the camera to all points. A null list leaves the map untouched, and
     * a list with no such visits leaves the camera where it is.
     */
    private void addMark(List<VisitReportDetailBean.Child> datas) {
        if (datas == null) {
            return;
        }
        // listMap keeps the plotted points in order for the line, and builder gathers the same
        // points for the camera bounds.
        List<LatLng> listMap = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (VisitReportDetailBean.Child bean : datas) {
            // A visit without start coordinates has no place on the map and is skipped.
            if (StringUtils.isEmpty(bean.getVisitStartLongitude())
                    || StringUtils.isEmpty(bean.getVisitStartLatitude())) {
                continue;
            }
            // parseDouble throws on non-numeric text, which ends the loop; the catch in onSuccess
            // absorbs it.
            double longitude = Double.parseDouble(bean.getVisitStartLongitude());
            double latitude = Double.parseDouble(bean.getVisitStartLatitude());
            // LatLng takes latitude first.
            LatLng latLng = new LatLng(latitude, longitude);
            builder.include(latLng);
            listMap.add(latLng);
            aMap.addPolyline((new PolylineOptions()).addAll(listMap)
                    .width(5).color(Color.parseColor("#6584f4")));
            addMarker(bean);
        }

        if (listMap.isEmpty()) {
            return;
        }
        LatLngBounds bounds = builder.build();
        // The 30 is the padding, in pixels, between the fitted bounds and the map edge.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 30));
    }


    /**
     * Builds a marker at the visit's start point that carries its record id. The marker is added
     * only once its icon is rendered, which may happen after an image download.
     */
    private void addMarker(VisitReportDetailBean.Child bean) {
        double longitude = 0, latitude = 0;
        // empty coordinates fall back to 0
        if (!StringUtils.isEmpty(bean.getVisitStartLongitude())) {
            longitude = Double.parseDouble(bean.getVisitStartLongitude());
        }
        if (!StringUtils.isEmpty(bean.getVisitStartLatitude())) {
            latitude = Double.parseDouble(bean.getVisitStartLatitude());
        }
        LatLng latLng = new LatLng(latitude, longitude);

        String image = bean.getCustomerImage();
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(latitude, longitude));
        // The period field carries the visit record id for the click listener. Integer.parseInt
        // throws on an empty or non-numeric id.
        markerOptions.period(Integer.parseInt(bean.getVisitRecordId()));
        // The label is the formatted start time, a space, then the customer name, for example a
        // time followed by the shop's name. A null name shows as the text null.
        String info = DateUtils.getTime(bean.getVisitStartTime()) + " " + bean.getCustomerName();

        getMarkerView(bean.isEffectiveVisit(), image, info, new OnMarkerIconLoadListener() {
            @Override
            public void markerIconLoadingFinished(View markerView) {
                // Reads the shared icon field that getMarkerView set just before calling this
                // listener.
                markerOptions.icon(bitmapDescriptor);
                aMap.addMarker(markerOptions);
            }
        });
    }

    /**
     * Inflates the marker layout, colors its text white for effective visits and red otherwise,
     * and renders the whole view to a bitmap for the icon. With an image URL, the render waits for
     * Glide to deliver the picture. If that load fails, onResourceReady is not called, the
     * listener never fires and the visit gets no marker. Without a URL, the icon is built and
     * delivered at once.
     */
    private void getMarkerView(boolean isEffective, String imgUrl, final String name, final OnMarkerIconLoadListener listener) {
        final View markerView = LayoutInflater.from(this).inflate(R.layout.yq_marker_bg, null);
        TextView txtView = (TextView) markerView.findViewById(R.id.marker_item_txt);
        if (isEffective) {
            txtView.setTextColor(ContextCompat.getColor(this, R.color.white_color));
        } else {
            txtView.setTextColor(ContextCompat.getColor(this, R.color.red_color));
        }
        final CircleImageView cImg = (CircleImageView) markerView.findViewById(R.id.marker_item_icon);
        txtView.setText("" + name);
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(this).asBitmap()
                    .load(imgUrl)
                    .thumbnail(0.2f)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            cImg.setImageBitmap(bitmap);
                            // The picture must be set before conversion, because the bitmap is a
                            // snapshot of the view at that moment.
                            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(markerView));
                            listener.markerIconLoadingFinished(markerView);
                        }
                    });
        } else {
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(markerView));
            listener.markerIconLoadingFinished(markerView);
        }
    }

    public interface OnMarkerIconLoadListener {
        void markerIconLoadingFinished(View markerView);
    }

    @Override
    public void onItemClick(int position) {
        // Checks the position against the current list, which loadData may have refilled since the
        // row was bound.
        if (position < datas.size()) {
            Bundle b = new Bundle();
            b.putString("intent_id", datas.get(position).getVisitRecordId());
            startAct(VisitHistoryDetailActivity.class, b);
        }
    }


    @Override
    protected int setViewId() {
        // This layout must contain the recyclerview and map ids that the view binding requires.
        return R.layout.yq_act_visit_report_detail;
    }


}
