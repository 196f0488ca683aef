/*
 * Records a themed activity ("主题活动"): the user picks a type, a dealer and a store, gets a
 * location, and attaches photos or videos, then saves it as a draft or submits it. Type options
 * come from the company dictionary fetched in initData. Dealer and store come back from
 * CustomerSelfListActivity through onActivityResult. Location comes from AMap through
 * onLocationChanged, and each captured photo or video is uploaded at once, with the returned entry
 * appended to photoDatas. saveOrder checks the form and posts the JSON built by getOrderJson.
 * getOrderJson reads aMapLocation directly, so a successful location fix has to arrive before the
 * form is sent.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Bundle;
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
import com.yq.chain.bean.FeeTypeBean;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.bean.OrderMsgBean;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.callback.CameraCallbcak;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.callback.VideoCallback;
import com.yq.chain.customer.view.CustomerSelfListActivity;
import com.yq.chain.dialog.LoadingDialogUtils;
import com.yq.chain.dialog.SelectDialogManager;
import com.yq.chain.gonggao.view.SendGongGaoFristAdapter;
import com.yq.chain.ui.GridSpacingItemDecoration;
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

import org.json.JSONObject;

/**
 * One screen that is also the callback target for video recording, AMap location, the camera and
 * clicks in the photo grid. Results from each callback land in the shared fields below.
 */
public class TopicAddActivity extends BasePhotoActivity implements VideoCallback,AMapLocationListener, CameraCallbcak, Recyclerview3OnItemClickListener {

    RecyclerView photoRecyclerview;
    EditText et_topic, et_fzr, et_chr, et_chrs, et_hyjy, et_bz;
    TextView tv_status, tv_store, tv_dealer, tv_dw;

