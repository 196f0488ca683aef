/*
 * Lets a user edit an existing tasting record: it fetches the record by the id passed in the
 * intent, fills the form and three lists (guests, photos or videos, products), and lets the user
 * change them through pickers, the contacts app, the camera and a product search screen. Screens
 * launched for a result report back through onActivityResult, keyed by request codes 1000 to 4000.
 * Uploads and the location fix arrive through callbacks that update the shared list fields and
 * refresh the adapters. Saving or submitting checks the form, then builds one JSON body from those
 * same fields and posts it. The loaded record must be present before a save, because its id and
 * rowVer are sent back.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.yq.chain.bean.ImgBean;
import com.yq.chain.bean.OrderMsgBean;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.bean.TastingCustomBean;
import com.yq.chain.bean.TastingDetailBean;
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
import com.yq.chain.dialog.AddCustomDialogManager;
import com.yq.chain.dialog.LoadingDialogUtils;
import com.yq.chain.dialog.SelectDialogManager;
import com.yq.chain.gonggao.view.SendGongGaoFristAdapter;
import com.yq.chain.home.view.XSOrdreAdapter;
import com.yq.chain.product.view.GoodsSearch2Activity;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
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
 * Edit screen for one tasting record. It is the item-click listener for the guest and photo
 * adapters (types 0, 1 and 10), the camera and video callback target for the capture helpers it
 * inherits, and the AMap location listener.
 */
public class TastingEditActivity extends BasePhotoActivity implements VideoCallback, AMapLocationListener, CameraCallbcak, Recyclerview3OnItemClickListener {

    RecyclerView customRecyclerview;
    /**
     * Adapter for the guest rows; it reports row deletions to this activity's onItemClick as type
     * 10.
     */
    private TastingAddCustomAdapter customAdapter;
    //品鉴客户列表
    private List<TastingCustomBean> customDatas = new ArrayList<>();

    RecyclerView photoRecyclerview;
    /**
     * Photo grid adapter; it is always fed a copy built by getImgDatas, never photoDatas itself.
     */
    private SendGongGaoFristAdapter photoAdapter;
    /**
     * Uploaded photos and videos only, without the camera tile. A real image's grid position
     * therefore equals its index here, and position == photoDatas.size() means the trailing camera
     * tile.
     */
    private List<ImgBean.Child> photoDatas = new ArrayList<>();

    RecyclerView productRecyclerview;
    private XSOrdreAdapter productAdapter;
    /**
     * Products shown in the list. Product clicks go to the inner
     * MyRecyclerview3OnItemClickListener, which may swap this field for the adapter's own list.
     */
    private List<ProductChildBean> productChildBeans = new ArrayList<>();


    /**
     * Filled asynchronously by the warehouse request in initData; it stays empty if that request
     * fails or returns nothing.
     */
    private List<BaseSelectBean> warehousesDatas = new ArrayList<>();//所有仓库
    /**
     * Chosen warehouse. Its code holds the warehouse id, which is sent as warehouseId and passed
     * to the product search.
     */
    private BaseSelectBean selectWarehouse;
    EditText et_dd;
    /**
     * Holds the located address. Only the success branch of onLocationChanged writes it, together
     * with aMapLocation, and saveOrder requires it to be non-empty.
     */
    TextView tv_dw;
    TextView tv_chck;
    LinearLayout ll_chck;
    LinearLayout ll_dealer;
    TextView tv_dealer;
    TextView tv_store;
    EditText et_bz;

    /**
     * Set either from the loaded record (id and name only) or from the customer picker result
     * (request 3000).
     */
    private CustomerChild dealerCustom = null;   //选中的经销商客户
    /**
     * Set either from the loaded record (id and name only) or from the customer picker result
     * (request 4000).
     */
    private CustomerChild storeCustom = null;   //选中的分店客户

    /**
     * Last successful location fix. getPic uses it for the distance in the photo watermark, and
     * getOrderJson uses it for the coordinates sent on save.
     */
    private AMapLocation aMapLocation;
    /**
     * Tenant of the logged-in user, read in initView. Its type decides whether the dealer row is
     * shown and which dealerId goes into the save JSON. If no tenant is stored it stays null, and
     * both dealerId and warehouseId are left out.
     */
    private Tenant tenant;
    /**
     * Record returned by loadData. It stays null until that request succeeds, and saveOrder does
     * nothing while it is null.
     */
    private TastingDetailBean detailBean;
    /**
     * Id of the record to edit, read from the intent extra intent_id in initView.
     */
    private String tastId="";



