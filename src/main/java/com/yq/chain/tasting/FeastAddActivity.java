/*
 * Builds and sends a banquet record: the user picks a type, warehouse, dealer and store, enters
 * place and contact fields, gets a location fix, attaches up to 9 photos or videos, and adds
 * introducer-fee goods plus sale and gift goods. Warehouses and banquet types load in initData,
 * and pickers write the user's choice into the select fields. Picker activities return goods and
 * customers through onActivityResult, which merges them into the two XSOrdreAdapter lists.
 * Captured media is uploaded at once and kept in photoDatas. saveOrder validates the form and
 * posts the JSON built by getOrderJson.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BasePhotoActivity;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.bean.FeeTypeBean;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.bean.OrderMsgBean;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.WarehousesBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.callback.CameraCallbcak;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.callback.VideoCallback;
import com.yq.chain.customer.view.CustomerSelfListActivity;
import com.yq.chain.dialog.LoadingDialogUtils;
import com.yq.chain.dialog.SelectDialogManager;
import com.yq.chain.gonggao.view.SendGongGaoFristAdapter;
import com.yq.chain.home.view.XSOrdreAdapter;
import com.yq.chain.product.view.GoodsSearch2Activity;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.utils.AddGoodsUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MapLocationUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.view.ImagePagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 宴席记录添加
 */
public class FeastAddActivity extends BasePhotoActivity implements AMapLocationListener, CameraCallbcak, VideoCallback, Recyclerview3OnItemClickListener {

    TextView tv_store;
    TextView tv_dealer;
    TextView tv_dw;
    EditText et_lxr;
    EditText et_dd;
    LinearLayout ll_chck;
    ScrollView scrollView;
    LinearLayout ll_dealer;
    TextView tv_chck;
    TextView tv_status;
    EditText et_lxdh;
    EditText et_jsr;
    EditText et_lxdh1;
    EditText et_xjfy;
    RecyclerView feeProduct_recyclerview;
    private XSOrdreAdapter feeProductAdapter;
    /**
     * Introducer-fee goods shown by feeProductAdapter; rebuilt from the picker result under
     * request code 2000 and sent with isIntroducerFee true.
     */
    private List<ProductChildBean> feeProductDatas = new ArrayList<>();

    EditText et_bz;
    RecyclerView photoRecyclerview;
    private SendGongGaoFristAdapter photoAdapter;
    /**
     * Media already uploaded to the server, in display order; getImgDatas and the 9-item checks
     * keep it at no more than 9 entries.
     */
    private List<ImgBean.Child> photoDatas = new ArrayList<>();


    private XSOrdreAdapter productAdapter;
    RecyclerView productRecyclerview;
    /**
     * Sale goods and gifts shown together by productAdapter; after each picker result the non-gift
     * items come first and the gift items follow.
     */
    private List<ProductChildBean> productChildBeans = new ArrayList<>();

    /**
     * Chosen warehouse; its code is the warehouse id from initData and is sent both to the goods
     * picker and as warehouseId.
     */
    private BaseSelectBean selectWarehouse;
    private List<BaseSelectBean> warehousesDatas = new ArrayList<>();
    /**
     * Tenant of the logged-in user, read in initView; its type decides whether the dealer row is
     * shown and how getOrderJson fills dealerId.
     */
    private Tenant tenant;
    /**
     * Chosen banquet type; saveOrder refuses to post while this is null.
     */
    private BaseSelectBean selectFeastTypeBean;
    private List<BaseSelectBean> feastTypeDatas = new ArrayList<>();

    /**
     * First customer returned by the dealer picker (request 3000); it is also the second source of
     * coordinates for the photo distance stamp.
     */
    private CustomerChild dealerCustom = null;
    /**
     * First customer returned by the store picker (request 4000); it is the first choice for the
     * photo distance stamp and becomes storeId.
     */
    private CustomerChild storeCustom = null; // 门店

