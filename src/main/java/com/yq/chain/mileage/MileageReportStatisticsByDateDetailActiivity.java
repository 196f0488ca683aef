/*
 * Shows one vehicle's mileage reports for a single day as a list and, behind a top-right toggle,
 * as a map; the day and vehicle come from the serialized "intent_object" extra. initView builds
 * the title, the list and a hidden map, then initData calls loadData, which requests up to 200
 * reports for that user and date. The reports are appended to datas, which the adapter shares, and
 * passed to addMark to draw the route and markers. Each marker waits on getMarkerView, which
 * renders a layout into the bitmapDescriptor field before the marker is added. Tapping a row or a
 * marker opens MileageReportDetailActivity with the report id under "intent_id".
 */
package com.yq.chain.mileage;

import com.yq.chain.BuildConfig;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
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
import com.yq.chain.bean.MileageListBean;
import com.yq.chain.bean.MileageStatisticsByDateBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.RecyclerviewOnItemClickListener;
import com.yq.chain.report.view.VisitReportDetailActivity;
import com.yq.chain.ui.CircleImageView;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;
import com.yq.chain.utils.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MileageReportStatisticsByDateDetailActiivity extends BaseActivity implements RecyclerviewOnItemClickListener {

    /**
     * Assigned by the generated view binding from R.id.recyclerview, so it is package-private
     * rather than private.
     */
    RecyclerView mRecyclerView;
    private MileageReportStatisticsByDateDetailAdapter mAdapter;

    /**
     * The adapter is handed this same list instance, so appending here and then calling refrush
     * keeps both in step.
     */
    private List<MileageListBean.Child> datas = new ArrayList<>();
    /**
     * Read from the intent in initView; it supplies the title and the user id and date for the
     * request.
     */
    private MileageStatisticsByDateBean.Child detailBean;

    /**
     * Bound from R.id.map; it starts hidden and is shown or hidden by the top-right toggle.
     */
    MapView mapView;
    private AMap aMap = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The caller must supply this extra, since the title lines below call its getters
        // directly.
        detailBean = (MileageStatisticsByDateBean.Child) getIntent().getSerializableExtra("intent_object");
        setImmersionBar();
        // The title is the vehicle name followed by the plate in parentheses, e.g. "Van" and
        // "A123" give "Van(A123)"; either part is left out when it is empty.
        String title = "";

        if(!StringUtils.isEmpty(detailBean.getVehicleName())){
            title+=detailBean.getVehicleName();
        }

        if(!StringUtils.isEmpty(detailBean.getLicencePlateNo())){
            title+="("+detailBean.getLicencePlateNo()+")";
        }

        setTopTitle(title);

        // The starting label matches the hidden map; changeRightTxt keeps it in step after each
        // toggle.
        setTopRightTxt("地图");

        WrapContentLinearLayoutManager manager= new WrapContentLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 0f), Color.rgb(0xf2,0xf2,0xf2)));
        mAdapter = new MileageReportStatisticsByDateDetailAdapter(this,datas,this);
        mRecyclerView.setAdapter(mAdapter);

        // MapView must get onCreate with the saved state before getMap is used; the lifecycle
        // overrides below forward its other callbacks.
        mapView.onCreate(savedInstanceState);
        if(aMap == null){
            aMap = mapView.getMap();
            // Zooms in two levels from the default camera; addMark replaces this view once any
            // point has coordinates.
            aMap.moveCamera(CameraUpdateFactory.zoomBy(2f));
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(false);// 设置为false表示不显示定位小蓝点

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = new Bundle();
                // The marker's period holds the report id that addMarker set, turned back into
                // text for the detail screen.
                bundle.putString("intent_id", marker.getPeriod()+"");
                startAct(MileageReportDetailActivity.class,bundle);
                // Returning false does not consume the click, so the map's default marker handling
                // still runs as well.
                return false;
            }
        });

        // The map is hidden only after its setup, so it is ready when first toggled while the list
        // shows first.
        mapView.setVisibility(View.GONE);
    }

    /**
     * The label reflects the state the map is now in, so this must run after the visibility flip.
     */
    private void changeRightTxt(){
        if(mapView.getVisibility()==View.VISIBLE){
            setTopRightTxt("列表");
        }else{
            setTopRightTxt("地图");
        }
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        if(mapView.getVisibility()==View.VISIBLE){
            mapView.setVisibility(View.GONE);
        }else{
            mapView.setVisibility(View.VISIBLE);
        }
        changeRightTxt();
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    private void loadData(){
        if(detailBean==null){
            return;
        }

        // Begin and end date are the same formatted day, so the query covers only the record date.
        Map map = new HashMap();
        map.put("UserId",detailBean.getUserId()+"");
        map.put("BeginDate", DateUtils.getDate(detailBean.getRecordDate())+"");
        map.put("EndDate", DateUtils.getDate(detailBean.getRecordDate())+"");

        // One page from offset 0 with at most 200 reports; any reports beyond that are not
        // fetched.
        map.put("SkipCount","0");
        map.put("MaxResultCount","200");

        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/MileageReport/GetAll",this,map,new BaseJsonCallback<MileageListBean>(){

            @Override
            public void onSuccess(Response<MileageListBean> response) {
                try {
                    MileageListBean bean=response.body();
                    if(bean!=null&&bean.isSuccess()){
                        MileageListBean result = bean.getResult();
                        // When getPageTotal of the total count is at least 1, items are appended
                        // and drawn; otherwise the list is cleared, redrawn and a no-data message
                        // is shown.
                        if (result != null && Utils.getPageTotal(result.getTotalCount())>= 1 ) {
                            if (result != null && result.getItems()!=null) {
                                // Appends rather than replaces; initData is the only caller of
                                // loadData here, so this runs once per screen.
                                datas.addAll(result.getItems());
                            }
                            mAdapter.refrush(datas);
                            addMark(datas);

                            // The count can be positive while the items come back null, which
                            // leaves datas empty.
                            if(datas.size()==0){
                                showMsg("暂无数据");
                            }
                        }else {
                            mRecyclerView.removeAllViews();
                            mAdapter.refrush(datas);
                            showMsg("暂无数据");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh state always ends.
                refreshFinish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null checks guard the bound field, which the binding sets back to null on unbind.
        if(mapView!=null){
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mapView!=null){
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mapView!=null){
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mapView!=null){
            mapView.onSaveInstanceState(outState);
        }
    }


    /**
     * A report without longitude or latitude is skipped. Every point widens the bounds the camera
     * fits below, with 30 px padding; with no points the camera stays where it is.
     */
    private void addMark(List<MileageListBean.Child> items){
        if(items==null){
            return;
        }

        List<LatLng> latLngs = new ArrayList<LatLng>();
        LatLngBounds.Builder builder1 =  new LatLngBounds.Builder();

        for(MileageListBean.Child item :items){
            // Both strings must be non-empty; a report missing either is left out of the route and
            // gets no marker.
            if(StringUtils.isEmpty(item.getLongitude()) || StringUtils.isEmpty(item.getLatitude())){
                continue;
            }

            double longitude=Double.parseDouble(item.getLongitude());
            double latitude=Double.parseDouble(item.getLatitude());

            // LatLng takes latitude first, even though longitude is parsed first above.
            final LatLng pos = new LatLng(latitude,longitude);

            builder1.include(pos);

            // The route follows the order in which the server returned the reports.
            latLngs.add(pos);

            // Each pass adds a new polyline through every point collected so far, e.g. the third
            // point adds a line through points one to three.
            aMap.addPolyline(new PolylineOptions().
                    addAll(latLngs).width(5).color(Color.parseColor("#6584f4")));

            addMarker(item);
        }

        if(latLngs.isEmpty()){
            return;
        }
        LatLngBounds bounds = builder1.build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 30));

    }

    /**
     * Set by getMarkerView just before it calls the listener, and read inside that listener; it
     * carries the rendered icon from one to the other.
     */
    BitmapDescriptor bitmapDescriptor;

    /**
     * Empty coordinates default to 0 here, though addMark only calls this with both present.
     */
    private void addMarker(MileageListBean.Child item){
        double longitude = 0;
        double latitude = 0;
        if(!StringUtils.isEmpty(item.getLongitude())){
            longitude = Double.parseDouble(item.getLongitude());
        }
        if(!StringUtils.isEmpty(item.getLatitude())){
            latitude = Double.parseDouble(item.getLatitude());
        }
        final LatLng pos = new LatLng(latitude,longitude);


        String iconUrl = item.getMileageImagePath();

        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(latitude, longitude));
        // period carries the report id, so the marker click listener can open that report; the id
        // must parse as an int.
        markerOptions.period(Integer.parseInt(item.getId()));

        // The marker text is the formatted creation time, a space, then the mileage with "Km",
        // e.g. if getTime gives "09:30" and the mileage is "120", the text is "09:30 120Km".
        getMarkerView(iconUrl, DateUtils.getTime(item.getCreationTime()) +" "+item.getMileage()+"Km", new VisitReportDetailActivity.OnMarkerIconLoadListener() {
            @Override
            public void markerIconLoadingFinished(View markView) {
                // The marker is added only once its icon exists, which may be after a Glide load
                // finishes.
                markerOptions.icon(bitmapDescriptor);
                aMap.addMarker(markerOptions);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The bounds check ignores a position that no longer fits the list.
        if(position<datas.size()){
            Bundle bundle=new Bundle();
            // The id is passed as it stands here, while the map path passes the parsed period back
            // as text.
            bundle.putString("intent_id", datas.get(position).getId());
            startAct(MileageReportDetailActivity.class,bundle);
        }
    }

    /**
     * Inflates the marker layout without a parent, sets its text and optional photo, converts the
     * whole view into bitmapDescriptor, then calls the listener. With a URL this happens later, in
     * Glide's callback; without one it happens before this method returns.
     */
    private void getMarkerView(String iconUrl, String txt, final VisitReportDetailActivity.OnMarkerIconLoadListener listener){
        final View view = LayoutInflater.from(this).inflate(R.layout.yq_marker_bg, null);
        TextView tvTxt = view.findViewById(R.id.marker_item_txt);
        final CircleImageView cImg = view.findViewById(R.id.marker_item_icon);
        tvTxt.setText(txt+"");

        if(!StringUtils.isEmpty(iconUrl)){
            Glide.with(this)
                    .asBitmap()
                    .load(iconUrl)
                    .thumbnail( 0.2f )
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            cImg.setImageBitmap(resource);
                            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(view));
                            listener.markerIconLoadingFinished(view);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // A failed load still yields a marker, drawn from the layout without
                            // the photo.
                            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(view));
                            listener.markerIconLoadingFinished(view);
                        }
                    });
        }else{
            bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(view));
            listener.markerIconLoadingFinished(view);
        }
    }

    public interface OnMarkerIconLoadListener {
        void markerIconLoadingFinished(View markView);
    }

    @Override
    protected int setViewId() {
        // Layout that holds both R.id.recyclerview and R.id.map for the binding.
        return R.layout.yq_act_mileage_statistics_date_detail;
    }
}
