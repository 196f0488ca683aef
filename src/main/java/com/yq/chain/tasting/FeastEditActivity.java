/*
 * Loads one existing feast record by the id passed in the launching intent, fills the form and its
 * lists from it, lets the user change the type, dealer, store, warehouse, photos and product
 * lines, and posts the whole record back as a draft or a submission. loadData fetches the record,
 * and refrushUi copies it into the selection fields and the backing lists that the fee adapter,
 * the product adapter and the photo grid display. Pickers started with startActivityForResult
 * return through onActivityResult, which rebuilds the lists. Photos and videos are uploaded as
 * soon as they are captured, and only their server records are kept. The location fix stored in
 * aMapLocation feeds both the camera watermark distance and the coordinates getOrderJson sends.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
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
import com.yq.chain.bean.FeastDetailBean;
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
import com.yq.chain.utils.Utils;
import com.yq.chain.visit.view.ImagePagerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 宴席编辑
 */
public class FeastEditActivity extends BasePhotoActivity implements VideoCallback, AMapLocationListener, CameraCallbcak, Recyclerview3OnItemClickListener {

    /**
     * Form views used throughout the activity; initView calls methods on them directly, so they
     * must already be set when it runs.
     */
    RecyclerView feeProduct_recyclerview, photoRecyclerview, productRecyclerview;
    ScrollView scrollView;
    TextView tv_status, tv_dealer, tv_dw, tv_store, tv_chck;
    LinearLayout ll_chck, ll_dealer;
    EditText et_dd, et_lxr, et_lxdh, et_bz, et_xjfy, et_jsr, et_lxdh1;

    private XSOrdreAdapter feeProductAdapter;
    /**
     * Backing list for the fee product adapter. MyRecyclerview3OnItemClickListener may replace it
     * with the adapter's own list, so read the field each time instead of keeping a reference.
     */
    private List<ProductChildBean> feeProductDatas = new ArrayList<>();
    private SendGongGaoFristAdapter photoAdapter;//图片
    /**
     * Uploaded photo and video records in display order. It never holds the camera placeholder
     * tile, which getImgDatas adds only to the copy handed to the adapter. getVideo and getPic
     * start a capture only while it holds fewer than nine entries.
     */
    private List<ImgBean.Child> photoDatas = new ArrayList<>();
    private XSOrdreAdapter productAdapter;
    /**
     * Backing list for the product adapter, with gift and normal lines together; saveOrder refuses
     * to save while it is empty.
     */
    private List<ProductChildBean> productChildBeans = new ArrayList<>();
    /**
     * Choices for the warehouse and feast type pickers, filled by the two requests in initData.
     */
    private List<BaseSelectBean> warehousesDatas = new ArrayList<>();//仓库集合
    private List<BaseSelectBean> feastTypeDatas = new ArrayList<>();
    /**
     * Current feast type and warehouse choices. They are set either from the loaded record in
     * refrushUi or from the pickers in onClickListener, and they are read by saveOrder and
     * getOrderJson.
     */
    private BaseSelectBean selectFeastTypeBean, selectWarehouse;//选中的类型
    /**
     * Tenant of the logged-in user, as read in initView. Its tenantType decides whether a chosen
     * dealer is sent (type 1) or the tenant itself is sent as the dealer (type 2) in getOrderJson.
     */
    private Tenant tenant;
    /**
     * Record last loaded by refrushUi. It supplies the id and rowVer sent on save; while it is
     * null, getOrderJson sends "0" for both.
     */
    private FeastDetailBean detailBean;
    /**
     * Most recent successful location fix. It stays null until onLocationChanged receives error
     * code 0.
     */
    private AMapLocation aMapLocation;
    /**
     * Record id from the intent_id extra. loadData concatenates it into a string, so a missing
     * extra is sent as "null".
     */
    private String id;
    /**
     * Chosen dealer and store. Each is either rebuilt from the loaded record with only an id and a
     * name, or replaced by the first customer returned from CustomerSelfListActivity.
     */
    private CustomerChild dealerCustom = null;
    private CustomerChild storeCustom = null;

    /**
     * Reads the record id and shows the dealer row only for tenant type 1. Type 2 hides the row,
     * and any other type leaves the layout default. It then sets up the three lists. Each product
     * adapter gets its own MyRecyclerview3OnItemClickListener, status 1 for the fee list and 2 for
     * the product list. The photo grid reports to this activity's onItemClick.
     */
    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("编辑宴席记录");
        id = getIntent().getStringExtra("intent_id");
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
        if (userBean != null) {
            if (userBean.getTenant() != null) {
                tenant = userBean.getTenant();
                int tenantType = tenant.getTenantType();
                switch (tenantType) {
                    case 1:
                        ll_dealer.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ll_dealer.setVisibility(View.GONE);
                        break;
                }
            }
        }

