/*
 * Drives a screen that edits an existing themed activity record: it loads the record by the id
 * passed in the Intent, fills the form, and collects a type, a dealer, a store, text fields, a
 * location and up to nine photos or videos. initData starts a one-shot location fix, fetches the
 * activity-type list and loads the record through loadData, which hands the result to refrushUi.
 * Photo and video captures are uploaded at once, and the returned file entries are added to
 * photoDatas, which getImgDatas turns into the grid's data. saveOrder checks the form and posts
 * the JSON built by getOrderJson, either as a draft (type 0) or as a submission (type 1).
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
import com.yq.chain.bean.TopicDetailBean;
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
 * Acts as its own listener for video capture, AMap location, camera capture and grid item clicks,
 * so the base class and the adapter call back into the methods below.
 */
public class TopicEditActivity extends BasePhotoActivity implements VideoCallback, AMapLocationListener, CameraCallbcak, Recyclerview3OnItemClickListener {

    RecyclerView photoRecyclerview;

    TextView tv_status;
    TextView tv_store;
    TextView tv_dw;
    TextView tv_dealer;

    EditText et_topic;
    EditText et_hyjy;
    EditText et_fzr;
    EditText et_chr;
    EditText et_chrs;
    EditText et_bz;

    LinearLayout ll_dealer;

    /**
     * Last successful location fix; set only in onLocationChanged when the error code is 0, and
     * read for the photo distance caption and for the submitted coordinates.
     */
    private AMapLocation aMapLocation;

    private SendGongGaoFristAdapter photoAdapter;

    /**
     * Media already uploaded to the server, in display order; the grid shows these plus an
     * optional add button, and the count is capped at 9 by getImgDatas, getPic and getVideo.
     */
    private List<ImgBean.Child> photoDatas = new ArrayList<>();

    /**
     * Activity types from the dictionary request; stays empty until that request succeeds, and the
     * type picker refuses to open while it is empty.
     */
    private List<BaseSelectBean> topicTypeDatas = new ArrayList<>();

    /**
     * Chosen activity type; its code field holds the type id that getOrderJson sends as
     * activityTypeId, and saveOrder will not post while it is null.
     */
    private BaseSelectBean selectTopicBean;

    /**
     * Both entities are set either by refrushUi from the loaded record or by onActivityResult from
     * the customer picker, and getPic reads their coordinates for the distance caption.
     */
    private CustomerChild dealerCustom = null;  //经销商实体
    private CustomerChild storeCustom = null;//门店实体

    /**
     * Record id read from the Intent in initView and sent as the id parameter of the detail
     * request.
     */
    private String id;

