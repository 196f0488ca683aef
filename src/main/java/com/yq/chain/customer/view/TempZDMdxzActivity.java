/*
 * Records a store's current situation during a visit: the user fills in four counts and a note,
 * picks brands and a display type, adds products through a search screen, takes up to nine photos,
 * then submits everything in one request. initData loads the brand list and the display-type
 * dictionary into the selection lists. initView builds the photo grid and the goods list and
 * starts location. Each photo reaches onCameraPic, is uploaded, and its returned record is added
 * to datas; the first good location fix is kept in cunLocation and used for the distance text on
 * the camera mask. onTopRightTxtClick builds a JSON body from the inputs, the selections, every
 * product unit with a positive quantity and the photo file ids, posts it, and closes the screen
 * when the server returns code "1".
 */
package com.yq.chain.customer.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BasePhotoActivity;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.BrandsBean;
import com.yq.chain.bean.FeeTypeBean;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.bean.ProductChildBean;
import com.yq.chain.bean.ProductUnitMapsBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.callback.CameraCallbcak;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.dialog.LoadingDialogUtils;
import com.yq.chain.dialog.SelectAllDialogManager;
import com.yq.chain.gonggao.view.SendGongGaoFristAdapter;
import com.yq.chain.product.view.GoodsSearch2Activity;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.ui.RecycleViewDivider;
import com.yq.chain.ui.WrapContentLinearLayoutManager;
import com.yq.chain.utils.AddGoodsUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.MapLocationUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the location, camera and item-click callbacks, so location fixes, photos and adapter
 * clicks all come back to this instance.
 */
public class TempZDMdxzActivity extends BasePhotoActivity implements AMapLocationListener, CameraCallbcak, Recyclerview3OnItemClickListener {
    /**
     * The four count inputs are sent as kindCount, shelfCount, expiresCount and pileCount; a field
     * left empty is sent as "0".
     */
    @BindView(R.id.et_pzsl)
    EditText etPzsl;
    @BindView(R.id.et_hjsl)
    EditText etHjsl;
    @BindView(R.id.et_lqsl)
    EditText etLqsl;
    @BindView(R.id.et_dtsl)
    EditText etDtsl;
    /**
     * Sent as note, trimmed, or as an empty string when blank.
     */
    @BindView(R.id.ed_bz)
    EditText etBz;
    /**
     * Shows the selected brand names joined by commas; the text is set in the brand dialog
     * callback.
     */
    @BindView(R.id.et_sppp)
    TextView tvSppp;
    /**
     * PickerViewUtils writes the chosen display type's text straight into this view.
     */
    @BindView(R.id.et_cllx)
    TextView tvCllx;

    @BindView(R.id.iv_zxj)
    ImageView ivZxj;
    /**
     * Photo grid; goodsRecyclerview below it lists the chosen products.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.good_recyclerview)
    RecyclerView goodsRecyclerview;

    /**
     * Read from the launching intent; gives the store and visit ids for submission, and the name
     * and coordinates for the camera mask.
     */
    private StoresDetailBean storesDetailBean;

    private TempZDMdxzAdapter goodsAdapter;
    /**
     * List handed to goodsAdapter at creation; onActivityResult refills it and onItemClick points
     * it at the adapter's current data.
     */
    private List<ProductChildBean> productChildBeans = new ArrayList<>();
    private SendGongGaoFristAdapter adapter;
    /**
     * Records of uploaded photos, in upload order; their file ids are submitted as imageIds and
     * the grid caps them at nine.
     */
    private List<ImgBean.Child> datas = new ArrayList<>();

    /**
     * Filled from the DisplayType dictionary; gradeSelectBean stays null until the user picks one,
     * and is then sent as empty strings.
     */
    private List<BaseSelectBean> gradeList = new ArrayList<>();
    private BaseSelectBean gradeSelectBean = null;

    /**
     * Filled from GetAllBrands; brandsSelectBeans stays null until the brand dialog returns a
     * selection.
     */
    private List<BaseSelectBean> brandsList = new ArrayList<>();
    private List<BaseSelectBean> brandsSelectBeans = null;