    //拍照列表数据源
    private SendGongGaoFristAdapter photoAdapter;
    /**
     * Uploaded media entries, in capture order. The grid shows these plus a camera tile, and
     * getPic and getVideo stop adding once the list holds 9.
     */
    private List<ImgBean.Child> photoDatas = new ArrayList<>();
    //主题类型
    private BaseSelectBean selectTopicBean;
    /**
     * Stays empty until the dictionary request in initData succeeds with at least one entry; while
     * it is empty, tapping tv_status shows a message instead of the picker.
     */
    private List<BaseSelectBean> topicTypeDatas = new ArrayList<>();
    //经销商
    private CustomerChild dealerCustom = null;
    //门店
    private CustomerChild storeCustom = null;
    LinearLayout ll_dealer;
    /**
     * Last successful fix, null until onLocationChanged gets error code 0. getPic uses it for the
     * watermark distance and getOrderJson for the posted coordinates.
     */
    private AMapLocation aMapLocation;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_topic_add;
    }

    /**
     * tv_save and tv_submit share saveOrder and differ only by flag: 0 becomes billStatusKey
     * "Saved" and 1 becomes "Submited" in getOrderJson.
     */
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                saveOrder(0);
                break;
            case R.id.tv_submit:
                saveOrder(1);
                break;
            case R.id.tv_status:
                if (topicTypeDatas.size() == 0) {
                    showMsg("请联系管理员，添加类型");
                    return;
                }
                // The picker writes the chosen name into tv_status, and the callback keeps the
                // bean; its code is the dictionary id sent as activityTypeId.
                PickerViewUtils.selectStatus(this, "选择类型", topicTypeDatas, tv_status, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean bean) {
                        selectTopicBean = bean;
                    }
                });
                break;
            case R.id.iv_dw:
                // The progress shown here is hidden in onLocationChanged, whether the fix succeeds
                // or fails.
                showProgess();
                MapLocationUtils.getInstance(this).bdInit(this);
                break;
            case R.id.tv_dealer:
                // Request code 3000 with intent_class_type 1 picks a dealer; the store branch
                // below uses 4000 and type 2. onActivityResult tells them apart by request code.
                // intent_id passes the current selection back to the list.
                Intent intent0 = new Intent(this, CustomerSelfListActivity.class);
                if (dealerCustom != null) {
                    intent0.putExtra("intent_id", dealerCustom.getId());
                }
                intent0.putExtra("intent_type", true);
                intent0.putExtra("intent_class_type", 1);
                startActivityForResult(intent0, 3000);
                break;
            case R.id.tv_store:
                Intent intent1 = new Intent(this, CustomerSelfListActivity.class);
                if (storeCustom != null) {
                    intent1.putExtra("intent_id", storeCustom.getId());
                }
                intent1.putExtra("intent_type", true);
                intent1.putExtra("intent_class_type", 2);
                startActivityForResult(intent1, 4000);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("主题活动");
        // Tenant type 1 shows the dealer row and type 2 hides it; any other type, or a missing
        // tenant, leaves the layout's own visibility.
        UserBean bean = SharedPreUtils.getInstanse().getTenant(this);
        if (bean != null && bean.getTenant() != null) {
            Tenant user = bean.getTenant();
            switch (user.getTenantType()) {
                case 1:
                    ll_dealer.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ll_dealer.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        // Three-column grid with 10dp spacing, not scrolling on its own so the whole page scrolls
        // as one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(gridLayoutManager);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));

        // The adapter gets a list built by getImgDatas, which includes the trailing camera tile,
        // not photoDatas itself.
        photoAdapter = new SendGongGaoFristAdapter(this, getImgDatas(), this);
        photoRecyclerview.setAdapter(photoAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // Starts a location request as soon as the screen opens, so tv_dw can fill in without the
        // user tapping iv_dw.
        MapLocationUtils.getInstance(this).bdInit(TopicAddActivity.this);
        Map<String, String> parms = new HashMap<>();
        parms.put("dictGroupKey", "ActivityType");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyDicts", TopicAddActivity.this, parms, new BaseJsonCallback<FeeTypeBean>() {
            @Override
            public void onSuccess(Response<FeeTypeBean> response) {
                try {
                    FeeTypeBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        List<FeeTypeBean.Child> result = bean.getResult();
                        if (result != null && result.size() > 0) {
                            // The old list is cleared only when a non-empty result arrives, so a
                            // failed or empty response keeps whatever options were already loaded.
                            topicTypeDatas.clear();
                            for (FeeTypeBean.Child data : result) {
                                // The dictionary id becomes the bean's code, which is what
                                // getOrderJson sends.
                                topicTypeDatas.add(new BaseSelectBean(data.getDictValue(), data.getId(), ""));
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
     * Builds a new list each time so the adapter never holds photoDatas. For example, 3 entries
     * give 4 items with the camera tile at index 3, and 9 entries give 9 items with no camera
     * tile.
     */
    private List<ImgBean.Child> getImgDatas() {
        //处理数据
        List<ImgBean.Child> childs = new ArrayList<>();
        childs.addAll(photoDatas);
        if (photoDatas.size() < 9) {
            ImgBean.Child child = new ImgBean.Child();
            child.setCamera(true);
            childs.add(child);
        }
        return childs;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3000:
                //选择经销商
                if (resultCode == RESULT_OK) {
                    // Only the first returned customer is kept, even if the list sends back
                    // several.
                    List<CustomerChild> datas = data.getParcelableArrayListExtra("intent_datas");
                    if (datas != null && datas.size() > 0) {
                        dealerCustom = datas.get(0);
                        tv_dealer.setText("" + dealerCustom.getName());
                    }
                }
                break;
            case 4000:
                //门店
                if (resultCode == RESULT_OK) {
                    // Same as the dealer case; a cancelled pick or an empty list leaves the
                    // previous store and label unchanged.
                    List<CustomerChild> datas = data.getParcelableArrayListExtra("intent_datas");
                    if (datas != null && datas.size() > 0) {
                        storeCustom = datas.get(0);
                        tv_store.setText("" + storeCustom.getName());
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(int type, int position) {
        switch (type) {
            case 0:
                //点击操作
                if (position == photoDatas.size()) {
                    List<BaseSelectBean> selects = new ArrayList<>();
                    selects.add(new BaseSelectBean("拍照", "0", "拍照"));
                    selects.add(new BaseSelectBean("视频录制", "1", "视频录制"));
                    // The codes "0" and "1" given to these options are what dialogSelectListen
                    // compares to choose photo or video.
                    SelectDialogManager selectDialogManager = new SelectDialogManager(this, 0,
                            new SelectDialogManager.SelectDialogDao() {
                                @Override
                                public void dialogSelectListen(int tag, BaseSelectBean bean) {
                                    if (bean.getCode().equals("1")) {
                                        getVideo(position);
                                    } else if (bean.getCode().equals("0")) {
                                        getPic(position);
                                    }
                                }
                            }, selects);
                    selectDialogManager.setDialogTitle("请选择");
                    selectDialogManager.show();
                } else {
                    List<String> strings = new ArrayList<>();
                    for (ImgBean.Child child : photoDatas) {
                        strings.add(child.getFilePath());
                    }
                    Bundle bundle = new Bundle();
                    // The pager gets every file path and starts at the tapped index.
                    bundle.putStringArrayList("intent_datas", (ArrayList<String>) strings);
                    bundle.putInt("intent_id", position);
                    startAct(ImagePagerActivity.class, bundle);
                }
                break;
            case 1:
                //删除
                if (position < photoDatas.size()) {
                    photoDatas.remove(position);
                }
                photoAdapter.refrush(getImgDatas());
                break;
        }
    }

    private void getVideo(int position) {
        // Same 9-item cap as photos, because videos share photoDatas.
        if (photoDatas.size() < 9) {
            launchVideo(this);
        }
    }

    private void getPic(int position) {
        if (photoDatas.size() < 9) {
            // Since getPic is only reached from the camera tile, this holds whenever the list is
            // below the cap.
            if (photoDatas.size() == 0 || position == photoDatas.size()) {
                double latitude = 0;
                double longitude = 0;
                String tenantName = "";
                float f = 0;
                UserBean bean = SharedPreUtils.getInstanse().getTenant(this);
                String username = "";
                if (bean != null) {
                    Tenant user = bean.getTenant();
                    User tenant = bean.getUser();
                    if (tenant != null && !StringUtils.isEmpty(tenant.getName())) {
                        username = tenant.getName();
                    }
                    //判断门店
                    if (storeCustom != null && !StringUtils.isEmpty(storeCustom.getLatitude()) &&
                            !StringUtils.isEmpty(storeCustom.getLongitude())) {
                        latitude = Double.parseDouble(storeCustom.getLatitude());
                        longitude = Double.parseDouble(storeCustom.getLongitude());
                        tenantName = "" + storeCustom.getName();
                    } else if (dealerCustom != null && !StringUtils.isEmpty(dealerCustom.getLatitude()) &&
                            !StringUtils.isEmpty(dealerCustom.getLongitude())) {
                        //判断经销商
                        latitude = Double.parseDouble(dealerCustom.getLatitude());
                        longitude = Double.parseDouble(dealerCustom.getLongitude());
                        tenantName = "" + dealerCustom.getName();
                    } else {
                        //判断公司
                        if (user != null && !StringUtils.isEmpty(user.getLatitude()) &&
                                !StringUtils.isEmpty(user.getLongitude())) {
                            latitude = Double.parseDouble(user.getLatitude());
                            longitude = Double.parseDouble(user.getLongitude());
                            tenantName = "公司";
                        }
                    }
                    //计算距离
                    if (aMapLocation != null && latitude != 0 && longitude != 0) {
                        f = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude),
                                new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    }
                }
                // The third line reads, for example, "name  拍照定位点距离" + store name + "152米" when
                // the distance is 152.7, because the cast drops the fraction. With no fix or no
                // reference point, f stays 0 and the name is empty, giving "0米".
                launchCameraMask(this, "主题活动", StringUtils.checkTextIsEmpty(tv_dw) ? "" : tv_dw.getText().toString(),
                        username + "  拍照定位点距离" + tenantName + (int) f + "米");
            }
        }
    }

    @Override
    public void onCameraPic(final File file) {
        // A cancelled capture arrives as null, and nothing is uploaded.
        if (file == null) {
            return;
        }
        LoadingDialogUtils.getInstance().show(this, "");
        // Photos upload with type 1 and videos with type 2 to the same resource endpoint. Only the
        // entry the server returns is kept, not the local file.
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 1, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        ImgBean result = bean.getResult();
                        if (result.getData() != null) {
                            ImgBean.Child data = result.getData();
                            photoDatas.add(data);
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
                // onFinish runs after success or failure, so the local capture is deleted in both
                // cases.
                FileUtils.delete(file);
            }
        });

    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only error code 0 updates aMapLocation and the address label. A failure is logged and
        // leaves the previous fix, if any, in place.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                aMapLocation = amapLocation;
                tv_dw.setText(amapLocation.getAddress() + "");
            } else {
                //定位失败:
                LogUtils.e("AmapErrorlocation Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
        hideProgess();
        // The shared location client is torn down after the first callback, so each tap on iv_dw
        // calls bdInit again for a fresh fix.
        MapLocationUtils.getInstance(this).destory();
    }

    /**
     * Checks run in order, and the first failure shows its message and returns before any request.
     * The remark field et_bz is the only text field that is optional. The location check only
     * looks at tv_dw's text.
     */
    private void saveOrder(int flat) {
        if (selectTopicBean == null) {
            showMsg("请选择类型");
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_topic)) {
            showMsg("请输入主题");
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_fzr)) {
            showMsg("请输入负责人");
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_chr)) {
            showMsg("请输入参与人");
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_chrs)) {
            showMsg("请输入参与人数");
            return;
        }
        if (StringUtils.checkTextIsEmpty(tv_dw)) {
            showMsg("请点击定位，进行定位");
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_hyjy)) {
            showMsg("请输入活动纪要");
            return;
        }
        // At least one uploaded photo or video is required. The cap of 9 is enforced earlier, when
        // items are added.
        if (photoDatas == null || photoDatas.size() == 0) {
            showMsg("请上传现场照片");
            return;
        }
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Activity/Save", this,
                getOrderJson(flat), new BaseJsonCallback<OrderMsgBean>() {
                    @Override
                    public void onSuccess(Response<OrderMsgBean> response) {
                        try {
                            OrderMsgBean bean = response.body();
                            if (bean != null && bean.isSuccess()) {
                                OrderMsgBean result = bean.getResult();
                                // A successful HTTP reply is not enough: the result code must be
                                // "1" to close the screen. Otherwise the server's message is
                                // shown, or a generic failure if it is empty.
                                if ("1".equals(result.getCode())) {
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
     * Joins file ids with a comma after each one. For example, ids 5 and 8 give "5,8,", and an
     * empty list gives "".
     */
    private String getImgIds() {
        String ids = "";
        for (ImgBean.Child data : photoDatas) {
            ids += data.getFileId() + ",";
        }
        return ids;
    }

    /**
     * Wraps all fields under the key "activity", with id and rowVer fixed at "0" for a new record.
     * Any exception is swallowed, and since the "activity" key is put last, an exception anywhere
     * before it returns an empty object.
     */
    private JSONObject getOrderJson(int flat) {
        JSONObject json = new JSONObject();
        try {
            JSONObject objectV = new JSONObject();
            objectV.put("id", "0");
            if (selectTopicBean != null) {
                objectV.put("activityTypeId", selectTopicBean.getCode());
            }
            if (!StringUtils.checkTextIsEmpty(et_topic)) {
                objectV.put("topic", et_topic.getText().toString().trim());
            } else {
                objectV.put("topic", "");
            }
            if (dealerCustom != null) {
                objectV.put("dealerId", dealerCustom.getId());
            }
            if (storeCustom != null) {
                objectV.put("storeId", storeCustom.getId());
            }
            // Flags other than 0 or 1 leave billStatusKey out entirely.
            if (flat == 0) {
                objectV.put("billStatusKey", "Saved");
            } else if (flat == 1) {
                objectV.put("billStatusKey", "Submited");
            }
            if (!StringUtils.checkTextIsEmpty(et_fzr)) {
                objectV.put("leader", et_fzr.getText().toString().trim());
            }
            objectV.put("attendee", et_chr.getText().toString().trim());
            objectV.put("attendeeCount", et_chrs.getText().toString().trim());
            objectV.put("address", tv_dw.getText().toString().trim());
            // Reads the stored fix without a null check.
            objectV.put("longitude", aMapLocation.getLongitude());
            objectV.put("latitude", aMapLocation.getLatitude());
            if (!StringUtils.checkTextIsEmpty(et_hyjy)) {
                objectV.put("summary", et_hyjy.getText().toString().trim());
            }
            if (StringUtils.checkTextIsEmpty(et_bz)) {
                objectV.put("note", "");
            } else {
                objectV.put("note", et_bz.getText().toString().trim());
            }
            objectV.put("images", getImgIds());
            objectV.put("rowVer", "0");
            json.put("activity", objectV);
        } catch (Exception e) {

        }
        return json;
    }


    @Override
    public void onVideoListener(String mp4Uri, final String imgUri) {
        // An empty path means no recording, so nothing is uploaded.
        if (StringUtils.isEmpty(mp4Uri)) {
            return;
        }
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, new File(mp4Uri), 2, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        ImgBean result = bean.getResult();
                        // Unlike the photo path, a video entry is kept only when the result code
                        // is "1"; otherwise the server message is shown. The local thumbnail path
                        // is attached to the returned entry before it joins the list.
                        if (result.getData() != null && result.getCode().equals("1")) {
                            ImgBean.Child data = result.getData();
                            data.setSmallImagePath(imgUri);
                            photoDatas.add(data);
                            photoAdapter.refrush(getImgDatas());
                        } else {
                            showMsg("" + result.getMessage());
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
                // Deletes the local mp4 after the request ends, whether or not the upload
                // succeeded.
                FileUtils.delete(new File(mp4Uri));
            }
        });
    }
}