    @Override
    protected int setViewId() {
        return R.layout.yq_act_add_tasting;
    }

    /**
     * Routes taps by view id. The customer, contacts and product screens are started for a result,
     * and their answers are handled in onActivityResult under the request code used here.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_store://分店
                // Opens the customer list in store mode (intent_class_type 2) and passes the
                // current store's id under intent_id. The reply arrives as request 4000.
                Intent intent = new Intent(TastingEditActivity.this, CustomerSelfListActivity.class);
                if(storeCustom!=null){
                    intent.putExtra("intent_id", storeCustom.getId());//已有的ID
                }
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_class_type", 2);
                startActivityForResult(intent, 4000);
                break;
            case R.id.tv_dealer://经销商
                // Same customer list in dealer mode (intent_class_type 1). The reply arrives as
                // request 3000.
                intent = new Intent(TastingEditActivity.this, CustomerSelfListActivity.class);
                if(dealerCustom!=null){
                    intent.putExtra("intent_id", dealerCustom.getId());//已有的ID
                }
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_class_type", 1);
                startActivityForResult(intent, 3000);
                break;
            case R.id.tv_chck://选择仓库
                // The warehouse list loads asynchronously, so an empty list means the request has
                // not returned, failed, or found no warehouses; the user is told to ask an
                // administrator.
                if (warehousesDatas.size() == 0) {
                    showMsg("请联系管理员，添加仓库");
                    return;
                }
                // tv_chck is handed to the picker as the display target. The callback only keeps
                // the chosen item, which product search and getOrderJson read later.
                PickerViewUtils.selectStatus(this, "选择仓库", warehousesDatas, tv_chck,
                        new BaseStatusCallback() {
                            @Override
                            public void onSelectStatus(BaseSelectBean item) {
                                selectWarehouse = item;

                            }
                        });
                break;
            case R.id.iv_dw:
                // The progress shown here is hidden in onLocationChanged. That callback also
                // destroys the location client, so each tap starts a fresh, single location
                // request.
                showProgess();
                MapLocationUtils.getInstance(TastingEditActivity.this).bdInit(TastingEditActivity.this);
                break;
            case R.id.tv_add_custom:
                // The dialog returns a typed name and phone, which are appended as a new guest
                // row.
                AddCustomDialogManager manager = new AddCustomDialogManager(this);
                manager.setEditDialogListen(new AddCustomDialogManager.AddCustomDialogListen() {
                    @Override
                    public void okEditClickListen(String name, String phone) {
                        customDatas.add(new TastingCustomBean(name,phone));
                        customAdapter.refrush(customDatas);
                    }

                    @Override
                    public void cancleEditClickListen() {

                    }
                });
                manager.show();
                break;
            case R.id.tv_add_txl://添加通讯录
                // Opens the system contact picker. The chosen contact's URI comes back under
                // request 1000 and is resolved by getPhoneContacts.
                Intent intentadd = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intentadd, 1000);
                break;
            case R.id.tv_add_product://添加商品
                // Starts product search as non-gift. It passes the chosen warehouse's code, if
                // any, and the adapter's key-2 product group, which onActivityResult later merges
                // with the returned list.
                intent = new Intent(TastingEditActivity.this, GoodsSearch2Activity.class);
                intent.putExtra("intent_is_gift", false);
                if (selectWarehouse != null) {
                    intent.putExtra("intent_id", selectWarehouse.getCode());
                }
                intent.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) productAdapter.getDatas(2));
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_save:
                // 0 saves the record as Saved and 1 submits it as Submited; see getOrderJson.
                saveOrder(0);
                break;
            case R.id.tv_submit:
                saveOrder(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("编辑品鉴记录");

        tastId=getIntent().getStringExtra("intent_id");

        //根据租户类型决定是否显示经销商选择
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
        if (userBean != null && userBean.getTenant() != null) {
            tenant = userBean.getTenant();
            // Type 1 shows the dealer picker and type 2 hides it. Any other type, or a missing
            // tenant, leaves the row as the layout declares it.
            if (tenant.getTenantType() == 1) {
                ll_dealer.setVisibility(View.VISIBLE);
            } else if (tenant.getTenantType() == 2) {
                ll_dealer.setVisibility(View.GONE);
            }
        }



        WrapContentLinearLayoutManager customManager = new WrapContentLinearLayoutManager(this);
        customManager.setOrientation(RecyclerView.VERTICAL);
        customRecyclerview.setLayoutManager(customManager);
        customRecyclerview.setHasFixedSize(true);
        // Turns off the list's own nested scrolling, so it scrolls with the enclosing page instead
        // of inside it.
        customRecyclerview.setNestedScrollingEnabled(false);
        customRecyclerview.addItemDecoration(new RecycleViewDivider(
                this, RecyclerView.VERTICAL, DisplayUtils.dp2px(this, 1), 0xFFF2F2F2));
        // Passing this as listener routes guest deletions (type 10) to onItemClick.
        customAdapter = new TastingAddCustomAdapter(this, customDatas, this);
        customRecyclerview.setAdapter(customAdapter);


        //照片
        GridLayoutManager manager = new GridLayoutManager(TastingEditActivity.this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(manager);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        // Starts with only the camera tile, because photoDatas is still empty until refrushUi or
        // an upload fills it.
        photoAdapter = new SendGongGaoFristAdapter(TastingEditActivity.this, getImgDatas(), this);
        photoRecyclerview.setAdapter(photoAdapter);

        //产品
        WrapContentLinearLayoutManager customManager2 = new WrapContentLinearLayoutManager(this);
        customManager2.setOrientation(RecyclerView.VERTICAL);
        productRecyclerview.setLayoutManager(customManager2);
        productRecyclerview.setHasFixedSize(true);
        productRecyclerview.setNestedScrollingEnabled(false);
        productRecyclerview.addItemDecoration(new RecycleViewDivider(
                this, RecyclerView.VERTICAL, DisplayUtils.dp2px(this, 1), 0xFFF2F2F2));
        // Product clicks use a separate listener, so their type codes 0 and 1 do not clash with
        // the photo codes handled in onItemClick.
        productAdapter = new XSOrdreAdapter(this, productChildBeans, new MyRecyclerview3OnItemClickListener());
        productRecyclerview.setAdapter(productAdapter);



    }


    @Override
    public void onVideoListener(String path,String picPath) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        LoadingDialogUtils.getInstance().show(this, "");
        // The upload passes 2 where onCameraPic passes 1, which separates videos from photos in
        // the same upload call.
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, new File(path), 2,99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSuccess()) {
                            ImgBean result = bean.getResult();
                            if (result.getData() != null && result.getCode().equals("1")) {
                                ImgBean.Child data = result.getData();
                                data.setSmallImagePath(picPath);
                                photoDatas.add(data);
                                photoAdapter.refrush(getImgDatas());
                            }else{
                                showMsg(""+result.getMessage());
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
                FileUtils.delete(new File(path));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //开始定位
        MapLocationUtils.getInstance(TastingEditActivity.this).bdInit(TastingEditActivity.this);
        loadData();

        //获取仓库列表
        Map<String, String> paramsMap = new HashMap<>();
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyAllWarehouses", this, paramsMap, new BaseJsonCallback<WarehousesBean>() {
            @Override
            public void onSuccess(Response<WarehousesBean> response) {
                try {
                    WarehousesBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        List<WarehousesBean.Child> list = bean.getResult();
                        // The list is cleared only when a non-empty result arrives, so an empty or
                        // failed reply leaves earlier entries in place.
                        if (list != null && list.size() > 0) {

                            warehousesDatas.clear();
                            for (WarehousesBean.Child item : list) {
                                // The warehouse id becomes the select bean's code, which is later
                                // sent as warehouseId.
                                warehousesDatas.add(new BaseSelectBean(item.getName(), item.getId(), item.getLicencePlateNo()));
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
     * Fetches the record by tastId and hands the result to refrushUi. onFinish hides the progress
     * whether or not the request succeeded.
     */
    private void loadData(){

        showProgess();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id",""+tastId);
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Tasting/Get", this, paramsMap, new BaseJsonCallback<TastingDetailBean>() {
            @Override
            public void onSuccess(Response<TastingDetailBean> response) {
                try {
                    TastingDetailBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        TastingDetailBean result = bean.getResult();
                        refrushUi(result);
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
     * Copies the server record into the form and lists. Storing detailBean here is what allows
     * saveOrder to proceed.
     */
    private void refrushUi(TastingDetailBean detailBean){
        if(detailBean==null){
            return;
        }

        this.detailBean=detailBean;


        // Empty names clear the text but leave the selection field untouched. A non-empty name
        // rebuilds a selection holding only id and name, so getPic finds no store or dealer
        // coordinates set from the record.
        if(StringUtils.isEmpty(detailBean.getDealerName())){
            tv_dealer.setText("");
        }else{
            tv_dealer.setText(""+detailBean.getDealerName());
            dealerCustom=new CustomerChild();
            dealerCustom.setId(detailBean.getDealerId());
            dealerCustom.setName(detailBean.getDealerName());
        }

        if(StringUtils.isEmpty(detailBean.getWarehouseName())){
            tv_chck.setText("");
        }else{
            // Rebuilds the warehouse selection so that a save without re-picking still sends the
            // same warehouseId.
            selectWarehouse=new BaseSelectBean();
            selectWarehouse.setCode(detailBean.getWarehouseId());
            selectWarehouse.setName(detailBean.getWarehouseName());
            tv_chck.setText(""+detailBean.getWarehouseName());
        }

        if(StringUtils.isEmpty(detailBean.getStoreName())){
            tv_store.setText("");
        }else{
            tv_store.setText(""+detailBean.getStoreName());
            storeCustom=new CustomerChild();
            storeCustom.setId(detailBean.getStoreId());
            storeCustom.setName(detailBean.getStoreName());
        }
        if(StringUtils.isEmpty(detailBean.getPlace())){
            et_dd.setText("");
        }else{
            et_dd.setText(""+detailBean.getPlace());
        }

        if(StringUtils.isEmpty(detailBean.getNote())){
            et_bz.setText("");
        }else{
            et_bz.setText(""+detailBean.getNote());
        }

        // Lists are replaced only when the server sends them; a null list keeps the rows already
        // on screen.
        if(detailBean.getCustomers()!=null){
            customDatas.clear();
            for (TastingDetailBean.CustomChild item:detailBean.getCustomers()
                 ) {
                customDatas.add(new TastingCustomBean(item.getName(),item.getPhone()));
            }
            customAdapter.refrush(customDatas);
        }

        if(detailBean.getImages()!=null){
            photoDatas.clear();
            for (TastingDetailBean.ImgChild item:detailBean.getImages()
            ) {
                ImgBean.Child child=new ImgBean.Child();
                child.setBigImagePath(item.getBigImagePath());
                // The image's id becomes the file id, so getImgIds sends existing images back by
                // the same ids that new uploads use.
                child.setFileId(item.getId());
                child.setFilePath(item.getFilePath());
                child.setSmallImagePath(item.getSmallImagePath());
                photoDatas.add(child);
            }
            photoAdapter.refrush(getImgDatas());
        }


        if(detailBean.getProducts()!=null){
            productChildBeans.clear();
            // Server product rows are flat, one per unit, and are grouped per product before the
            // adapter shows them.
            productChildBeans.addAll( getZhuanHuanData(detailBean.getProducts()));
            productAdapter.refrush(productChildBeans);

        }


    }

    /**
     * Groups flat product rows into one ProductChildBean per productId, with one unit map per row,
     * keeping the order in which products first appear. For example, rows (A box 2), (B bottle 1),
     * (A bottle 3) become [A{box 2, bottle 3}, B{bottle 1}]. The price becomes a string and qty is
     * cast to int.
     */
    private List<ProductChildBean> getZhuanHuanData(List<TastingDetailBean.ProductChild> datas){
        List<ProductChildBean> finalDatas=new ArrayList<>();
        for (TastingDetailBean.ProductChild item:datas
        ) {
            // The first row always starts a new product. This builds the same entry as the
            // not-found branch further down.
            if(finalDatas.size()==0){
                ProductChildBean bean=new ProductChildBean();
                bean.setProductName(item.getProductName());
                bean.setProductId(item.getProductId());
                List<ProductUnitMapsBean> unitMapsBeans=new ArrayList<>();
                ProductUnitMapsBean mapsBean=new ProductUnitMapsBean();
                mapsBean.setProductId(item.getProductId());
                mapsBean.setProductUnitId(item.getProductUnitId());
                mapsBean.setProductUnitName(item.getProductUnitName());
                mapsBean.setGoodsNum((int) item.getQty());
                mapsBean.setProductName(item.getProductName());
                mapsBean.setSalePrice(""+item.getPrice());
                unitMapsBeans.add(mapsBean);
                // Setting the sale type after the add still takes effect, because the list holds a
                // reference to the same object.
                mapsBean.setProductSaleTypeKey(""+item.getProductSaleTypeKey());
                bean.setProductUnitMaps(unitMapsBeans);
                finalDatas.add(bean);
            }else{
                // Finds an earlier entry with the same productId; a match gets an extra unit map
                // instead of a duplicate product row.
                int checkPosition=checkProductChildBean(finalDatas,item.getProductId());
                if(checkPosition>-1){//有相同的商品ID,就增加单位

                    List<ProductUnitMapsBean> unitMapsBeans=finalDatas.get(checkPosition).getProductUnitMaps();
                    ProductUnitMapsBean mapsBean=new ProductUnitMapsBean();
                    mapsBean.setProductId(item.getProductId());
                    mapsBean.setProductUnitId(item.getProductUnitId());
                    mapsBean.setProductUnitName(item.getProductUnitName());
                    mapsBean.setGoodsNum((int) item.getQty());
                    mapsBean.setProductName(item.getProductName());
                    mapsBean.setSalePrice(""+item.getPrice());
                    mapsBean.setProductSaleTypeKey(""+item.getProductSaleTypeKey());
                    unitMapsBeans.add(mapsBean);
                    finalDatas.get(checkPosition).setProductUnitMaps(unitMapsBeans);
                }else{ //没有相同的商品ID

                    ProductChildBean bean2=new ProductChildBean();
                    bean2.setProductName(item.getProductName());
                    bean2.setProductId(item.getProductId());
                    List<ProductUnitMapsBean> unitMapsBeans=new ArrayList<>();
                    ProductUnitMapsBean mapsBean=new ProductUnitMapsBean();
                    mapsBean.setProductId(item.getProductId());
                    mapsBean.setProductUnitId(item.getProductUnitId());
                    mapsBean.setProductUnitName(item.getProductUnitName());
                    mapsBean.setGoodsNum((int) item.getQty());
                    mapsBean.setProductName(item.getProductName());
                    mapsBean.setSalePrice(""+item.getPrice());
                    mapsBean.setProductSaleTypeKey(""+item.getProductSaleTypeKey());
                    unitMapsBeans.add(mapsBean);
                    bean2.setProductUnitMaps(unitMapsBeans);
                    finalDatas.add(bean2);
                }
            }

        }
        return finalDatas;
    }

    /**
     * Linear search that returns the index of the first product whose id equals proId, or -1 if
     * none matches.
     */
    private int checkProductChildBean(List<ProductChildBean> finalDatas,String proId){
        for (int i = 0; i < finalDatas.size(); i++) {
            if(proId.equals(finalDatas.get(i).getProductId())){
                return i;
            }
        }

        return -1;
    }



    /**
     * Returns a fresh list for the adapter: the images plus a camera tile while there are fewer
     * than 9. For example, 3 images give 4 items with the tile at position 3; 9 images give 9
     * items and no tile.
     */
    private List<ImgBean.Child> getImgDatas() {
        List<ImgBean.Child> datas = new ArrayList<>();
        datas.addAll(photoDatas);
        //未满9张时追加拍照入口
        if (photoDatas.size() < 9) {
            ImgBean.Child item = new ImgBean.Child();
            item.setCamera(true);
            datas.add(item);
        }
        return datas;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000://选择通讯录
                if (data == null) {
                    return;
                }
                // Adds the picked contact's display name and first phone number as a guest.
                String[] contacts = getPhoneContacts(data.getData());
                LogUtils.e(contacts[0] + "        tele:" + contacts[1]);
                customDatas.add(new TastingCustomBean(contacts[0],contacts[1]));
                customAdapter.refrush(customDatas);
                break;
            case 2000://商品
                if (resultCode == RESULT_OK) {
                    // Takes the adapter's two product groups, merges group 2 with the list
                    // returned by search, and puts the merged group before group 1. Group 2 is the
                    // same group that was sent to the search screen.
                    List<ProductChildBean> hadBuyData = productAdapter.getDatas(1);
                    List<ProductChildBean> newBuyData = productAdapter.getDatas(2);
                    productChildBeans.clear();

                    List<ProductChildBean> finnalData = AddGoodsUtils.coalitionHeBingData(newBuyData, data.<ProductChildBean>getParcelableArrayListExtra("intent_datas"));
                    productChildBeans.addAll(finnalData);
                    productChildBeans.addAll(hadBuyData);
                    productAdapter.refrush(productChildBeans);
                }
                break;
            case 3000:
                if (resultCode == RESULT_OK) {
                    List<CustomerChild> list = data.getParcelableArrayListExtra("intent_datas");
                    if (list != null && list.size() > 0) {
                        // Only the first returned customer is used as the dealer.
                        dealerCustom = list.get(0);
                        tv_dealer.setText("" + dealerCustom.getName());
                    }
                }
                break;
            case 4000:
                if (resultCode == RESULT_OK) {
                    List<CustomerChild> list = data.getParcelableArrayListExtra("intent_datas");
                    if (list != null && list.size() > 0) {
                        // Only the first returned customer is used as the store.
                        storeCustom = list.get(0);
                        tv_store.setText("" + storeCustom.getName());
                    }
                }
                break;

        }
    }


    /**
     * Looks up the picked contact's display name and _ID, then queries the phone table by that
     * contact id and takes the first number. The number stays null if the contact has none, and
     * the method returns null if the first query yields no cursor. Both cursors are closed in
     * finally blocks.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                //取得联系人姓名
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                contact[0] = cursor.getString(nameFieldColumnIndex);
                //取得电话号码
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                        new String[]{ContactId},
                        null);
                if (phone != null) {
                    try {
                        if (phone.moveToFirst()) {
                            int indexNum = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            contact[1] = phone.getString(indexNum);
                        }
                    } finally {
                        phone.close();
                    }
                }
            } finally {
                cursor.close();
            }
        } else {
            return null;
        }
        return contact;
    }

    @Override
    public void onItemClick(int type, int position) {
        if (type == 0) {//图片的点击
            // A position equal to the image count is the camera tile, which offers a choice
            // between photo (code "0") and video (code "1").
            if (position == photoDatas.size()) {
                List<BaseSelectBean> list = new ArrayList<>();
                list.add(new BaseSelectBean("拍照", "0", "拍照"));
                list.add(new BaseSelectBean("视频录制", "1", "视频录制"));

                SelectDialogManager dialog = new SelectDialogManager(this, 0, new SelectDialogManager.SelectDialogDao() {
                    @Override
                    public void dialogSelectListen(int positionSelect, BaseSelectBean item) {
                        if (item.getCode().equals("1")) {//视频录制
                            getVideo(position);
                        } else if (item.getCode().equals("0")) {//拍照
                            getPic(position);
                        }
                    }
                }, list);
                dialog.setDialogTitle("请选择");
                dialog.show();

            } else {
                // Any other position opens the image pager on all file paths, starting at the
                // tapped index.
                List<String> uris = new ArrayList<>();
                for (ImgBean.Child item : photoDatas) {
                    uris.add(item.getFilePath());
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("intent_datas", (ArrayList<String>) uris);
                bundle.putInt("intent_id", position);
                startAct(ImagePagerActivity.class, bundle);
            }
        } else if (type == 1) {//删除图片
            if (position < photoDatas.size()) {
                photoDatas.remove(position);
            }
            photoAdapter.refrush(getImgDatas());
        }else if (type == 10) {//删除客户
            if (position < customDatas.size()) {
                customDatas.remove(position);
            }
            customAdapter.refrush(customDatas);
        }
    }

    /**
     * Re-checks the 9-item limit before recording, because the dialog can be answered after the
     * grid has changed.
     */
    private void getVideo(int position){
        if (photoDatas.size() < 9) {
            launchVideo(this);
        }
    }

    /**
     * Opens the camera with a watermark line giving the user name and the distance from the
     * current fix to a reference point. The reference is the store if it has coordinates, else the
     * dealer, else the company, else none.
     */
    private void getPic(int position){
        if (photoDatas.size() < 9) {
            if (photoDatas.size() == 0 || position == photoDatas.size()) {
                Tenant tenant = null;
                User user = null;
                //获取到公司信息，和企业主信息
                double enterpriseLatitude = 0;//用于判断是用分店定位  还是用经销商定位
                double enterpriseLongitude = 0;//用于判断是用分店定位  还是用经销商定位
                String enterpriseName = "";//如果是用分店名字，如果是用经销商就是客户名字
                String uerName = "";
                String address = "";
                UserBean userBean = SharedPreUtils.getInstanse().getTenant(TastingEditActivity.this);
                if (userBean != null) {
                    tenant = userBean.getTenant();
                    user = userBean.getUser();
                    if (user != null) {
                        if (!StringUtils.isEmpty(user.getName())) {
                            uerName = user.getName();
                        }
                    }

                    // Coordinates are stored as strings and parsed here. The store wins over the
                    // dealer, and a reference is used only when both its latitude and its
                    // longitude are non-empty.
                    if (storeCustom != null && !StringUtils.isEmpty(storeCustom.getLatitude()) && !StringUtils.isEmpty(storeCustom.getLongitude())){ //先用分店的经纬度
                        enterpriseLatitude = Double.parseDouble(storeCustom.getLatitude());
                        enterpriseLongitude = Double.parseDouble(storeCustom.getLongitude());
                        enterpriseName = "" + storeCustom.getName();
                    } else if (dealerCustom != null && !StringUtils.isEmpty(dealerCustom.getLatitude()) && !StringUtils.isEmpty(dealerCustom.getLongitude())) { //没有分店才拿经销商的经纬度
                        enterpriseLatitude = Double.parseDouble(dealerCustom.getLatitude());
                        enterpriseLongitude = Double.parseDouble(dealerCustom.getLongitude());
                        enterpriseName = "" + dealerCustom.getName();
                    } else {   //未指定就用公司的经纬度
                        if (tenant != null) {
                            if(!StringUtils.isEmpty(tenant.getLatitude())&&!StringUtils.isEmpty(tenant.getLongitude())){
                                enterpriseLatitude = Double.parseDouble(tenant.getLatitude());
                                enterpriseLongitude = Double.parseDouble(tenant.getLongitude());
                                enterpriseName = "公司";
                            }

                        }
                    }
                }


                float distance = 0f;
                // A zero latitude or longitude is treated as no reference. Without a fix or a
                // reference the distance stays 0, so the text reports 0 metres.
                if (aMapLocation != null && enterpriseLatitude != 0 && enterpriseLongitude != 0) {
                    LatLng latLng1 = new LatLng(enterpriseLatitude, enterpriseLongitude);
                    LatLng latLng2 = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    distance = AMapUtils.calculateLineDistance(latLng1, latLng2); //计算两点之间的直线距离
                }

                // The distance is truncated to whole metres; for example, 152.8 becomes 152.
                String distanceStr = "拍照定位点距离" + enterpriseName + (int) distance + "米";
                if (!StringUtils.checkTextIsEmpty(tv_dw)) {
                    address = tv_dw.getText().toString();
                }
                launchCameraMask(this, "品鉴记录", address, uerName + "  " + distanceStr);
            }
        }
    }

    @Override
    public void onCameraPic(File file) {
        if (file == null) {
            return;
        }

        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 1,99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSuccess()) {
                            ImgBean result = bean.getResult();
                            if (result.getData() != null) {
                                ImgBean.Child data = result.getData();
                                photoDatas.add(data);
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
                FileUtils.delete(file);
            }
        });
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null
                && aMapLocation.getErrorCode() == 0) {
            this.aMapLocation = aMapLocation;
            //定位成功回调信息，设置相关消息
            tv_dw.setText(""+aMapLocation.getAddress());
        } else {
            //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
            LogUtils.e("AmapErrorlocation Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        }
        // Both branches hide progress and destroy the client, so each fix is a one-shot request; a
        // new one needs another tap on the locate icon.
        hideProgess();
        MapLocationUtils.getInstance(TastingEditActivity.this).destory();
    }



    /**
     * Stops silently until the record has loaded, then checks in order: place, location text, at
     * least one photo, at least one product. The first failure shows its message and stops the
     * save. A reply code of "1" closes the screen; anything else shows the server message or a
     * generic failure.
     */
    private void saveOrder(final int staType) {
        if (detailBean==null) {
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_dd)) {
            showMsg("请输入地点");
            return;
        }

        if (StringUtils.checkTextIsEmpty(tv_dw)) {
            showMsg("请点击定位，进行定位");
            return;
        }

        if(photoDatas==null||photoDatas.size()==0) {
            showMsg("请上传现场照片");
            return;
        }

        if(productChildBeans==null||productChildBeans.size()==0){
            showMsg("请添加商品");
            return;
        }


        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Tasting/Save", this, getOrderJson(staType), new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        OrderMsgBean result = bean.getResult();
                        if ("1".equals(result.getCode())) {//成功
                            showMsg("提交成功");
                            finish();
                        } else {
                            if (StringUtils.isEmpty(result.getMessage())) {
                                showMsg("提交失败");
                            } else {
                                showMsg(result.getMessage());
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
     * Joins image file ids with a trailing comma; for example, ids 5 and 8 give "5,8,", and no
     * images give "".
     */
    private String getImgIds() {
        String imgId = "";
        for (ImgBean.Child item : photoDatas
        ) {
            imgId = imgId + item.getFileId() + ",";
        }
        return imgId;
    }

    /**
     * Builds {tasting:{...}, products:[...], customers:[...]}. Tenant type 1 sends the chosen
     * dealer's id, while type 2 sends the tenant's own id as dealerId. The record's id and rowVer
     * are taken from the loaded record.
     */
    private JSONObject getOrderJson(int staType) {
        JSONObject jo = new JSONObject();
        try {
            JSONObject tastingObjec=new JSONObject();
            tastingObjec.put("id",detailBean.getId());
            tastingObjec.put("topic","");
            if(tenant!=null){
                if (tenant.getTenantType() == 1) {
                    if(dealerCustom!=null){
                        tastingObjec.put("dealerId",dealerCustom.getId());
                    }
                    if (selectWarehouse != null) {
                        tastingObjec.put("warehouseId",selectWarehouse.getCode());
                    }
                } else if (tenant.getTenantType() == 2) {//dealerId 为当前的公司ID
                    tastingObjec.put("dealerId",tenant.getId());
                    if (selectWarehouse != null) {
                        tastingObjec.put("warehouseId",selectWarehouse.getCode());
                    }
                }
            }

            if(storeCustom!=null){
                tastingObjec.put("storeId",storeCustom.getId());
            }


            if (staType == 0) {
                tastingObjec.put("billStatusKey","Saved");
            } else if (staType == 1) {
                tastingObjec.put("billStatusKey","Submited");
            }

            tastingObjec.put("place",et_dd.getText().toString().trim());
            tastingObjec.put("address",tv_dw.getText().toString().trim());
            // Coordinates come from the last fix. saveOrder requires tv_dw to be non-empty, and
            // only the location success branch writes tv_dw, at the same moment it sets
            // aMapLocation.
            tastingObjec.put("longitude",aMapLocation.getLongitude());
            tastingObjec.put("latitude",aMapLocation.getLatitude());
            if(!StringUtils.checkTextIsEmpty(et_bz)){
                tastingObjec.put("note",et_bz.getText().toString().trim());
            }else{
                tastingObjec.put("note","");
            }

            tastingObjec.put("images",getImgIds());
            tastingObjec.put("rowVer",detailBean.getRowVer());
            jo.put("tasting",tastingObjec);


            JSONArray jsonArrayGoods = new JSONArray();

            // One product line is written per unit map with a quantity above zero. Gift lines are
            // priced "0" and qty is sent as a string.
            List<ProductChildBean> datas = productAdapter.getDatas(0);
            for (ProductChildBean item : datas
            ) {
                for (ProductUnitMapsBean itemMap : item.getProductUnitMaps()
                ) {
                    if (itemMap.getGoodsNum() > 0) {
                        JSONObject orderJO = new JSONObject();
                        orderJO.put("productId", itemMap.getProductId());
                        orderJO.put("productSaleTypeKey", itemMap.getProductSaleTypeKey());
                        orderJO.put("productUnitId", itemMap.getProductUnitId());
                        orderJO.put("qty", itemMap.getGoodsNum() + "");
                        if ("Gift".equals(itemMap.getProductSaleTypeKey())) {//赠品的价格等于0
                            orderJO.put("price", "0");
                        }else{
                            orderJO.put("price", itemMap.getSalePrice());
                        }
                        orderJO.put("note", "");
                        jsonArrayGoods.put(orderJO);
                    }
                }
            }
            jo.put("products", jsonArrayGoods);


            // Sends an empty array when there are no guests, so the key is present either way.
            JSONArray jsonArrayCustom= new JSONArray();
            if(customDatas!=null&&customDatas.size()>0){
                for (TastingCustomBean item:customDatas
                ) {
                    JSONObject objec=new JSONObject();
                    objec.put("name",item.getName());
                    objec.put("phone",item.getTel());
                    objec.put("note","");
                    jsonArrayCustom.put(objec);
                }
            }
            jo.put("customers", jsonArrayCustom);

        } catch (Exception e) {

        }
        return jo;
    }




    /**
     * Handles product list events. Type 0 removes a product at that position in the adapter's full
     * list, and type 1 follows a quantity change. Both resync productChildBeans with the adapter's
     * list, so saveOrder's non-empty check sees current data.
     */
    public class MyRecyclerview3OnItemClickListener implements Recyclerview3OnItemClickListener {


        @Override
        public void onItemClick(int type, int position) {

            if (type == 0) {//删除商品
                productChildBeans = productAdapter.getDatas(0);
                if (position < productChildBeans.size()) {
                    productChildBeans.remove(position);
                }
                productAdapter.refrush(productChildBeans);
            }

            if (type == 1) {//数量变化了
                productChildBeans = productAdapter.getDatas(0);
                productAdapter.refrush(productChildBeans);
            }
        }
    }
}