    /**
     * Row callback for the two goods lists; status 1 binds it to the introducer-fee list and
     * status 2 to the sale/gift list, and any other value does nothing.
     */
    public class MyRecyclerview3OnItemClickListener implements Recyclerview3OnItemClickListener {

        private int status = -1;

        public MyRecyclerview3OnItemClickListener(int status) {
            this.status = status;
        }

        @Override
        public void onItemClick(int subPosition, int position) {
            // subPosition 0 removes the row at position, after a bounds check so a stale index is
            // ignored; subPosition 1 only re-reads the adapter's full list and redraws it.
            if (status == 1) {
                if (subPosition == 0) {//删除
                    feeProductDatas = feeProductAdapter.getDatas(0);
                    if (position < feeProductDatas.size()) {
                        feeProductDatas.remove(position);
                    }
                    feeProductAdapter.refrush(feeProductDatas);
                }
                if (subPosition == 1) {
                    feeProductDatas = feeProductAdapter.getDatas(0);
                    feeProductAdapter.refrush(feeProductDatas);
                }
            } else if (status == 2) {
                if (subPosition == 0) {//删除
                    productChildBeans = productAdapter.getDatas(0);
                    if (position < productChildBeans.size()) {
                        productChildBeans.remove(position);
                    }
                    productAdapter.refrush(productChildBeans);
                }
                if (subPosition == 1) {
                    productChildBeans = productAdapter.getDatas(0);
                    productAdapter.refrush(productChildBeans);
                }
            }
        }
    }