        LinearLayoutManager layoutManager0 = new LinearLayoutManager(this);
        layoutManager0.setOrientation(LinearLayoutManager.VERTICAL);
        feeProduct_recyclerview.setLayoutManager(layoutManager0);
        feeProduct_recyclerview.setHasFixedSize(true);
        // Nested scrolling is off on all three lists, so the outer ScrollView scrolls the whole
        // form as one page.
        feeProduct_recyclerview.setNestedScrollingEnabled(false);//禁止滑动
        feeProduct_recyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), -855310));
        feeProductAdapter = new XSOrdreAdapter(this, feeProductDatas, new MyRecyclerview3OnItemClickListener(1));
        feeProduct_recyclerview.setAdapter(feeProductAdapter);

        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(layoutManager2);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);//禁止滑动
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        // The adapter receives getImgDatas(), a copy that includes the add tile, not photoDatas
        // itself. Every change to photoDatas must therefore be followed by refrush(getImgDatas()).
        photoAdapter = new SendGongGaoFristAdapter(this, getImgDatas(), this);
        photoRecyclerview.setAdapter(photoAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productRecyclerview.setLayoutManager(layoutManager);
        productRecyclerview.setHasFixedSize(true);
        productRecyclerview.setNestedScrollingEnabled(false);//禁止滑动
        productRecyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), -855310));
        productAdapter = new XSOrdreAdapter(this, productChildBeans, new MyRecyclerview3OnItemClickListener(2));
        productRecyclerview.setAdapter(productAdapter);
        if (scrollView != null) {
            // The scroll is posted so that it runs after layout, and the form starts at the top
            // even after the lists inflate.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, 0);
                }
            });
        }
    }

    /**
     * Uploads a recorded video. On success with result code "1", it appends the server record to
     * photoDatas and uses the local thumbnail path as its small image, so the grid shows a
     * preview. Any other code shows the server message. The local video file is deleted in
     * onFinish whether or not the upload succeeded.
     */
    @Override
    public void onVideoListener(String videoPath, String videoImg) {
        if (StringUtils.isEmpty(videoPath)) return;
        LoadingDialogUtils.getInstance().show(this, "");
        File file = new File(videoPath);
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 2, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean baseBean = response.body();
                    if (baseBean != null) {
                        if (baseBean.isSuccess()) {
                            ImgBean baseResultBean = baseBean.getResult();
                            if (baseResultBean.getData() != null && baseResultBean.getCode().equals("1")) {
                                ImgBean.Child img = baseResultBean.getData();
                                img.setSmallImagePath(videoImg);
                                photoDatas.add(img);
                                photoAdapter.refrush(getImgDatas());
                            } else {
                                showMsg("" + baseResultBean.getMessage());
                            }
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
     * Starts three requests and one location request: the record itself, the company warehouses
     * and the feast types. The two choice lists are cleared and refilled only when a non-empty
     * result arrives. An empty or failed first response therefore leaves them empty, and the
     * pickers in onClickListener then show a message instead of opening.
     */
    @Override
    public void initData() {
        super.initData();
        loadData();
        // The fix arrives in onLocationChanged, which also hides the progress dialog shown by
        // loadData and shuts the locator down.
        MapLocationUtils.getInstance(this).bdInit(this);
        //仓库
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses", this, new HashMap<>(), new BaseJsonCallback<WarehousesBean>() {
            @Override
            public void onSuccess(Response<WarehousesBean> response) {
                try {
                    WarehousesBean baseBean = response.body();
                    if (baseBean != null && baseBean.isSuccess()) {
                        List<WarehousesBean.Child> datas = baseBean.getResult();
                        if (datas != null && datas.size() > 0) {
                            warehousesDatas.clear();
                            for (WarehousesBean.Child bean : datas) {
                                // Each warehouse keeps its name as the label, its id as the code
                                // and its licence plate as the third value. getOrderJson later
                                // sends the code as warehouseId.
                                warehousesDatas.add(new BaseSelectBean(bean.getName(), bean.getId(), bean.getLicencePlateNo()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //宴席分类
        Map<String, String> map = new HashMap<>();
        // Requests the FeastType dictionary group. Each entry's dictValue becomes the label and
        // its id becomes the code sent as feastTypeId.
        map.put("dictGroupKey", "FeastType");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyDicts", this, map, new BaseJsonCallback<FeeTypeBean>() {
            @Override
            public void onSuccess(Response<FeeTypeBean> response) {
                try {
                    FeeTypeBean baseBean = response.body();
                    if (baseBean != null && baseBean.isSuccess()) {
                        List<FeeTypeBean.Child> datas = baseBean.getResult();
                        if (datas != null && datas.size() > 0) {
                            feastTypeDatas.clear();
                            for (FeeTypeBean.Child bean : datas) {
                                feastTypeDatas.add(new BaseSelectBean(bean.getDictValue(), bean.getId(), ""));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadData() {
        showProgess();
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        // Fetches the record by id and passes the result to refrushUi. The progress dialog is
        // hidden in onFinish, which runs after success and failure alike.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Feast/Get", this, map, new BaseJsonCallback<FeastDetailBean>() {
            @Override
            public void onSuccess(Response<FeastDetailBean> response) {
                try {
                    FeastDetailBean baseBean = response.body();
                    // A reply that is not successful leaves the form blank and every selection
                    // field null, so saveOrder will ask for a type.
                    if (baseBean != null && baseBean.isSuccess()) {
                        FeastDetailBean baseResultBean = baseBean.getResult();
                        refrushUi(baseResultBean);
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
     * Copies a loaded record into the form and into the selection fields that saving reads. A
     * selection field is created only when its name is non-empty, so a record without a type name
     * leaves selectFeastTypeBean null. Photos and product lines replace the existing lists; they
     * are not merged into them.
     */
    private void refrushUi(FeastDetailBean baseResultBean) {
        if (baseResultBean != null) {
            detailBean = baseResultBean;
            if (StringUtils.isEmpty(baseResultBean.getFeastTypeName())) {
                tv_status.setText("");
            } else {
                tv_status.setText("" + baseResultBean.getFeastTypeName());
                // The type is rebuilt from the record's name and id, so saving without changes
                // sends the same feastTypeId.
                selectFeastTypeBean = new BaseSelectBean(baseResultBean.getFeastTypeName(), baseResultBean.getFeastTypeId(), "");
            }
            if (StringUtils.isEmpty(baseResultBean.getDealerName())) {
                tv_dealer.setText("");
            } else {
                tv_dealer.setText("" + baseResultBean.getDealerName());
                dealerCustom = new CustomerChild();
                dealerCustom.setId(baseResultBean.getDealerId());
                dealerCustom.setName(baseResultBean.getDealerName());
            }
            if (StringUtils.isEmpty(baseResultBean.getWarehouseName())) {
                tv_chck.setText("");
            } else {
                selectWarehouse = new BaseSelectBean();
                // The warehouse id goes into the code slot, the same slot initData uses, so
                // getOrderJson reads it the same way whichever source set it.
                selectWarehouse.setCode(baseResultBean.getWarehouseId());
                selectWarehouse.setName(baseResultBean.getWarehouseName());
                tv_chck.setText("" + baseResultBean.getWarehouseName());
            }

            if (StringUtils.isEmpty(baseResultBean.getStoreName())) {
                tv_store.setText("");
            } else {
                storeCustom = new CustomerChild();
                storeCustom.setId(baseResultBean.getStoreId());
                storeCustom.setName(baseResultBean.getStoreName());
                tv_store.setText("" + baseResultBean.getStoreName());
            }

            if (StringUtils.isEmpty(baseResultBean.getPlace())) {
                et_dd.setText("");
            } else {
                et_dd.setText("" + baseResultBean.getPlace());
            }
            if (StringUtils.isEmpty(baseResultBean.getLinkMan())) {
                et_lxr.setText("");
            } else {
                et_lxr.setText("" + baseResultBean.getLinkMan());
            }

            if (StringUtils.isEmpty(baseResultBean.getPhone())) {
                et_lxdh.setText("");
            } else {
                et_lxdh.setText("" + baseResultBean.getPhone());
            }

            if (StringUtils.isEmpty(baseResultBean.getNote())) {
                et_bz.setText("");
            } else {
                et_bz.setText("" + baseResultBean.getNote());
            }

            if (StringUtils.isEmpty(baseResultBean.getIntroducer())) {
                et_jsr.setText("");
            } else {
                et_jsr.setText("" + baseResultBean.getIntroducer());
            }
            if (StringUtils.isEmpty(baseResultBean.getIntroducerPhone())) {
                et_lxdh1.setText("");
            } else {
                et_lxdh1.setText("" + baseResultBean.getIntroducerPhone());
            }
            if (StringUtils.isEmpty(baseResultBean.getIntroducerFeeAmount())) {
                et_xjfy.setText("");
            } else {
                // The stored amount is parsed as a double before formatting. Text that is not a
                // number throws here; loadData's callback catches the exception, and the photo and
                // product steps below never run.
                et_xjfy.setText("" + Utils.formatDouble2(Double.valueOf(baseResultBean.getIntroducerFeeAmount())));
            }

            // Server image rows are converted to the same ImgBean.Child shape that uploads
            // produce, with the row id as fileId. getImgIds therefore sends old and new images
            // alike.
            if (baseResultBean.getImages() != null) {
                photoDatas.clear();
                for (FeastDetailBean.ImgChild dd : baseResultBean.getImages()) {
                    ImgBean.Child img = new ImgBean.Child();
                    img.setBigImagePath(dd.getBigImagePath());
                    img.setFileId(dd.getId());
                    img.setFilePath(dd.getFilePath());
                    img.setSmallImagePath(dd.getSmallImagePath());
                    photoDatas.add(img);
                }
                photoAdapter.refrush(getImgDatas());
            }


            if (baseResultBean.getProducts() != null) {
                List<FeastDetailBean.ProductChild> fees = new ArrayList<>();
                List<FeastDetailBean.ProductChild> products = new ArrayList<>();
                List<FeastDetailBean.ProductChild> gifts = new ArrayList<>();
                // Each row goes into exactly one group, and the introducer-fee flag is checked
                // before the sale type. A fee row marked Gift therefore goes to fees, and rows
                // that are neither flagged nor Gift count as normal products.
                for (FeastDetailBean.ProductChild dd : baseResultBean.getProducts()) {
                    if (dd.isIntroducerFee()) {//是否IntroducerFee
                        fees.add(dd);
                    } else if ("Gift".equals(dd.getProductSaleTypeKey())) {
                        gifts.add(dd);
                    } else {
                        products.add(dd);
                    }
                }
                feeProductDatas.clear();
                // Fee rows are converted with isGift false, so every unit in the fee list is
                // tagged Normal and keeps its price when saved.
                List<ProductChildBean> tempDatas = getZhuanHuanData(fees, false);
                feeProductDatas.addAll(tempDatas);
                feeProductAdapter.refrush(feeProductDatas);

                productChildBeans.clear();
                // Gift lines are placed first, then normal lines, in the single list the product
                // adapter shows.
                List<ProductChildBean> tempDatasGift = getZhuanHuanData(gifts, true);
                productChildBeans.addAll(tempDatasGift);
                List<ProductChildBean> tempDatas2 = getZhuanHuanData(products, false);
                productChildBeans.addAll(tempDatas2);
                productAdapter.refrush(productChildBeans);
            }
        }
    }

    /**
     * Groups flat rows into one ProductChildBean per productId, with one ProductUnitMapsBean per
     * row in input order. For rows (A, box, 2), (B, box, 1), (A, bottle, 3), the result is A with
     * units box 2 and bottle 3, then B with box 1. The empty-list branch builds the same bean as
     * the not-found branch, because checkProductChildBean returns -1 on an empty list anyway.
     */
    private List<ProductChildBean> getZhuanHuanData(List<FeastDetailBean.ProductChild> baseResultBeans, boolean isGift) {
        List<ProductChildBean> datas = new ArrayList<>();
        for (FeastDetailBean.ProductChild baseChild : baseResultBeans) {
            if (datas.size() == 0) {
                ProductChildBean bean = new ProductChildBean();
                bean.setProductName(baseChild.getProductName());
                bean.setProductId(baseChild.getProductId());
                List<ProductUnitMapsBean> maps = new ArrayList<>();
                ProductUnitMapsBean productUnitMapsBean = new ProductUnitMapsBean();
                productUnitMapsBean.setProductId(baseChild.getProductId());
                productUnitMapsBean.setProductUnitId(baseChild.getProductUnitId());
                productUnitMapsBean.setProductUnitName(baseChild.getProductUnitName());
                // The cast to int drops any fraction: 2.7 becomes 2. A quantity below 1 becomes 0,
                // and getOrderJson later skips that unit because it sends only counts above zero.
                productUnitMapsBean.setGoodsNum((int) baseChild.getQty());
                productUnitMapsBean.setProductName(baseChild.getProductName());
                productUnitMapsBean.setSalePrice("" + baseChild.getPrice());
                // The sale type key comes from the isGift argument, not from the row, so the
                // caller's grouping decides between Gift and Normal.
                if (isGift) {
                    productUnitMapsBean.setProductSaleTypeKey("Gift");
                } else {
                    productUnitMapsBean.setProductSaleTypeKey("Normal");
                }
                maps.add(productUnitMapsBean);
                bean.setProductUnitMaps(maps);
                datas.add(bean);
            } else {
                // When the product already exists, the new unit is appended to that product's unit
                // list. Two rows with the same product and unit stay as two separate units; their
                // quantities are not added together.
                int id = checkProductChildBean(datas, baseChild.getProductId());
                if (id > -1) {//包含  现有相同，需求添加 productUnitMaps
                    List<ProductUnitMapsBean> maps = datas.get(id).getProductUnitMaps();
                    ProductUnitMapsBean productUnitMapsBean = new ProductUnitMapsBean();
                    productUnitMapsBean.setProductId(baseChild.getProductId());
                    productUnitMapsBean.setProductUnitId(baseChild.getProductUnitId());
                    productUnitMapsBean.setProductUnitName(baseChild.getProductUnitName());
                    productUnitMapsBean.setGoodsNum((int) baseChild.getQty());
                    productUnitMapsBean.setProductName(baseChild.getProductName());
                    productUnitMapsBean.setSalePrice("" + baseChild.getPrice());
                    if (isGift) {
                        productUnitMapsBean.setProductSaleTypeKey("Gift");
                    } else {
                        productUnitMapsBean.setProductSaleTypeKey("Normal");
                    }
                    maps.add(productUnitMapsBean);
                    datas.get(id).setProductUnitMaps(maps);
                } else {//新插入
                    ProductChildBean bean = new ProductChildBean();
                    bean.setProductName(baseChild.getProductName());
                    bean.setProductId(baseChild.getProductId());
                    List<ProductUnitMapsBean> maps = new ArrayList<>();
                    ProductUnitMapsBean productUnitMapsBean = new ProductUnitMapsBean();
                    productUnitMapsBean.setProductId(baseChild.getProductId());
                    productUnitMapsBean.setProductUnitId(baseChild.getProductUnitId());
                    productUnitMapsBean.setProductUnitName(baseChild.getProductUnitName());
                    productUnitMapsBean.setGoodsNum((int) baseChild.getQty());
                    productUnitMapsBean.setProductName(baseChild.getProductName());
                    productUnitMapsBean.setSalePrice("" + baseChild.getPrice());
                    if (isGift) {
                        productUnitMapsBean.setProductSaleTypeKey("Gift");
                    } else {
                        productUnitMapsBean.setProductSaleTypeKey("Normal");
                    }
                    maps.add(productUnitMapsBean);
                    bean.setProductUnitMaps(maps);
                    datas.add(bean);
                }
            }
        }
        return datas;
    }

    //判断下标
    private int checkProductChildBean(List<ProductChildBean> datas, String productId) {
        // Linear search that returns the first index whose productId matches, or -1.
        // getZhuanHuanData keeps one bean per product, so the first match is the only match.
        int id = -1;
        for (int i = 0; i < datas.size(); i++) {
            if (productId.equals(datas.get(i).getProductId())) {
                id = i;
                break;
            }
        }
        return id;
    }


    //获取图片
    private List<ImgBean.Child> getImgDatas() {
        // Builds the grid's list: every uploaded record, followed by a camera placeholder while
        // there are fewer than nine. With 3 records the grid gets 4 items and the tile sits at
        // position 3, which is why onItemClick treats position == photoDatas.size() as the add
        // tile. With 9 records the tile is left out.
        List<ImgBean.Child> tempDatas = new ArrayList<>();
        tempDatas.addAll(photoDatas);
        if (photoDatas.size() < 9) {
            ImgBean.Child img = new ImgBean.Child();
            img.setCamera(true);
            tempDatas.add(img);
        }
        return tempDatas;
    }

    /**
     * Handles every picker launched from onClickListener, keyed by request code. A result other
     * than RESULT_OK changes nothing. The customer pickers keep only the first customer returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2000://介绍费商品
                if (resultCode == RESULT_OK) {
                    // The lines in adapter group 2, which tv_add_product also sent to the picker,
                    // are merged with the picker's result by AddGoodsUtils.coalitionHeBingData.
                    // The group 1 lines are then appended unchanged.
                    List<ProductChildBean> datas0 = feeProductAdapter.getDatas(1);
                    List<ProductChildBean> datas1 = feeProductAdapter.getDatas(2);
                    feeProductDatas.clear();
                    List<ProductChildBean> datas2 = AddGoodsUtils.coalitionHeBingData(datas1, data.getParcelableArrayListExtra("intent_datas"));
                    feeProductDatas.addAll(datas2);
                    feeProductDatas.addAll(datas0);
                    feeProductAdapter.refrush(feeProductDatas);
                }
                break;
            case 2100://普通产品  合并
                if (resultCode == RESULT_OK) {
                    // Same merge as request 2000, applied to the product list. Group 2, which
                    // ll_add_product sent to the picker, is merged with the result, and group 1
                    // follows.
                    List<ProductChildBean> datas0 = productAdapter.getDatas(1);
                    List<ProductChildBean> datas1 = productAdapter.getDatas(2);
                    productChildBeans.clear();
                    List<ProductChildBean> datas2 = AddGoodsUtils.coalitionHeBingData(datas1, data.getParcelableArrayListExtra("intent_datas"));
                    productChildBeans.addAll(datas2);
                    productChildBeans.addAll(datas0);
                    productAdapter.refrush(productChildBeans);
                }
                break;
            case 3000://选择经销商
                if (resultCode == RESULT_OK) {
                    List<CustomerChild> tempDatas = data.getParcelableArrayListExtra("intent_datas");
                    if (tempDatas != null && tempDatas.size() > 0) {
                        dealerCustom = tempDatas.get(0);
                        tv_dealer.setText("" + dealerCustom.getName());
                    }
                }
                break;
            case 3100://赠品
                if (resultCode == RESULT_OK) {
                    // Counterpart of 2100 for the group ll_add_gift sent, which is group 1. That
                    // group is merged with the result, and group 2 stays in front, so the list
                    // order remains group 2 then group 1.
                    List<ProductChildBean> datas0 = productAdapter.getDatas(2);
                    List<ProductChildBean> datas1 = productAdapter.getDatas(1);
                    productChildBeans.clear();
                    List<ProductChildBean> datas2 = AddGoodsUtils.coalitionHeBingData(datas1, data.getParcelableArrayListExtra("intent_datas"));
                    productChildBeans.addAll(datas0);
                    productChildBeans.addAll(datas2);
                    productAdapter.refrush(productChildBeans);
                }
                break;
            case 4000://终端客户
                if (resultCode == RESULT_OK) {
                    List<CustomerChild> tempDatas = data.getParcelableArrayListExtra("intent_datas");
                    if (tempDatas != null && tempDatas.size() > 0) {
                        storeCustom = tempDatas.get(0);
                        tv_store.setText("" + storeCustom.getName());
                    }
                }
                break;
        }
    }

    /**
     * Handles the photo grid: type 0 is a tap and type 1 is a delete. A tap at the index equal to
     * photoDatas.size() is the placeholder tile from getImgDatas and offers a choice of photo or
     * video. A tap anywhere else opens ImagePagerActivity at the tapped index.
     */
    @Override
    public void onItemClick(int type, int position) {
        if (type == 0) {//点击：添加或预览
            if (position == photoDatas.size()) {
                List<BaseSelectBean> tempDatas = new ArrayList<>();
                tempDatas.add(new BaseSelectBean("拍照", "0", "拍照"));
                tempDatas.add(new BaseSelectBean("视频录制", "1", "视频录制"));

                SelectDialogManager manager = new SelectDialogManager(this, 0, new SelectDialogManager.SelectDialogDao() {
                    @Override
                    public void dialogSelectListen(int otherPosition, BaseSelectBean baseSelectBean) {
                        // The choice is read from the codes of the two entries built above: "1"
                        // records a video and "0" takes a photo.
                        if (baseSelectBean.getCode().equals("1")) {//视频录制
                            getVideo(position);
                        } else if (baseSelectBean.getCode().equals("0")) {//拍照
                            getPic(position);
                        }
                    }
                }, tempDatas);
                manager.setDialogTitle("请选择");
                manager.show();
            } else {
                List<String> paths = new ArrayList<>();
                // Every entry contributes its filePath, videos included, and the tapped index is
                // passed as intent_id so the pager opens on that item.
                for (ImgBean.Child temp : photoDatas) {
                    paths.add(temp.getFilePath());
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("intent_datas", (ArrayList<String>) paths);
                bundle.putInt("intent_id", position);
                startAct(ImagePagerActivity.class, bundle);
            }
        } else if (type == 1) {//删除
            // The bounds check skips removal when the index is the placeholder tile, but the grid
            // is refreshed either way.
            if (position < photoDatas.size()) {
                photoDatas.remove(position);
            }
            photoAdapter.refrush(getImgDatas());
        }
    }

    private void getVideo(int position) {
        // Starts recording only while there are fewer than nine items; the position argument is
        // not used. The recorded file comes back through onVideoListener.
        if (photoDatas.size() < 9) {
            launchVideo(FeastEditActivity.this);
        }
    }

    /**
     * Opens the camera with a watermark built from the user's name, the tv_dw text, and the
     * straight-line distance from the current fix to a reference point. The reference is the store
     * if it has coordinates, otherwise the dealer, otherwise the tenant's own location. If none of
     * these is available, or there is no fix, the distance stays 0. For example, a store 350.8 m
     * away is shown as its name followed by 350米.
     */
    private void getPic(int position) {
        if (photoDatas.size() < 9) {
            // A photo is taken only for a tap on the add tile, that is, when the position equals
            // the current count.
            if (photoDatas.size() == 0 || position == photoDatas.size()) {
                float dis = 0;
                UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
                Tenant tenant;
                User user;
                String address = "";

                String shopName = "";
                if (userBean != null) {
                    tenant = userBean.getTenant();
                    user = userBean.getUser();
                    if (user != null) {
                        if (!StringUtils.isEmpty(user.getName())) {
                            shopName = user.getName();
                        }
                    }

                    //计算距离
                    //先取终端客户定位;再取到经销商定位;再判断公司定位（都没有定位尺寸为0）
                    double latitude = 0;
                    double longituder = 0;
                    if (storeCustom != null && !StringUtils.isEmpty(storeCustom.getLatitude()) && !StringUtils.isEmpty(storeCustom.getLongitude())) {
                        // Coordinates are stored as text and parsed here; text that is not a
                        // number makes Double.parseDouble throw out of getPic.
                        latitude = Double.parseDouble(storeCustom.getLatitude());
                        longituder = Double.parseDouble(storeCustom.getLongitude());
                        address = "" + storeCustom.getName();
                    } else if (dealerCustom != null && !StringUtils.isEmpty(dealerCustom.getLatitude()) && !StringUtils.isEmpty(dealerCustom.getLongitude())) {
                        latitude = Double.parseDouble(dealerCustom.getLatitude());
                        longituder = Double.parseDouble(dealerCustom.getLongitude());
                        address = "" + dealerCustom.getName();
                    } else if (tenant != null && !StringUtils.isEmpty(tenant.getLatitude()) && !StringUtils.isEmpty(tenant.getLongitude())) {
                        latitude = Double.parseDouble(tenant.getLatitude());
                        longituder = Double.parseDouble(tenant.getLongitude());
                        address = "公司";
                    }
                    // A coordinate of exactly 0 on either axis counts as missing and leaves the
                    // distance at 0.
                    if (aMapLocation != null && latitude != 0 && longituder != 0) {
                        LatLng latlng1 = new LatLng(latitude, longituder);
                        LatLng latlng2 = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        dis = AMapUtils.calculateLineDistance(latlng1, latlng2);
                    }


                }
                // The cast truncates the distance to whole metres. The captured file comes back
                // through onCameraPic.
                launchCameraMask(FeastEditActivity.this, "宴席记录", StringUtils.checkTextIsEmpty(tv_dw) ? "" : tv_dw.getText().toString(), shopName + "  拍照定位点距离" + address + (int) dis + "米");
            }

        }
    }

    /**
     * Uploads a captured photo and appends the returned record to photoDatas. It accepts any
     * result that carries data, without the code "1" check the video upload makes, and shows
     * nothing when the upload fails. The temporary file is deleted in onFinish once the request
     * ends, whatever the outcome.
     */
    @Override
    public void onCameraPic(File tempFile) {
        if (tempFile == null) return;
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, tempFile, 1, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean baseBean = response.body();
                    if (baseBean != null) {
                        if (baseBean.isSuccess()) {
                            ImgBean baseResultBean = baseBean.getResult();
                            if (baseResultBean.getData() != null) {
                                ImgBean.Child img = baseResultBean.getData();
                                photoDatas.add(img);
                                photoAdapter.refrush(getImgDatas());
                            }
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
                FileUtils.delete(tempFile);
            }
        });
    }

    /**
     * Keeps the fix and shows its address only when the error code is 0. Any other code is logged,
     * and the previous fix, if any, stays in place. Every callback then hides the progress dialog
     * and destroys the locator, so each fix is a one-off and iv_dw has to start a new one.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {//定位成功回调信息，设置相关消息
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                this.aMapLocation = aMapLocation;
                tv_dw.setText("" + aMapLocation.getAddress());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LogUtils.e("AmapErrorlocation Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
        hideProgess();
        MapLocationUtils.getInstance(this).destory();
    }

    /**
     * status :0 草稿  1：正式
     */
    private void saveOrder(int status) {
        // Checks the required inputs in a fixed order and reports only the first one missing:
        // type, et_dd, tv_dw, et_lxr, et_lxdh, at least one photo, and at least one product line.
        // Fee products are optional. On a reply with code "1" the activity closes. Any other reply
        // shows the server message, or a generic failure, and leaves the form open for another
        // try.
        if (selectFeastTypeBean == null) {
            showMsg("请选择类型");
        } else if (StringUtils.checkTextIsEmpty(et_dd)) {
            showMsg("请输入地点");
        } else if (StringUtils.checkTextIsEmpty(tv_dw)) {
            showMsg("请点击定位，进行定位");
        } else if (StringUtils.checkTextIsEmpty(et_lxr)) {
            showMsg("请输入联系人");
        } else if (StringUtils.checkTextIsEmpty(et_lxdh)) {
            showMsg("请输入联系电话");
        } else if (photoDatas == null || photoDatas.size() == 0) {
            showMsg("请上传现场照片");
        } else if (productChildBeans == null || productChildBeans.size() == 0) {
            showMsg("请添加商品");
        } else {
            showProgess();
            // The body is built only after every check above has passed.
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Feast/Save", this, getOrderJson(status), new BaseJsonCallback<OrderMsgBean>() {
                @Override
                public void onSuccess(Response<OrderMsgBean> response) {
                    try {
                        OrderMsgBean baseBean = response.body();
                        if (baseBean != null && baseBean.isSuccess()) {
                            OrderMsgBean baseResultBean = baseBean.getResult();
                            if ("1".equals(baseResultBean.getCode())) {
                                showMsg("提交成功");
                                finish();
                            } else {
                                if (StringUtils.isEmpty(baseResultBean.getMessage())) {
                                    showMsg("提交失败");
                                } else {
                                    showMsg(baseResultBean.getMessage());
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
    }

    //组配图片id
    private String getImgIds() {
        // Adds a comma after each file id: ids a and b give "a,b,", and no images give an empty
        // string.
        String imgIds = "";
        for (ImgBean.Child bean : photoDatas) {
            imgIds = imgIds + bean.getFileId() + ",";
        }
        return imgIds;
    }

    /**
     * Builds the save body: a feast object with the header fields, and a products array with one
     * entry per unit whose count is above zero, fee lines first. Optional text fields are left out
     * when empty, but note is always sent, as an empty string if blank. An exception during
     * building stops the filling, and the object is returned with whatever it holds by then.
     */
    private JSONObject getOrderJson(int status) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject baseObject = new JSONObject();//宴席信息
            if (detailBean != null) {
                baseObject.put("id", detailBean.getId());
            } else {
                baseObject.put("id", "0");
            }
            if (selectFeastTypeBean != null) {
                baseObject.put("feastTypeId", selectFeastTypeBean.getCode());
            }
            baseObject.put("topic", "");
            if (tenant != null) {
                // Tenant type 1 sends the chosen dealer, and type 2 sends the tenant's own id as
                // dealerId. Both types send the warehouse when one is chosen. Any other type sends
                // neither field.
                if (tenant.getTenantType() == 1) {
                    if (dealerCustom != null) {
                        baseObject.put("dealerId", dealerCustom.getId());
                    }
                    if (selectWarehouse != null) {
                        baseObject.put("warehouseId", selectWarehouse.getCode());
                    }
                } else if (tenant.getTenantType() == 2) {
                    baseObject.put("dealerId", tenant.getId());
                    if (selectWarehouse != null) {
                        baseObject.put("warehouseId", selectWarehouse.getCode());
                    }
                }
            }
            if (storeCustom != null) {
                baseObject.put("storeId", storeCustom.getId());
            }
            // Status 0 saves a draft as Saved and status 1 submits as Submited; any other value
            // leaves billStatusKey out.
            if (status == 0) {
                baseObject.put("billStatusKey", "Saved");
            } else if (status == 1) {
                baseObject.put("billStatusKey", "Submited");
            }
            baseObject.put("place", et_dd.getText().toString().trim());
            baseObject.put("address", tv_dw.getText().toString().trim());
            // The coordinates sent are those of the stored fix, not of the store or dealer.
            baseObject.put("longitude", aMapLocation.getLongitude());
            baseObject.put("latitude", aMapLocation.getLatitude());
            if (!StringUtils.checkTextIsEmpty(et_lxr)) {
                baseObject.put("linkMan", et_lxr.getText().toString().trim());
            }
            if (!StringUtils.checkTextIsEmpty(et_lxdh)) {
                baseObject.put("phone", et_lxdh.getText().toString().trim());
            }
            if (!StringUtils.checkTextIsEmpty(et_jsr)) {
                baseObject.put("introducer", et_jsr.getText().toString().trim());
            }
            if (!StringUtils.checkTextIsEmpty(et_lxdh1)) {
                baseObject.put("introducerPhone", et_lxdh1.getText().toString().trim());
            }
            if (!StringUtils.checkTextIsEmpty(et_xjfy)) {
                baseObject.put("introducerFeeAmount", et_xjfy.getText().toString().trim());
            }
            if (StringUtils.checkTextIsEmpty(et_bz)) {
                baseObject.put("note", "");
            } else {
                baseObject.put("note", et_bz.getText().toString().trim());
            }
            baseObject.put("images", getImgIds());
            if (detailBean != null) {
                baseObject.put("rowVer", detailBean.getRowVer());
            } else {
                baseObject.put("rowVer", "0");
            }

            jsonObject.put("feast", baseObject);

            //商品明细
            JSONArray arrays = new JSONArray();
            // Each adapter's getDatas(0) list is sent in full, and every unit of every product
            // becomes its own array entry. Gift units always go out at price "0", whatever
            // salePrice holds.
            List<ProductChildBean> feeDatas = feeProductAdapter.getDatas(0);
            for (ProductChildBean parentBean : feeDatas) {
                List<ProductUnitMapsBean> maps = parentBean.getProductUnitMaps();
                for (ProductUnitMapsBean dd : maps) {
                    // Units with a zero count are skipped, so a product whose units all read 0
                    // disappears from the saved record.
                    if(dd.getGoodsNum()>0){
                        JSONObject json = new JSONObject();
                        json.put("isIntroducerFee", true);
                        json.put("productId", dd.getProductId());
                        json.put("productSaleTypeKey", dd.getProductSaleTypeKey());
                        json.put("productUnitId", dd.getProductUnitId());
                        json.put("qty", "" + dd.getGoodsNum());
                        if ("Gift".equals(dd.getProductSaleTypeKey())) {
                            json.put("price", "0");
                        } else {
                            json.put("price", dd.getSalePrice());
                        }
                        json.put("note", "");
                        arrays.put(json);
                    }
                }
            }

            List<ProductChildBean> datas = productAdapter.getDatas(0);
            for (ProductChildBean parentBean : datas) {
                List<ProductUnitMapsBean> maps = parentBean.getProductUnitMaps();
                for (ProductUnitMapsBean dd : maps) {
                    if(dd.getGoodsNum()>0) {
                        JSONObject json = new JSONObject();
                        json.put("isIntroducerFee", false);
                        json.put("productId", dd.getProductId());
                        json.put("productSaleTypeKey", dd.getProductSaleTypeKey());
                        json.put("productUnitId", dd.getProductUnitId());
                        json.put("qty", "" + dd.getGoodsNum());
                        if ("Gift".equals(dd.getProductSaleTypeKey())) {
                            json.put("price", "0");
                        } else {
                            json.put("price", dd.getSalePrice());
                        }
                        json.put("note", "");
                        arrays.put(json);
                    }
                }
            }

            jsonObject.put("products", arrays);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    /**
     * Routes every form tap. The goods pickers receive the chosen warehouse id, when one is set,
     * and the lines already in the relevant group. They return through onActivityResult with codes
     * 2100 for products, 2000 for fee products and 3100 for gifts. The customer pickers receive
     * the current choice's id and return with 4000 for the store and 3000 for the dealer.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_dw://重新定位
                // Re-locating shows the progress dialog that onLocationChanged hides when the next
                // callback arrives.
                showProgess();
                MapLocationUtils.getInstance(this).bdInit(this);
                break;
            case R.id.tv_chck:
                // The picker opens only when the list loaded in initData is non-empty. The chosen
                // entry replaces selectWarehouse, and tv_chck is passed to PickerViewUtils along
                // with it.
                if (warehousesDatas.size() == 0) {
                    showMsg("请联系管理员，添加仓库");
                } else {
                    PickerViewUtils.selectStatus(FeastEditActivity.this, "选择仓库", warehousesDatas, tv_chck, new BaseStatusCallback() {
                        @Override
                        public void onSelectStatus(BaseSelectBean tempBean) {
                            selectWarehouse = tempBean;
                        }
                    });
                }
                break;
            case R.id.tv_store:
                Intent intentStore = new Intent(this, CustomerSelfListActivity.class);
                if (storeCustom != null) {
                    intentStore.putExtra("intent_id", storeCustom.getId());
                }
                intentStore.putExtra("intent_type", true);
                intentStore.putExtra("intent_class_type", 2);
                startActivityForResult(intentStore, 4000);
                break;
            case R.id.tv_dealer:
                Intent intentDealer = new Intent(this, CustomerSelfListActivity.class);
                if (dealerCustom != null) {
                    intentDealer.putExtra("intent_id", dealerCustom.getId());
                }
                intentDealer.putExtra("intent_type", true);
                intentDealer.putExtra("intent_class_type", 1);
                startActivityForResult(intentDealer, 3000);
                break;
            case R.id.tv_status://宴席类型
                if (feastTypeDatas.size() == 0) {
                    showMsg("请联系管理员，添加类型");
                } else {
                    PickerViewUtils.selectStatus(FeastEditActivity.this, "选择类型", feastTypeDatas, tv_status, new BaseStatusCallback() {
                        @Override
                        public void onSelectStatus(BaseSelectBean tempBean) {
                            selectFeastTypeBean = tempBean;
                        }
                    });
                }
                break;
            case R.id.ll_add_product://添加商品
                Intent intent01 = new Intent(this, GoodsSearch2Activity.class);
                intent01.putExtra("intent_is_gift", false);
                if (selectWarehouse != null) {
                    intent01.putExtra("intent_id", selectWarehouse.getCode());
                }
                // The picker receives the product adapter's group 2 lines, the same group that
                // request 2100 merges its result into.
                intent01.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) productAdapter.getDatas(2));
                startActivityForResult(intent01, 2100);
                break;
            case R.id.tv_save:
                saveOrder(0);
                break;
            case R.id.tv_submit:
                saveOrder(1);
                break;
            case R.id.tv_add_product:
                Intent intent = new Intent(this, GoodsSearch2Activity.class);
                intent.putExtra("intent_is_gift", false);
                if (selectWarehouse != null) {
                    intent.putExtra("intent_id", selectWarehouse.getCode());
                }
                // The picker receives the fee adapter's group 2 lines, the same group that request
                // 2000 merges its result into.
                intent.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) feeProductAdapter.getDatas(2));
                startActivityForResult(intent, 2000);
                break;
            case R.id.ll_add_gift:
                Intent intent2 = new Intent(this, GoodsSearch2Activity.class);
                intent2.putExtra("intent_is_gift", true);
                if (selectWarehouse != null) {
                    intent2.putExtra("intent_id", selectWarehouse.getCode());
                }
                // The gift picker receives group 1 of the product adapter, the group that request
                // 3100 merges its result into.
                intent2.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) productAdapter.getDatas(1));
                startActivityForResult(intent2, 3100);
                break;
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_feast_add;
    }


    /**
     * Click handler for one product adapter, selected by status: 1 acts on the fee list, 2 on the
     * product list, and any other value is ignored. Type 0 removes the product at the given
     * position, and type 1 only re-syncs. Both first point the activity's field at the adapter's
     * getDatas(0) list, so saveOrder and later refreshes see the adapter's current lines.
     */
    public class MyRecyclerview3OnItemClickListener implements Recyclerview3OnItemClickListener {
        private int status = -1;

        public MyRecyclerview3OnItemClickListener(int status) {
            this.status = status;
        }

        @Override
        public void onItemClick(int type, int positions) {
            if (status == 1) {
                if (type == 0) {
                    feeProductDatas = feeProductAdapter.getDatas(0);
                    // An out-of-range position skips the removal but still refreshes the list.
                    if (positions < feeProductDatas.size()) {
                        feeProductDatas.remove(positions);
                    }
                    feeProductAdapter.refrush(feeProductDatas);
                } else if (type == 1) {
                    // Type 1 removes nothing; reading the adapter's list back into the field keeps
                    // the field in step with the adapter.
                    feeProductDatas = feeProductAdapter.getDatas(0);
                    feeProductAdapter.refrush(feeProductDatas);
                }
            } else if (status == 2) {
                if (type == 0) {
                    productChildBeans = productAdapter.getDatas(0);
                    if (positions < productChildBeans.size()) {
                        productChildBeans.remove(positions);
                    }
                    productAdapter.refrush(productChildBeans);
                } else if (type == 1) {
                    productChildBeans = productAdapter.getDatas(0);
                    productAdapter.refrush(productChildBeans);
                }
            }
        }
    }
}