    /**
     * Loaded record, kept so that getOrderJson can send back its id and rowVer; while it is null
     * the save sends "0" for both.
     */
    private TopicDetailBean detailBean;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_topic_add;
    }

    /**
     * Dispatches clicks by view id; the dealer and store pickers are told the current selection
     * and get distinct request codes, so onActivityResult can tell which one answered.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_dw:
                // The progress indicator shown here is hidden in onLocationChanged, which also
                // stops location after one callback, so each tap asks for one new fix.
                showProgess();
                MapLocationUtils.getInstance(this).bdInit(this);
                break;
            case R.id.tv_status:
                // The type list arrives asynchronously from initData, so a tap before it arrives,
                // or after it came back empty, only shows a message.
                if (topicTypeDatas.size() == 0) {
                    showMsg("请联系管理员，添加类型");
                    return;
                }
                PickerViewUtils.selectStatus(this, "选择类型", topicTypeDatas, tv_status, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean bean) {
                        selectTopicBean = bean;
                    }
                });
                break;
            case R.id.tv_dealer:
                Intent dealIntent = new Intent(TopicEditActivity.this, CustomerSelfListActivity.class);
                if (dealerCustom != null) {
                    dealIntent.putExtra("intent_id", dealerCustom.getId());
                }
                // Class type 1 asks the picker for dealers and 2 for stores, and the results come
                // back under request codes 3000 and 4000.
                dealIntent.putExtra("intent_type", true);
                dealIntent.putExtra("intent_class_type", 1);
                startActivityForResult(dealIntent, 3000);
                break;
            case R.id.tv_store:
                Intent storeIntent = new Intent(TopicEditActivity.this, CustomerSelfListActivity.class);
                if (storeCustom != null) {
                    storeIntent.putExtra("intent_id", storeCustom.getId());
                }
                storeIntent.putExtra("intent_type", true);
                storeIntent.putExtra("intent_class_type", 2);
                startActivityForResult(storeIntent, 4000);
                break;
            // Both buttons share saveOrder; only the bill status in the JSON differs (0 gives
            // Saved, 1 gives Submited).
            case R.id.tv_save:
                saveOrder(0);
                break;
            case R.id.tv_submit:
                saveOrder(1);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();

        setTopTitle("编辑主题活动");

        id = getIntent().getStringExtra("intent_id");

        UserBean userBean = SharedPreUtils.getInstanse().getTenant(TopicEditActivity.this);


        // Tenant type 1 shows the dealer row and type 2 hides it; any other value, or a missing
        // user or tenant, leaves the row as the layout defines it.
        if (userBean != null && userBean.getTenant() != null) {
            Tenant tenant = userBean.getTenant();
            switch (tenant.getTenantType()) {
                case 1:    //厂商
                    ll_dealer.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ll_dealer.setVisibility(View.GONE);
                    break;//经销商
            }
        }


        // Three-column grid with 10dp gaps; nested scrolling is off so the grid scrolls with the
        // outer page, and at first it holds only the add button because photoDatas is empty.
        GridLayoutManager photoManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(photoManager);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        photoAdapter = new SendGongGaoFristAdapter(this, getImgDatas(), this);
        photoRecyclerview.setAdapter(photoAdapter);
    }

    @Override
    public void initData() {
        super.initData();

        // Starts the location fix at once so the address is usually ready before saving; saveOrder
        // refuses to post while the address view is empty.
        MapLocationUtils.getInstance(this).bdInit(this);

        Map<String, String> params = new HashMap<>();
        params.put("dictGroupKey", "ActivityType");
        // The dictionary entries are mapped to select beans with the display text as name and the
        // entry id as code; the old list is cleared only when a non-empty result arrives, so a
        // failed or empty reply keeps what was there.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyDicts", this, params, new BaseJsonCallback<FeeTypeBean>() {
            @Override
            public void onSuccess(Response<FeeTypeBean> response) {
                FeeTypeBean feeTypeBean = response.body();
                try {
                    if (feeTypeBean != null) {
                        if (feeTypeBean.isSuccess()) {
                            List<FeeTypeBean.Child> list = feeTypeBean.getResult();
                            if (list != null && list.size() > 0) {
                                topicTypeDatas.clear();
                                for (FeeTypeBean.Child child : list) {
                                    BaseSelectBean selectBean = new BaseSelectBean(child.getDictValue(), child.getId(), "");
                                    topicTypeDatas.add(selectBean);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        loadData();
    }


    /**
     * The progress indicator is hidden in onFinish, so it closes whether the request succeeds or
     * fails.
     */
    private void loadData() {
        showProgess();

        Map<String, String> param = new HashMap<>();
        param.put("id", id + "");

        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Activity/Get", this, param, new BaseJsonCallback<TopicDetailBean>() {
            @Override
            public void onSuccess(Response<TopicDetailBean> response) {
                TopicDetailBean detailBean = response.body();
                try {
                    if (detailBean != null) {
                        if (detailBean.isSuccess()) {
                            TopicDetailBean graphDataBean = detailBean.getResult();
                            refrushUi(graphDataBean);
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
            }
        });
    }


    /**
     * Copies each field of the loaded record into the form, writing an empty string where the
     * value is empty so that stale text is cleared. A non-empty type, dealer or store also
     * rebuilds selectTopicBean, dealerCustom or storeCustom, so saving without touching the
     * pickers sends the original ids.
     */
    private void refrushUi(TopicDetailBean planDetailBean) {
        if (planDetailBean != null) {
            // Storing the record here is what makes getOrderJson send the real id and rowVer
            // instead of "0".
            detailBean = planDetailBean;

            if (StringUtils.isEmpty(planDetailBean.getTopic())) {
                et_topic.setText("");
            } else {
                et_topic.setText(planDetailBean.getTopic());
            }

            if (StringUtils.isEmpty(planDetailBean.getActivityTypeName())) {
                tv_status.setText("");
            } else {
                selectTopicBean = new BaseSelectBean(planDetailBean.getActivityTypeName(), planDetailBean.getActivityTypeId(), "");
                tv_status.setText(planDetailBean.getActivityTypeName());
            }


            if (StringUtils.isEmpty(planDetailBean.getDealerName())) {
                tv_dealer.setText("");
            } else {
                tv_dealer.setText(planDetailBean.getDealerName());
                dealerCustom = new CustomerChild();
                dealerCustom.setId(planDetailBean.getDealerId());
                dealerCustom.setName(planDetailBean.getDealerName());
            }

            if (StringUtils.isEmpty(planDetailBean.getStoreName())) {
                tv_store.setText("");
            } else {
                tv_store.setText(planDetailBean.getStoreName());
                storeCustom = new CustomerChild();
                storeCustom.setId(planDetailBean.getStoreId());
                storeCustom.setName(planDetailBean.getStoreName());
            }


            if (StringUtils.isEmpty(planDetailBean.getLeader())) {
                et_fzr.setText("");
            } else {
                et_fzr.setText(planDetailBean.getLeader());
            }
            if (StringUtils.isEmpty(planDetailBean.getAttendee())) {
                et_chr.setText("");
            } else {
                et_chr.setText(planDetailBean.getAttendee());
            }
            if (StringUtils.isEmpty(planDetailBean.getAttendeeCount())) {
                et_chrs.setText("");
            } else {
                et_chrs.setText(planDetailBean.getAttendeeCount());
            }

            if (StringUtils.isEmpty(planDetailBean.getSummary())) {
                et_hyjy.setText("");
            } else {
                et_hyjy.setText(planDetailBean.getSummary());
            }

            if (StringUtils.isEmpty(planDetailBean.getNote())) {
                et_bz.setText("");
            } else {
                et_bz.setText(planDetailBean.getNote());
            }

            // Server images are turned into the same entry type the upload callbacks produce,
            // keeping the file id that getImgIds sends back on save.
            if (planDetailBean.getImages() != null) {
                photoDatas.clear();
                for (TopicDetailBean.ImgChild imgChild : planDetailBean.getImages()) {
                    ImgBean.Child child = new ImgBean.Child();
                    child.setBigImagePath(imgChild.getBigImagePath());
                    child.setFileId(imgChild.getId());
                    child.setFilePath(imgChild.getFilePath());
                    child.setSmallImagePath(imgChild.getSmallImagePath());
                    photoDatas.add(child);
                }


                // Existing child views are cleared before the adapter gets the rebuilt list.
                photoRecyclerview.removeAllViews();
                photoAdapter.refrush(getImgDatas());
            }
        }
    }


    /**
     * 获取图片数据集合
     *
     * @return 返回加了添加按钮的数据源
     */
    private List<ImgBean.Child> getImgDatas() {
        // Copies the uploaded entries and adds a camera placeholder only while there are fewer
        // than 9; for example, 3 photos give 4 items with the add button at index 3, and 9 photos
        // give 9 items with no button. onItemClick relies on the add button sitting at index
        // photoDatas.size().
        List<ImgBean.Child> photoData = new ArrayList<>();
        photoData.addAll(photoDatas);
        if (photoDatas.size() < 9) {
            ImgBean.Child child = new ImgBean.Child();
            child.setCamera(true);
            photoData.add(child);
        }
        return photoData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with at least one returned customer changes the selection; the first
        // entry is used, and cancelling keeps the previous choice.
        switch (requestCode) {
            case 3000:
                if (resultCode == RESULT_OK) {
                    ArrayList<CustomerChild> childList = data.getParcelableArrayListExtra("intent_datas");
                    if (childList != null && childList.size() > 0) {
                        dealerCustom = childList.get(0);
                        tv_dealer.setText(dealerCustom.getName() + "");
                    }
                }
                break;
            case 4000:
                if (resultCode == RESULT_OK) {
                    ArrayList<CustomerChild> childList = data.getParcelableArrayListExtra("intent_datas");
                    if (childList != null && childList.size() > 0) {
                        storeCustom = childList.get(0);
                        tv_store.setText(storeCustom.getName() + "");
                    }
                }
                break;
        }
    }


    /**
     * 图片列表条目点击
     *
     * @param type 0为点击（添加或查看大图），1为删除
     * @param post 具体条目的位置
     */
    @Override
    public void onItemClick(int type, final int post) {
        // A position equal to photoDatas.size() can only be the add button, since getImgDatas puts
        // it after every real entry.
        if (type == 0) {
            //新增图片
            if (post == photoDatas.size()) {
                List<BaseSelectBean> selectBeans = new ArrayList<>();
                // The codes are what the dialog callback checks: "0" starts the photo path and "1"
                // the video path.
                BaseSelectBean selectAlbum = new BaseSelectBean("拍照", "0", "拍照");
                BaseSelectBean selectCamera = new BaseSelectBean("视频录制", "1", "视频录制");
                selectBeans.add(selectAlbum);
                selectBeans.add(selectCamera);


                SelectDialogManager selectDialogVideoAlbum = new SelectDialogManager(TopicEditActivity.this, 0, new SelectDialogManager.SelectDialogDao() {
                    @Override
                    public void dialogSelectListen(int position, BaseSelectBean bean) {
                        if (bean.getCode().equals("1")) {
                            getVideo(post);
                        } else if (bean.getCode().equals("0")) {
                            getPic(post);
                        }
                    }
                }, selectBeans);

                selectDialogVideoAlbum.setDialogTitle("请选择");
                selectDialogVideoAlbum.show();
            } else {
                // The viewer gets every file path and the tapped position, so it opens on the
                // tapped item and can page through all of them.
                List<String> imageDatas = new ArrayList<>();
                for (ImgBean.Child child : photoDatas) {
                    imageDatas.add(child.getFilePath());
                }

                Bundle bundle = new Bundle();
                bundle.putStringArrayList("intent_datas", (ArrayList<String>) imageDatas);
                bundle.putInt("intent_id", post);
                startAct(ImagePagerActivity.class, bundle);
            }
        } else if (type == 1) {
            //删除图片
            if (post < photoDatas.size()) {
                photoDatas.remove(post);
            }
            photoAdapter.refrush(getImgDatas());
        }
    }

    private void getVideo(final int post) {
        // At 9 items the request is silently ignored; the grid normally shows no add button by
        // then.
        if (photoDatas.size() < 9) {//限制图片数目
            launchVideo(this);
        }
    }

    /**
     * Builds the watermark text for the camera before launching it. The reference point is taken
     * from the store if it has coordinates, otherwise from the dealer, otherwise from the tenant,
     * which is then named 公司. Its straight-line distance in metres to the last fix becomes part of
     * the caption.
     */
    private void getPic(final int post) {
        if (photoDatas.size() < 9) {//限制图片数目
            // When the list is non-empty, only a tap on the add-button position launches the
            // camera.
            if (photoDatas.size() == 0 || post == photoDatas.size()) {
                String customerName = "";
                String userName = "";
                double lng = 0;
                double lat = 0;
                UserBean userBean = SharedPreUtils.getInstanse().getTenant(TopicEditActivity.this);

                float distance = 0;//距离
                if (userBean != null) {
                    Tenant tenant = userBean.getTenant();
                    User user = userBean.getUser();

                    if (user != null && !StringUtils.isEmpty(user.getName())) {
                        userName = user.getName();
                    }

                    if (storeCustom != null && !StringUtils.isEmpty(storeCustom.getLatitude()) && !StringUtils.isEmpty(storeCustom.getLongitude())) {
                        lat = Double.parseDouble(storeCustom.getLatitude());
                        lng = Double.parseDouble(storeCustom.getLongitude());
                        customerName = storeCustom.getName() + "";
                    } else if (dealerCustom != null && !StringUtils.isEmpty(dealerCustom.getLatitude()) && !StringUtils.isEmpty(dealerCustom.getLongitude())) {
                        lat = Double.parseDouble(dealerCustom.getLatitude());
                        lng = Double.parseDouble(dealerCustom.getLongitude());
                        customerName = dealerCustom.getName() + "";
                    } else {
                        if (tenant != null) {
                            if (!StringUtils.isEmpty(tenant.getLatitude()) && !StringUtils.isEmpty(tenant.getLongitude())) {
                                lat = Double.parseDouble(tenant.getLatitude());
                                lng = Double.parseDouble(tenant.getLongitude());
                                customerName = "公司";
                            }
                        }
                    }

                    if (aMapLocation != null) {
                        // A zero latitude or longitude counts as having no reference point, so
                        // distance stays 0; with no location fix it also stays 0, and the caption
                        // then reads 0米.
                        if (lat != 0 && lng != 0) {
                            distance = AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                        }
                    }
                }


                // The float distance is cut to whole metres, so 123.7 is shown as 123; the address
                // line is empty when no fix has been shown yet.
                launchCameraMask(this, "主题活动", StringUtils.checkTextIsEmpty(tv_dw) ? "" : tv_dw.getText().toString(), userName + "  拍照定位点距离" + customerName + (int) distance + "米");
            }
        }
    }

    /**
     * Called with the captured image file; the file is uploaded as type 1, and the returned entry
     * is appended so that its file id ends up in the images field on save.
     */
    @Override
    public void onCameraPic(final File file) {
        if (file == null) {
            return;
        }

        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 1, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                ImgBean imgBean = response.body();
                try {
                    if (imgBean != null) {
                        if (imgBean.isSuccess()) {
                            ImgBean datas = imgBean.getResult();
                            // A successful reply without data adds nothing, and the grid stays as
                            // it was.
                            if (datas.getData() != null) {
                                ImgBean.Child childChild = datas.getData();
                                photoDatas.add(childChild);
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
                // Runs after success and after failure alike, so the local capture is removed
                // whatever the upload result.
                super.onFinish();
                hideProgess();
                //上传结束后删除本地文件
                FileUtils.delete(file);
            }
        });
    }


    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a fix with error code 0 is stored and its address shown; a failed fix leaves the
        // earlier aMapLocation and address in place.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            this.aMapLocation = aMapLocation;
            tv_dw.setText(aMapLocation.getAddress() + "");

        } else if (aMapLocation != null) {
            LogUtils.e("AmapErrorlocation Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
        }

        hideProgess();
        //定位一次后立即停止
        MapLocationUtils.getInstance(this).destory();
    }

    /**
     * Checks the required inputs in a fixed order and shows the message for the first one that
     * fails: type, topic, leader, attendee, attendee count, location address, summary, then at
     * least one photo. Only after all of them pass does it post the JSON from getOrderJson.
     */
    private void saveOrder(final int type) {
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

        // Requiring at least one entry also means getImgIds never returns an empty string on a
        // save that gets posted.
        if (photoDatas == null || photoDatas.size() == 0) {
            showMsg("请上传现场照片");
            return;
        }

        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Activity/Save", this, getOrderJson(type), new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                OrderMsgBean orderSubmitBean = response.body();
                try {
                    if (orderSubmitBean != null && orderSubmitBean.isSuccess()) {
                        OrderMsgBean orderMsgBean = orderSubmitBean.getResult();
                        // The screen closes only when the outer reply succeeds and the inner
                        // result code is "1"; any other code shows the server's message, or a
                        // generic failure when that message is empty.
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
     * Joins the file ids with a trailing comma after each one, so ids 5 and 7 give "5,7,".
     */
    private String getImgIds() {
        String imgId = "";
        for (ImgBean.Child childChild : photoDatas) {
            imgId = imgId + childChild.getFileId() + ",";
        }
        return imgId;
    }


    /**
     * Wraps every field in an inner activity object under the key activity. Optional fields such
     * as dealerId, storeId, leader and summary are omitted while they are empty, while topic and
     * note are sent as empty strings. Any exception is swallowed, and the object built so far is
     * returned.
     */
    private JSONObject getOrderJson(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject activity = new JSONObject();
            // A loaded record supplies its id and rowVer so the server updates that record instead
            // of creating one.
            if (detailBean != null) {
                activity.put("id", detailBean.getId());
                activity.put("rowVer", detailBean.getRowVer());
            } else {
                activity.put("id", "0");
                activity.put("rowVer", "0");
            }


            if (selectTopicBean != null) {
                activity.put("activityTypeId", selectTopicBean.getCode());
            }

            if (!StringUtils.checkTextIsEmpty(et_topic)) {
                activity.put("topic", et_topic.getText().toString().trim());
            } else {
                activity.put("topic", "");
            }

            //经销商
            if (dealerCustom != null) {
                activity.put("dealerId", dealerCustom.getId());
            }
            //门店
            if (storeCustom != null) {
                activity.put("storeId", storeCustom.getId());
            }
            //单据状态：0为保存Saved，1为提交Submited
            if (type == 0) {
                activity.put("billStatusKey", "Saved");
            } else if (type == 1) {
                activity.put("billStatusKey", "Submited");
            }

            if (!StringUtils.checkTextIsEmpty(et_fzr)) {
                activity.put("leader", et_fzr.getText().toString().trim());
            }

            activity.put("attendee", et_chr.getText().toString().trim());
            activity.put("attendeeCount", et_chrs.getText().toString().trim());
            activity.put("address", tv_dw.getText().toString().trim());
            // Coordinates come from the last successful fix rather than from the address text, so
            // the two match only if the address was set by onLocationChanged.
            activity.put("longitude", aMapLocation.getLongitude());
            activity.put("latitude", aMapLocation.getLatitude());
            if (!StringUtils.checkTextIsEmpty(et_hyjy)) {
                activity.put("summary", et_hyjy.getText().toString().trim());
            }

            if (StringUtils.checkTextIsEmpty(et_bz)) {
                activity.put("note", "");
            } else {
                activity.put("note", et_bz.getText().toString().trim());
            }

            // The joined id string keeps its trailing comma.
            activity.put("images", getImgIds());


            jsonObject.put("activity", activity);
        } catch (Exception e) {

        }
        return jsonObject;
    }

    /**
     * Called with the recorded video path and a thumbnail path; an empty video path means nothing
     * was recorded, and the method returns at once.
     */
    @Override
    public void onVideoListener(String videoPath, final String picPath) {
        if (StringUtils.isEmpty(videoPath)) {
            return;
        }

        LoadingDialogUtils.getInstance().show(this, "");
        // The video is uploaded as type 2, where photos use type 1; the rest of the handling
        // mirrors onCameraPic.
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, new File(videoPath), 2, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                ImgBean imgBean = response.body();
                try {
                    if (imgBean != null) {
                        if (imgBean.isSuccess()) {
                            ImgBean datas = imgBean.getResult();
                            // Unlike the photo path, this also needs the inner result code to be
                            // "1"; otherwise the server's message is shown and nothing is added.
                            if (datas.getData() != null && datas.getCode().equals("1")) {
                                ImgBean.Child childChild = datas.getData();
                                // The local thumbnail path is used as the small image so the grid
                                // can show a preview of the video.
                                childChild.setSmallImagePath(picPath);
                                photoDatas.add(childChild);
                                photoAdapter.refrush(getImgDatas());
                            } else {
                                showMsg(datas.getMessage() + "");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // The local video file is deleted after the upload ends whatever the result, while
                // the thumbnail at picPath is left on disk.
                super.onFinish();
                hideProgess();
                //上传结束后删除本地文件
                FileUtils.delete(new File(videoPath));
            }
        });
    }
}