    /**
     * Dispatches taps by view id; each picker is started with its own request code (4000 store,
     * 3000 dealer, 2000 fee goods, 2100 goods, 3100 gifts), and onActivityResult matches on those
     * codes.
     */
    public void onClickListener(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.tv_store:
                //门店
                intent = new Intent(this, CustomerSelfListActivity.class);
                // The current store id is passed as intent_id so the list can mark the existing
                // choice; intent_class_type 2 asks for stores, while the dealer branch sends 1.
                if(storeCustom != null) {
                    intent.putExtra("intent_id", storeCustom.getId());
                }
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_class_type", 2);
                startActivityForResult(intent, 4000);
                break;

            case R.id.tv_dealer:
                //经销商
                intent = new Intent(this, CustomerSelfListActivity.class);
                if(dealerCustom != null) {
                    intent.putExtra("intent_id", dealerCustom.getId());
                }
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_class_type", 1);
                startActivityForResult(intent, 3000);
                break;

            case R.id.tv_status:
                //类型
                if (feastTypeDatas.size() == 0) {
                    showMsg("请联系管理员，添加类型");
                    return;
                }
                PickerViewUtils.selectStatus(this, "选择类型", feastTypeDatas, tv_status, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean bean) {
                        selectFeastTypeBean = bean;
                    }
                });

                break;

            case R.id.iv_dw:
                // Starts a fresh location request; onLocationChanged hides the progress dialog and
                // releases the location client after the first result.
                showProgess();
                MapLocationUtils.getInstance(this).bdInit(this);
                break;
            case R.id.tv_chck:
                //选择仓库
                if (warehousesDatas.size() == 0) {
                    showMsg("请联系管理员，添加仓库");
                    return;
                }
                PickerViewUtils.selectStatus(this, "选择仓库", warehousesDatas, tv_chck, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean bean) {
                        selectWarehouse = bean;
                    }
                });
                break;
            case R.id.tv_save://保存
                saveOrder(0);
                break;
            case R.id.tv_submit://提交
                saveOrder(1);
                break;
            case R.id.tv_add_product://选择介绍费商品
                // The warehouse code is passed so the goods search can use it; the adapter's
                // current subset is passed so items already chosen come back with the result.
                intent = new Intent(this, GoodsSearch2Activity.class);
                intent.putExtra("intent_is_gift", false);
                if (selectWarehouse != null) {
                    intent.putExtra("intent_id", selectWarehouse.getCode());
                }
                intent.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) feeProductAdapter.getDatas(2));
                startActivityForResult(intent, 2000);
                break;

            case R.id.ll_add_product://选择商品
                intent = new Intent(this, GoodsSearch2Activity.class);
                intent.putExtra("intent_is_gift", false);
                if (selectWarehouse != null) {
                    intent.putExtra("intent_id", selectWarehouse.getCode());
                }
                intent.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) productAdapter.getDatas(2));
                startActivityForResult(intent, 2100);
                break;

            case R.id.ll_add_gift://选择赠品
                intent = new Intent(this, GoodsSearch2Activity.class);
                intent.putExtra("intent_is_gift", true);
                if (selectWarehouse != null) {
                    intent.putExtra("intent_id", selectWarehouse.getCode());
                }
                // Gift selection passes getDatas(1), the subset that the 3100 result handler
                // replaces; the two product branches above pass getDatas(2).
                intent.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) productAdapter.getDatas(1));
                startActivityForResult(intent, 3100);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("宴席记录");
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
        if (userBean != null) {
            if (userBean.getTenant() != null) {
                tenant = userBean.getTenant();
                // Type 1 shows the dealer row so a dealer can be chosen; type 2 hides it because
                // getOrderJson then sends the tenant's own id as dealerId. Any other type leaves
                // the layout default.
                switch (tenant.getTenantType()) {
                    case 1://经销商
                        ll_dealer.setVisibility(View.VISIBLE);
                        break;
                    case 2://厂家
                        ll_dealer.setVisibility(View.GONE);
                        break;
                }
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        feeProduct_recyclerview.setLayoutManager(linearLayoutManager);
        feeProduct_recyclerview.setHasFixedSize(true);
        // Nested scrolling is off because every list sits inside the ScrollView, so the outer view
        // does all the scrolling.
        feeProduct_recyclerview.setNestedScrollingEnabled(false);
        feeProduct_recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xffF2F2F2));
        feeProductAdapter = new XSOrdreAdapter(this, feeProductDatas, new MyRecyclerview3OnItemClickListener(1));
        feeProduct_recyclerview.setAdapter(feeProductAdapter);


        //照片列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(gridLayoutManager);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        // The adapter starts with getImgDatas, which at this point holds only the camera
        // placeholder, because photoDatas is still empty.
        photoAdapter = new SendGongGaoFristAdapter(this, getImgDatas(), this);
        photoRecyclerview.setAdapter(photoAdapter);


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        productRecyclerview.setLayoutManager(linearLayoutManager1);
        productRecyclerview.setHasFixedSize(true);
        productRecyclerview.setNestedScrollingEnabled(false);
        productRecyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xffF2F2F2));

        productAdapter = new XSOrdreAdapter(this, productChildBeans, new MyRecyclerview3OnItemClickListener(2));
        productRecyclerview.setAdapter(productAdapter);


        // Posted so that it runs after layout; the RecyclerViews can move the ScrollView while
        // they fill, and this puts the page back at the top.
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
        // Location starts as soon as data loads, so the address field can be filled without a tap
        // on the locate button.
        MapLocationUtils.getInstance(this).bdInit(this);

        //获取商户下的所有仓库信息
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses", this, new HashMap(), new BaseJsonCallback<WarehousesBean>() {
            @Override
            public void onSuccess(Response<WarehousesBean> response) {
                try {
                    WarehousesBean bean = response.body();
                    // The warehouse list is replaced only when the reply succeeds and is not
                    // empty; any other reply leaves the previous list, and parse errors are only
                    // printed.
                    if (bean != null && bean.isSuccess()) {
                        List<WarehousesBean.Child> datas = bean.getResult();
                        if (datas != null && datas.size() > 0) {
                            warehousesDatas.clear();
                            for (WarehousesBean.Child child : datas) {
                                // Each BaseSelectBean takes the name as its label and the
                                // warehouse id as its code, and getCode later returns that id.
                                warehousesDatas.add(new BaseSelectBean(child.getName(), child.getId(), child.getLicencePlateNo()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //获取宴席类型
        Map<String, String> map = new HashMap<>();
        // The banquet types come from the company dictionary group with this key; each entry's
        // dictValue becomes the label and its id the code.
        map.put("dictGroupKey", "FeastType");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyDicts", this, map, new BaseJsonCallback<FeeTypeBean>() {
            @Override
            public void onSuccess(Response<FeeTypeBean> response) {
                try {
                    FeeTypeBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        List<FeeTypeBean.Child> datas = bean.getResult();
                        if (datas != null && datas.size() > 0) {
                            feastTypeDatas.clear();
                            for (FeeTypeBean.Child child : datas) {
                                feastTypeDatas.add(new BaseSelectBean(child.getDictValue(), child.getId(), ""));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds the photo adapter's list: the uploaded items, plus a camera placeholder if there are
     * fewer than 9. With 3 uploads the list has 4 entries and the placeholder is at index 3, equal
     * to photoDatas.size(), which is what onItemClick tests. With 9 uploads there is no
     * placeholder.
     */
    private List<ImgBean.Child> getImgDatas() {
        List<ImgBean.Child> datas = new ArrayList<>();
        datas.addAll(photoDatas);
        if (photoDatas.size() < 9) {
            ImgBean.Child child = new ImgBean.Child();
            child.setCamera(true);
            datas.add(child);
        }
        return datas;
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_feast_add;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<ProductChildBean> oldDatas;
        switch (requestCode) {
            case 2000://选择介绍费商品回调
                // -1 is Activity.RESULT_OK. Items outside getDatas(2) are kept. The getDatas(2)
                // subset is merged with the returned list by AddGoodsUtils, and the merged items
                // are placed before the kept ones.
                if (resultCode == -1) {
                    oldDatas = feeProductAdapter.getDatas(1);
                    List<ProductChildBean> addDatas = feeProductAdapter.getDatas(2);
                    feeProductDatas.clear();
                    addDatas = AddGoodsUtils.coalitionHeBingData(addDatas, data.getParcelableArrayListExtra("intent_datas"));
                    feeProductDatas.addAll(addDatas);
                    feeProductDatas.addAll(oldDatas);
                    // Views are removed before the refresh so rows are rebuilt from the new list
                    // rather than reused.
                    feeProduct_recyclerview.removeAllViews();
                    feeProductAdapter.refrush(feeProductDatas);
                }
                break;
            case 2100://选择产品回调
                if (resultCode == -1) {
                    oldDatas = productAdapter.getDatas(1);
                    List<ProductChildBean> addDatas = productAdapter.getDatas(2);
                    productChildBeans.clear();
                    addDatas = AddGoodsUtils.coalitionHeBingData(addDatas, data.getParcelableArrayListExtra("intent_datas"));
                    productChildBeans.addAll(addDatas);
                    productChildBeans.addAll(oldDatas);
                    productRecyclerview.removeAllViews();
                    productAdapter.refrush(productChildBeans);
                }
                break;

            // Mirror of 2100 with the subsets swapped: the getDatas(2) items are kept and placed
            // first, and the gift subset is merged and placed after them, so gifts stay at the
            // end.
            case 3100://选择赠品回调
                if (resultCode == -1) {
                    oldDatas = productAdapter.getDatas(2);
                    List<ProductChildBean> addDatas = productAdapter.getDatas(1);
                    productChildBeans.clear();
                    addDatas = AddGoodsUtils.coalitionHeBingData(addDatas, data.getParcelableArrayListExtra("intent_datas"));
                    productChildBeans.addAll(oldDatas);
                    productChildBeans.addAll(addDatas);
                    productRecyclerview.removeAllViews();
                    productAdapter.refrush(productChildBeans);
                }
                break;
            case 3000: // 经销商回调
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first returned customer is used; an empty or missing list leaves
                    // the earlier dealer and label unchanged.
                    List<CustomerChild> childs = data.getParcelableArrayListExtra("intent_datas");
                    if (childs != null && childs.size() > 0) {
                        dealerCustom = childs.get(0);
                        tv_dealer.setText("" + dealerCustom.getName());
                    }
                }
                break;
            case 4000:
                //门店
                if (resultCode == Activity.RESULT_OK) {
                    List<CustomerChild> childs = data.getParcelableArrayListExtra("intent_datas");
                    if (childs != null && childs.size() > 0) {
                        storeCustom = childs.get(0);
                        tv_store.setText("" + storeCustom.getName());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Photo grid callback: subPosition 0 is a tap on a cell and subPosition 1 deletes the item at
     * position, then rebuilds the list so the placeholder can come back below 9.
     */
    @Override
    public void onItemClick(int subPosition, int position) {
        if (subPosition == 0) {
            // Index photoDatas.size() is the camera placeholder from getImgDatas, so a tap there
            // offers photo or video, and a tap on a real item opens the pager.
            if (position == photoDatas.size()) {
                List<BaseSelectBean> status = new ArrayList<>();
                status.add(new BaseSelectBean("拍照", "0", "拍照"));
                status.add(new BaseSelectBean("视频录制", "1", "视频录制"));
                SelectDialogManager manager = new SelectDialogManager(FeastAddActivity.this, 0, new SelectDialogManager.SelectDialogDao() {
                    @Override
                    public void dialogSelectListen(int which, BaseSelectBean bean) {
                        // Codes "0" and "1" are the ones set on the two options built just above.
                        if (bean.getCode().equals("1")) {
                            getVideo(position);
                        } else if (bean.getCode().equals("0")) {
                            getPic(position);
                        }
                    }
                }, status);
                manager.setDialogTitle("请选择");
                manager.show();
            } else {
                // The pager gets the file paths of all uploaded items and starts at the tapped
                // index, which lines up because real items come before the placeholder.
                List<String> pics = new ArrayList<>();
                for (ImgBean.Child child : photoDatas) {
                    pics.add(child.getFilePath());
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("intent_datas", (ArrayList<String>) pics);
                bundle.putInt("intent_id", position);
                startAct(ImagePagerActivity.class, bundle);
            }
        } else if (subPosition == 1) {
            if (position < photoDatas.size()) {
                photoDatas.remove(position);
            }
            photoAdapter.refrush(getImgDatas());
        }
    }

    private void getVideo(int position) {
        // Recording starts only while fewer than 9 items exist; the result comes back through
        // onVideoListener.
        if (photoDatas.size() < 9) {
            launchVideo(this);
        }
    }

    private void getPic(int position) {
        if (photoDatas.size() < 9) {
            // With existing photos, only a request from the placeholder index goes on.
            if (photoDatas.size() != 0 && position != photoDatas.size()) {
                return;
            }
            String yishiname = "";
            String address = "";
            String name = "";
            int num = 0;
            UserBean userBean = SharedPreUtils.getInstanse().getTenant(FeastAddActivity.this);
            if (userBean != null) {
                User user = userBean.getUser();
                Tenant tenant = userBean.getTenant();
                if (user != null) {
                    if (!StringUtils.isEmpty(user.getName())) {
                        yishiname = user.getName();
                    }
                }

                /**
                 * 系统图片添加距离,通过门店->经销商->公司
                 */
                double latitude = 0, longitude = 0;
                if (storeCustom != null && !StringUtils.isEmpty(storeCustom.getLatitude())
                        && !StringUtils.isEmpty(storeCustom.getLongitude())) {
                    latitude = Double.parseDouble(storeCustom.getLatitude());
                    longitude = Double.parseDouble(storeCustom.getLongitude());
                    name = "" + storeCustom.getName();
                } else if (dealerCustom != null && !StringUtils.isEmpty(dealerCustom.getLatitude())
                        && !StringUtils.isEmpty(dealerCustom.getLongitude())) {
                    latitude = Double.parseDouble(dealerCustom.getLatitude());
                    longitude = Double.parseDouble(dealerCustom.getLongitude());
                    name = "" + dealerCustom.getName();
                } else if (tenant != null && !StringUtils.isEmpty(tenant.getLatitude())
                        && !StringUtils.isEmpty(tenant.getLongitude())) {
                    latitude = Double.parseDouble(tenant.getLatitude());
                    longitude = Double.parseDouble(tenant.getLongitude());
                    name = "公司";
                }
                // The stamp uses the straight-line distance in metres from that source to the last
                // fix, truncated to int, so 123.7 m becomes 123. Without a fix, or if a source
                // coordinate is 0, it stays 0.
                if (this.aMapLocation != null && (latitude != 0 && longitude != 0)) {
                    num = (int) AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(this.aMapLocation.getLatitude(), this.aMapLocation.getLongitude()));
                } else {
                    num = 0;
                }
            }
            // The stamp text is the user name, two spaces, the distance label, the source name and
            // the number with its metre suffix; for a store named A at 120 m it ends "A120米".
            yishiname = yishiname + "  " + "拍照定位点距离" + name + num + "米";
            // The address on the mask is the located address in tv_dw, or the empty address string
            // if location has not filled it.
            launchCameraMask(FeastAddActivity.this, "宴席记录", StringUtils.checkTextIsEmpty(tv_dw) ? address : tv_dw.getText().toString(), yishiname);
        }
    }

    @Override
    public void onVideoListener(String videoPath, String picPath) {
        if (StringUtils.isEmpty(videoPath))
            return;
        //上传视频
        LoadingDialogUtils.getInstance().show(this, "");
        // Videos upload with numeric type 2 and photos with type 1, both with the same third
        // argument. The local file is deleted in onFinish whether the upload succeeds or fails.
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, new File(videoPath), 2, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        ImgBean imgBean = bean.getResult();
                        // Video items are kept only if the server's result code is "1"; otherwise
                        // its message is shown. The local preview path picPath is kept as the
                        // small image.
                        if (imgBean.getData() != null && imgBean.getCode().equals("1")) {
                            ImgBean.Child child = imgBean.getData();
                            child.setSmallImagePath(picPath);
                            photoDatas.add(child);
                            photoAdapter.refrush(getImgDatas());
                        } else {
                            FeastAddActivity.this.showMsg("" + imgBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
                FileUtils.delete(new File(videoPath));
            }
        });
    }

    @Override
    public void onCameraPic(File file) {
        if (file == null) {
            return;
        }
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 1, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        ImgBean imgBean = bean.getResult();
                        // Unlike the video path, a photo is added whenever data comes back; the
                        // result code is not checked.
                        if (imgBean.getData() != null) {
                            ImgBean.Child child = imgBean.getData();
                            photoDatas.add(child);
                            photoAdapter.refrush(getImgDatas());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
                FileUtils.delete(file);
            }
        });
    }

    /**
     * Last successful location fix, set only when the error code is 0. getPic uses it for
     * distance, and getOrderJson reads its coordinates.
     */
    private AMapLocation aMapLocation;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a successful fix; other codes are only logged and keep the
            // previous fix and address.
            if (aMapLocation.getErrorCode() == 0) {
                this.aMapLocation = aMapLocation;
                tv_dw.setText("" + aMapLocation.getAddress());
            } else {
                LogUtils.e("AmapErrorlocation Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
        hideProgess();
        // The client is released after every callback, successful or not, so each new fix needs
        // another bdInit call from initData or the locate button.
        MapLocationUtils.getInstance(this).destory();
    }


    /**
     * 保存订单
     *
     * @param is_submit 是否提交
     */
    private void saveOrder(int is_submit) {


        // Checks run in this order and stop at the first failure with its message. Warehouse,
        // dealer and store are not required here; getOrderJson leaves out whichever is null.
        if (selectFeastTypeBean == null) {
            showMsg("请选择类型");
            return;
        }

        if (StringUtils.checkTextIsEmpty(et_dd)) {
            showMsg("请输入地点");
            return;
        }

        // tv_dw is filled only by onLocationChanged, so a non-empty address here normally means
        // aMapLocation holds a fix for getOrderJson.
        if (StringUtils.checkTextIsEmpty(tv_dw)) {
            showMsg("请点击定位，进行定位");
            return;
        }

        if (StringUtils.checkTextIsEmpty(et_lxr)) {
            showMsg("请输入联系人");
            return;
        }

        if (StringUtils.checkTextIsEmpty(et_lxdh)) {
            showMsg("请输入联系电话");
            return;
        }

        if (photoDatas == null || photoDatas.size() == 0) {
            showMsg("请上传现场照片");
            return;
        }

        if (productChildBeans == null || productChildBeans.size() == 0) {
            showMsg("请添加商品");
            return;
        }

        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Feast/Save", this, getOrderJson(is_submit), new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        OrderMsgBean orderMsgBean = bean.getResult();
                        // The record counts as saved only when the result code is "1"; then the
                        // screen closes. Otherwise the server message is shown, or a generic
                        // failure if it is empty.
                        if ("1".equals(orderMsgBean.getCode())) {
                            showMsg("提交成功");
                            finish();
                        } else {
                            if (StringUtils.isEmpty(orderMsgBean.getMessage())) {
                                showMsg("提交失败");
                            } else {
                                showMsg(orderMsgBean.getMessage());
                            }
                        }
                    } else {
                        showMsg("提交失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMsg("提交失败");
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
     * Joins the file ids of the uploaded media with a comma after each one, the last included: ids
     * 5 and 7 give "5,7,". With no media the result is empty.
     */
    private String getImgIds() {
        String ids = "";
        for (ImgBean.Child child : photoDatas) {
            ids = ids + child.getFileId() + ",";
        }
        return ids;
    }

    //将对象转为json对象
    private JSONObject getOrderJson(int is_submit) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            // New records always use id 0 and rowVer 0.
            jsonObject1.put("id", "0");//订单id默认0
            if (selectFeastTypeBean != null) {
                jsonObject1.put("feastTypeId", selectFeastTypeBean.getCode());
            }

            //主题
            jsonObject1.put("topic", "");


            // A type 1 tenant sends the chosen dealer's id; a type 2 tenant sends its own tenant
            // id as dealerId. Both send the warehouse when one is chosen.
            if (tenant != null) {
                if (tenant.getTenantType() == 1) {
                    if (dealerCustom != null) {
                        jsonObject1.put("dealerId", dealerCustom.getId());
                    }
                    if (selectWarehouse != null) {
                        jsonObject1.put("warehouseId", selectWarehouse.getCode());
                    }
                } else if (tenant.getTenantType() == 2) {
                    jsonObject1.put("dealerId", tenant.getId());
                    if (selectWarehouse != null) {
                        jsonObject1.put("warehouseId", selectWarehouse.getCode());
                    }
                }
            }


            //门店
            if (storeCustom != null) {
                jsonObject1.put("storeId", storeCustom.getId());
            }

            // 0 from the save button gives Saved and 1 from the submit button gives Submited; no
            // other value sets billStatusKey.
            if (is_submit == 0) {
                jsonObject1.put("billStatusKey", "Saved");
            } else if (is_submit == 1) {
                jsonObject1.put("billStatusKey", "Submited");
            }

            jsonObject1.put("place", et_dd.getText().toString().trim());
            jsonObject1.put("address", tv_dw.getText().toString().trim());
            // aMapLocation is read without a null check; the tv_dw check in saveOrder is what
            // points to a fix being present.
            jsonObject1.put("longitude", aMapLocation.getLongitude());
            jsonObject1.put("latitude", aMapLocation.getLatitude());

            if (!StringUtils.checkTextIsEmpty(et_lxr)) {
                jsonObject1.put("linkMan", et_lxr.getText().toString().trim());
            }

            if (!StringUtils.checkTextIsEmpty(et_lxdh)) {
                jsonObject1.put("phone", et_lxdh.getText().toString().trim());
            }

            if (!StringUtils.checkTextIsEmpty(et_jsr)) {
                jsonObject1.put("introducer", et_jsr.getText().toString().trim());
            }

            if (!StringUtils.checkTextIsEmpty(et_lxdh1)) {
                jsonObject1.put("introducerPhone", et_lxdh1.getText().toString().trim());
            }

            if (!StringUtils.checkTextIsEmpty(et_xjfy)) {
                jsonObject1.put("introducerFeeAmount", et_xjfy.getText().toString().trim());
            }

            // note is always present, as an empty string when the field is blank; the other
            // optional text fields are left out when blank.
            if (StringUtils.checkTextIsEmpty(et_bz)) {
                jsonObject1.put("note", "");
            } else {
                jsonObject1.put("note", et_bz.getText().toString().trim());
            }

            jsonObject1.put("images", getImgIds());

            jsonObject1.put("rowVer", "0");


            jsonObject.put("feast", jsonObject1);

            JSONArray jsonArray = new JSONArray();
            // One entry per unit map with a quantity above 0, so a product ordered in two units
            // gives two entries, and zero-quantity units are skipped.
            for (ProductChildBean parent : feeProductAdapter.getDatas(0)) {
                for (ProductUnitMapsBean bean : parent.getProductUnitMaps()) {

                    if (bean.getGoodsNum() > 0) {
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("isIntroducerFee", true);

                        jsonObject2.put("productId", bean.getProductId());
                        jsonObject2.put("productSaleTypeKey", bean.getProductSaleTypeKey());//商品销售类型
                        jsonObject2.put("productUnitId", bean.getProductUnitId());
                        jsonObject2.put("qty", bean.getGoodsNum() + "");

                        // 赠品的单价为0，
                        if ("Gift".equals(bean.getProductSaleTypeKey())) {
                            jsonObject2.put("price", "0");
                        } else {
                            jsonObject2.put("price", bean.getSalePrice());
                        }
                        jsonObject2.put("note", "");
                        jsonArray.put(jsonObject2);
                    }
                }
            }

            // Same building as the fee loop, with isIntroducerFee false, for the combined sale and
            // gift list.
            for (ProductChildBean parent : productAdapter.getDatas(0)) {
                for (ProductUnitMapsBean bean : parent.getProductUnitMaps()) {

                    if (bean.getGoodsNum() > 0) {
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("isIntroducerFee", false);

                        jsonObject2.put("productId", bean.getProductId());
                        jsonObject2.put("productSaleTypeKey", bean.getProductSaleTypeKey());//商品销售类型
                        jsonObject2.put("productUnitId", bean.getProductUnitId());
                        jsonObject2.put("qty", bean.getGoodsNum() + "");

                        // 赠品的单价为0，
                        if ("Gift".equals(bean.getProductSaleTypeKey())) {
                            jsonObject2.put("price", "0");
                        } else {
                            jsonObject2.put("price", bean.getSalePrice());
                        }
                        jsonObject2.put("note", "");
                        jsonArray.put(jsonObject2);
                    }
                }
            }
            jsonObject.put("products", jsonArray);
        } catch (Exception e) {
        }

        return jsonObject;
    }
}