    @OnClick({R.id.et_cllx, R.id.et_sppp, R.id.iv_zxj, R.id.ll_tjsp})
    public void onClickListener(View view) {
        switch (view.getId()) {
            // Passes the current goods to the search screen; its result comes back under request
            // code 2000.
            case R.id.ll_tjsp:
                Intent intent = new Intent(this, GoodsSearch2Activity.class);
                intent.putExtra("intent_is_gift", false);
                intent.putParcelableArrayListExtra("intent_datas", (ArrayList<? extends Parcelable>) goodsAdapter.getDatas(0));
                startActivityForResult(intent, 2000);
                break;
            case R.id.et_sppp:
                if (brandsList.size() == 0) {
                    showMsg("暂无品牌数据");
                }
                SelectAllDialogManager selectAllDialogManager = new SelectAllDialogManager(this, 0, new SelectAllDialogManager.SelectAllDialogDao() {
                    @Override
                    public void dialogSelectListen(int status, List<BaseSelectBean> selectBeans) {
                        // Each name is prefixed with a comma and the first comma is cut off, e.g.
                        // brands A and B give ",A,B" and then "A,B".
                        brandsSelectBeans = selectBeans;

                        String iStr = "";
                        for (BaseSelectBean childSelectBean : brandsSelectBeans) {
                            iStr += "," + childSelectBean.getName();
                        }
                        tvSppp.setText(iStr.substring(1));
                    }
                }, brandsList);
                selectAllDialogManager.setDialogTitle("选择品牌");
                selectAllDialogManager.show();
                break;
            case R.id.et_cllx:
                if (gradeList.size() == 0) {
                    showMsg("暂无类型数据");
                }
                // The callback only keeps the bean; the visible text is handled by
                // PickerViewUtils.
                PickerViewUtils.selectStatus(this, "选择类型", gradeList, tvCllx, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean baseSelectBean) {
                        gradeSelectBean = baseSelectBean;
                    }
                });
                break;
            case R.id.iv_zxj:
                String info = "";
                String address = "";
                String company = "";
                String anchor = "";
                // Stays 0 when the store has no coordinates or no location fix has arrived yet, so
                // the mask then shows a distance of 0 meters.
                float distance = 0;
                UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
                if (userBean != null) {
                    User user = userBean.getUser();
                    if (user != null && !StringUtils.isEmpty(user.getName())) {
                        anchor = user.getName();
                    }
                    Tenant tenant = userBean.getTenant();
                    if (tenant != null && !StringUtils.isEmpty(tenant.getName())) {
                        company = "经销商：" + tenant.getName();
                    }
                }
                if (storesDetailBean != null) {
                    if (!StringUtils.isEmpty(storesDetailBean.getName())) {
                        info = "终端门店：" + storesDetailBean.getName();
                    }
                    // The empty branch means missing store coordinates skip both the distance and
                    // the address.
                    if (StringUtils.isEmpty(storesDetailBean.getLatitude()) || StringUtils.isEmpty(storesDetailBean.getLongitude())) {
                    } else if (cunLocation != null) {
                        double latitude = Double.parseDouble(storesDetailBean.getLatitude());
                        double longitude = Double.parseDouble(storesDetailBean.getLongitude());
                        // calculateLineDistance gives the straight-line distance in meters between
                        // the store and the current fix; the (int) cast below truncates it, e.g.
                        // 123.8 becomes 123.
                        distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(cunLocation.getLatitude(), cunLocation.getLongitude()));
                        if (!StringUtils.isEmpty(cunLocation.getAddress())) {
                            address = cunLocation.getAddress();
                        }
                    }
                }
                // Mask texts in order: store name, current address, user name with distance,
                // dealer name; any piece whose data is missing stays empty.
                launchCameraMask(this, info, address, anchor + "  拍照定位点距离客户" + (int) distance + "米", company);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the product search is handled; a cancelled search leaves the list
        // unchanged.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            // The adapter's items are read first, then productChildBeans is emptied and refilled
            // with what AddGoodsUtils.coalitionHeBingData returns for the old items plus the
            // returned ones, and that list is given to refrush.
            List<ProductChildBean> productCodes = goodsAdapter.getDatas(2);
            productChildBeans.clear();
            ArrayList<ProductChildBean> productAndGift = data.getParcelableArrayListExtra("intent_datas");
            List<ProductChildBean> coalitionData = AddGoodsUtils.coalitionHeBingData(productCodes, productAndGift);
            goodsRecyclerview.removeAllViews();
            productChildBeans.addAll(coalitionData);
            goodsAdapter.refrush(productChildBeans);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("门店现状");
        setTopRightTxt("提交");
        setImmersionBar();

        // Passed in as a Serializable extra under "intent_object".
        storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");

        // Three-column grid with 10dp spacing; the adapter starts from getImgDatas, which holds
        // only the camera cell while there are no photos, and reports clicks to onItemClick.
        GridLayoutManager mgr = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mgr);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        adapter = new SendGongGaoFristAdapter(this, getImgDatas(), this);
        recyclerView.setAdapter(adapter);

        // Vertical goods list with a 1dp divider in 0xFFF2F2F2; goodsAdapter works on
        // productChildBeans and also reports clicks here.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsRecyclerview.setLayoutManager(layoutManager);
        goodsRecyclerview.setHasFixedSize(true);
        goodsRecyclerview.setNestedScrollingEnabled(false);
        goodsRecyclerview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(this, 1), 0xFFF2F2F2));

        goodsAdapter = new TempZDMdxzAdapter(this, productChildBeans, this);
        goodsRecyclerview.setAdapter(goodsAdapter);

        // Starts location with this activity as listener; results arrive in onLocationChanged.
        MapLocationUtils.getInstance(this).bdInit(this);
    }

    @Override
    public void initData() {
        super.initData();

        // No query parameters; a successful body replaces brandsList, while a failed request or
        // any exception leaves the list as it was, empty at first.
        HashMap<String, String> brandsMap = new HashMap<>();
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetAllBrands", this, brandsMap, new BaseJsonCallback<BrandsBean>() {
            @Override
            public void onSuccess(Response<BrandsBean> response) {

                try {
                    BrandsBean brandsBean = response.body();
                    if (brandsBean != null && brandsBean.isSuccess()) {
                        List<BrandsBean.Child> list = brandsBean.getResult();
                        brandsList.clear();
                        if (list != null && list.size() > 0) {
                            for (BrandsBean.Child child : list) {
                                brandsList.add(new BaseSelectBean(child.getName(), child.getId(), ""));
                            }
                        }
                    }
                } catch (Exception e) {
                }

            }
        });

        Map<String, String> map = new HashMap<>();
        map.put("dictGroupKey", "DisplayType");
        // Asks for the DisplayType dictionary group; gradeList is cleared only when the result is
        // non-empty, so an empty result keeps earlier entries.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyDicts", this, map, new BaseJsonCallback<FeeTypeBean>() {
            @Override
            public void onSuccess(Response<FeeTypeBean> response) {
                try {
                    FeeTypeBean feeTypeBean = response.body();
                    if (feeTypeBean != null && feeTypeBean.isSuccess()) {
                        List<FeeTypeBean.Child> feeTypes = feeTypeBean.getResult();
                        if (feeTypes != null && feeTypes.size() > 0) {
                            gradeList.clear();
                            for (FeeTypeBean.Child childBean : feeTypes) {
                                gradeList.add(new BaseSelectBean(childBean.getDictValue(), childBean.getId(), ""));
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
     * Returns a copy of datas with a camera placeholder appended while there are fewer than nine
     * photos, e.g. 3 photos give 4 cells with the camera last, and 9 give 9 cells with no camera;
     * the copy keeps the placeholder out of datas.
     */
    private List<ImgBean.Child> getImgDatas() {
        List<ImgBean.Child> childs = new ArrayList<>();
        childs.addAll(datas);
        if (datas.size() < 9) {
            ImgBean.Child childBean = new ImgBean.Child();
            childBean.setCamera(true);
            childs.add(childBean);
        }
        return childs;
    }

    /**
     * Appends each file id followed by a comma, e.g. ids 5 and 7 give "5,7,"; no photos give an
     * empty string.
     */
    private String getImgIds() {
        String iStr = "";
        for (ImgBean.Child childBean : datas) {
            iStr += childBean.getFileId() + ",";
        }
        return iStr;
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();

        // At least one photo is required before anything is built or sent.
        if (datas.size() == 0) {
            showMsg("请拍门店拍照");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("storeSituationId", "");
            // storeId comes from the store's customer id, and visitRecordId ties the record to the
            // current visit.
            jsonObject.put("storeId", storesDetailBean.getCustomerId());
            jsonObject.put("visitRecordId", storesDetailBean.getVisitRecordId());
            if (!StringUtils.checkTextIsEmpty(etPzsl)) {
                jsonObject.put("kindCount", etPzsl.getText().toString().trim());
            } else {
                jsonObject.put("kindCount", "0");
            }
            if (!StringUtils.checkTextIsEmpty(etHjsl)) {
                jsonObject.put("shelfCount", etHjsl.getText().toString().trim());
            } else {
                jsonObject.put("shelfCount", "0");
            }
            if (!StringUtils.checkTextIsEmpty(etLqsl)) {
                jsonObject.put("expiresCount", etLqsl.getText().toString().trim());
            } else {
                jsonObject.put("expiresCount", "0");
            }
            if (!StringUtils.checkTextIsEmpty(etDtsl)) {
                jsonObject.put("pileCount", etDtsl.getText().toString().trim());
            } else {
                jsonObject.put("pileCount", "0");
            }

            // Names and ids are joined the same way as the brand text, both in selection order, so
            // the two strings line up item by item.
            if (brandsSelectBeans != null && brandsSelectBeans.size() > 0) {
                String productBrand = "";
                String ProductBrandIds = "";
                for (BaseSelectBean brandChild : brandsSelectBeans) {
                    productBrand += "," + brandChild.getName();
                    ProductBrandIds += "," + brandChild.getCode();
                }
                jsonObject.put("productBrand", productBrand.substring(1));
                jsonObject.put("ProductBrandIds", ProductBrandIds.substring(1));
            } else {
                jsonObject.put("productBrand", "");
                jsonObject.put("ProductBrandIds", "");
            }

            if (gradeSelectBean != null) {
                jsonObject.put("displayType", gradeSelectBean.getName());
                jsonObject.put("DisplayTypeId", gradeSelectBean.getCode());
            } else {
                jsonObject.put("displayType", "");
                jsonObject.put("DisplayTypeId", "");
            }
            if (StringUtils.checkTextIsEmpty(etBz)) {
                jsonObject.put("note", "");
            } else {
                jsonObject.put("note", etBz.getText().toString().trim());
            }
            // Walks the adapter's current items; each unit with goodsNum above 0 becomes one
            // entry, e.g. a product with units at 3 and 0 gives one entry with qty "3". Without
            // products the key is left out.
            if (productChildBeans.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (ProductChildBean childBean : goodsAdapter.getDatas(0)) {
                    for (ProductUnitMapsBean unitMapsBean : childBean.getProductUnitMaps()) {
                        if (unitMapsBean.getGoodsNum() > 0) {
                            JSONObject productJsonObjectt = new JSONObject();
                            productJsonObjectt.put("storeSituationId", "");
                            productJsonObjectt.put("productId", unitMapsBean.getProductId());
                            productJsonObjectt.put("productUnitId", unitMapsBean.getProductUnitId());
                            // Numbers are sent as strings; qty and DisplayCount both carry
                            // goodsNum.
                            productJsonObjectt.put("qty", "" + unitMapsBean.getGoodsNum());
                            productJsonObjectt.put("DisplayCount", "" + unitMapsBean.getGoodsNum());
                            productJsonObjectt.put("shelfCount", "" + unitMapsBean.getShelfCount());
                            productJsonObjectt.put("pileCount", "");
                            productJsonObjectt.put("expiresCount", "");
                            productJsonObjectt.put("note", "");
                            jsonArray.put(productJsonObjectt);
                        }
                    }
                }
                jsonObject.put("products", jsonArray);
            }
            // Ids as built by getImgIds, including the trailing comma.
            jsonObject.put("imageIds", getImgIds());

            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/VisitRecords/SaveStoreSituation", this, jsonObject, new BaseJsonCallback<BaseMsgBean>() {
                @Override
                public void onSuccess(Response<BaseMsgBean> response) {
                    try {
                        BaseMsgBean bean = response.body();
                        if (bean != null && bean.isSuccess()) {
                            BaseMsgBean baseMsgBean = bean.getResult();
                            // Success needs both the outer isSuccess flag and an inner code of
                            // "1"; only then is the screen closed. Otherwise the server message,
                            // or a generic failure text, is shown; an outer failure shows nothing
                            // here.
                            if ("1".equals(baseMsgBean.getCode())) {
                                showMsg("提交成功");
                                finish();
                            } else if (!StringUtils.isEmpty(baseMsgBean.getMessage())) {
                                showMsg("" + baseMsgBean.getMessage());
                            } else {
                                showMsg("提交失败");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_zd_mdxz;
    }

    /**
     * A null file is ignored; otherwise a loading dialog is shown and the file is uploaded.
     */
    @Override
    public void onCameraPic(final File file) {
        if (file == null)
            return;
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 1, 3, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean imgBean = response.body();
                    if (imgBean != null && imgBean.isSuccess()) {
                        ImgBean bean = imgBean.getResult();
                        // A successful upload adds its record to datas and redraws the grid from
                        // getImgDatas, so the camera cell disappears once nine photos are reached.
                        if (bean.getData() != null) {
                            ImgBean.Child childBean = bean.getData();
                            datas.add(childBean);
                            recyclerView.removeAllViews();
                            adapter.refrush(getImgDatas());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // When the request ends the progress is hidden and the local photo file deleted.
            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
                FileUtils.delete(file);
            }
        });
    }

    @Override
    public void onItemClick(int ids, int position) {
        if (ids == 0) {
            // With nine photos no cell opens the camera.
            if (datas.size() >= 9)
                return;
            // Only the camera placeholder, which sits at index datas.size(), opens the camera,
            // e.g. with 2 photos it is position 2; tapping an existing photo does nothing.
            if ((datas.size() == 0 || position == datas.size())) {
                // Builds the same mask text as the iv_zxj click.
                String info = "";
                String address = "";
                String company = "";
                String anchor = "";
                float distance = 0;
                UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
                if (userBean != null) {
                    User user = userBean.getUser();
                    if (user != null && !StringUtils.isEmpty(user.getName())) {
                        anchor = user.getName();
                    }
                    Tenant tenant = userBean.getTenant();
                    if (tenant != null && !StringUtils.isEmpty(tenant.getName())) {
                        company = "经销商：" + tenant.getName();
                    }
                }
                if (storesDetailBean != null) {
                    if (!StringUtils.isEmpty(storesDetailBean.getName())) {
                        info = "终端门店：" + storesDetailBean.getName();
                    }
                    if (StringUtils.isEmpty(storesDetailBean.getLatitude()) || StringUtils.isEmpty(storesDetailBean.getLongitude())) {
                    } else if (cunLocation != null) {
                        double latitude = Double.parseDouble(storesDetailBean.getLatitude());
                        double longitude = Double.parseDouble(storesDetailBean.getLongitude());
                        distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(cunLocation.getLatitude(), cunLocation.getLongitude()));
                        if (!StringUtils.isEmpty(cunLocation.getAddress())) {
                            address = cunLocation.getAddress();
                        }
                    }
                }
                launchCameraMask(this, info, address, anchor + "  拍照定位点距离客户" + (int) distance + "米", company);
            }
        } else if (ids == 1) {
            // The bounds check guards the removal; the grid is redrawn either way, bringing back
            // the camera cell once fewer than nine photos remain.
            if (position < datas.size()) {
                datas.remove(position);
            }
            adapter.refrush(getImgDatas());
        } else if (ids == 3) {
            // remove the goods item at the clicked position
            productChildBeans = goodsAdapter.getDatas(0);
            // productChildBeans now refers to the list getDatas(0) returned, which submission
            // checks for size.
            if (position < productChildBeans.size()) {
                productChildBeans.remove(position);
            }
            goodsAdapter.refrush(productChildBeans);
        } else if (ids == 4) {
            // Resyncs productChildBeans with the adapter's data and redraws, with no other change.
            productChildBeans = goodsAdapter.getDatas(0);
            goodsAdapter.refrush(productChildBeans);
        }
    }

    /**
     * Last successful location fix; stays null until the first one arrives.
     */
    private AMapLocation cunLocation;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // AMap reports success as error code 0; after the first good fix location is stopped,
            // so cunLocation keeps that single fix and is not updated.
            if (aMapLocation.getErrorCode() == 0) {
                cunLocation = aMapLocation;
                MapLocationUtils.getInstance(this).destory();
            }
        }
    }

}
