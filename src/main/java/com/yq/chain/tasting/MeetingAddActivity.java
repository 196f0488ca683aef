/*
 * Lets the user fill in a meeting record, attach up to nine uploaded photos or videos, and send it
 * to the server as either saved or submitted. initView sets up the three-column media grid and
 * shows or hides the dealer row; initData starts location and loads meeting types into
 * meetingTypeDatas, which feeds the type picker. Captures arrive through onCameraPic and
 * onVideoListener, are uploaded, and the returned entries are appended to photoDatas, which
 * getImgDatas turns into the grid list with a trailing camera tile. onLocationChanged stores the
 * fix in aMapLocation and its address in tv_dw, and getOrderJson reads that fix when saveOrder
 * posts the form.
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

import butterknife.BindView;
import butterknife.OnClick;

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
 * 名称：新建会议记录界面
 */
public class MeetingAddActivity extends BasePhotoActivity implements VideoCallback, AMapLocationListener, CameraCallbcak, Recyclerview3OnItemClickListener {
    @BindView(R.id.photo_recyclerview)
    RecyclerView photoRecyclerview;
    private SendGongGaoFristAdapter photoAdapter;
    /**
     * Holds only uploaded media entries, never the camera tile; the limit of nine is checked in
     * getImgDatas, getVideo and getPic.
     */
    private List<ImgBean.Child> photoDatas = new ArrayList<>();
    /**
     * Filled by initData from the dictionary request; while it is empty, tapping tv_status only
     * shows a message.
     */
    private List<BaseSelectBean> meetingTypeDatas = new ArrayList<>();
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_dealer)
    TextView tv_dealer;
    @BindView(R.id.et_chr)
    EditText et_chr;
    @BindView(R.id.et_chrs)
    EditText et_chrs;
    @BindView(R.id.tv_dw)
    TextView tv_dw;
    @BindView(R.id.et_hyjy)
    EditText et_hyjy;
    @BindView(R.id.et_bz)
    EditText et_bz;
    /**
     * Set by the picker callback in onClickListener; its code is sent as meetingTypeId, and while
     * it is null saveOrder stops at its first check.
     */
    private BaseSelectBean selectMeetingBean;
    @BindView(R.id.et_topic)
    EditText et_topic;
    @BindView(R.id.ll_dealer)
    LinearLayout ll_dealer;
    /**
     * Chosen through the picker result in onActivityResult; it supplies dealerId for the request
     * and the reference coordinates for the photo caption in getPic.
     */
    private CustomerChild dealerCustom = null;
    /**
     * Last location whose error code was 0; getPic measures distance from it and getOrderJson
     * sends its coordinates.
     */
    private AMapLocation aMapLocation;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_meeting_add;
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("会议记录");
        // Tenant type 1 shows the dealer row and type 2 hides it; any other type, or no stored
        // tenant, leaves the layout's own visibility.
        UserBean bean = SharedPreUtils.getInstanse().getTenant(this);
        if (bean != null && bean.getTenant() != null) {
            int type = bean.getTenant().getTenantType();
            switch (type) {
                case 1:
                    ll_dealer.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ll_dealer.setVisibility(View.GONE);
                    break;
            }
        }
        // Three columns with 10dp spacing between cells.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(manager);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        // Starting from getImgDatas means the empty grid already shows the camera tile.
        photoAdapter = new SendGongGaoFristAdapter(this, getImgDatas(), this);
        photoRecyclerview.setAdapter(photoAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        //初始化Location
        MapLocationUtils.getInstance(this).bdInit(this);
        // Requests dictionary entries of the MeetingType group; each entry becomes a selectable
        // item with its dictValue as label and its id as code.
        Map<String, String> fristParams = new HashMap<>();
        fristParams.put("dictGroupKey", "MeetingType");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyDicts", this, fristParams, new BaseJsonCallback<FeeTypeBean>() {
            @Override
            public void onSuccess(Response<FeeTypeBean> response) {
                try {
                    FeeTypeBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        List<FeeTypeBean.Child> datas = bean.getResult();
                        if (datas != null && datas.size() > 0) {
                            // The list is cleared only when a non-empty result arrives, so an
                            // empty or failed response leaves the earlier entries in place.
                            meetingTypeDatas.clear();
                            for (FeeTypeBean.Child child : datas
                            ) {
                                meetingTypeDatas.add(new BaseSelectBean(child.getDictValue(), child.getId(), ""));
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
     * Copies photoDatas and appends a camera tile while there are fewer than nine entries. For
     * example, 3 entries give a list of 4 with the tile at index 3, and 9 entries give 9 with no
     * tile. onItemClick relies on this by treating position == photoDatas.size() as the tile.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3000 matches the dealer picker started in onClickListener; only the first
        // returned customer is used.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            List<CustomerChild> datas = data.getParcelableArrayListExtra("intent_datas");
            if (datas != null && datas.size() > 0) {
                dealerCustom = datas.get(0);
                tv_dealer.setText("" + dealerCustom.getName());
            }
        }
    }

    /**
     * Save passes 0 and submit passes 1 into saveOrder, which getOrderJson maps to the Saved or
     * Submited status. The iv_dw button shows progress and restarts location, and
     * onLocationChanged hides the progress again.
     */
    @OnClick({R.id.tv_status, R.id.tv_dealer, R.id.tv_save, R.id.tv_submit, R.id.iv_dw})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_status:
                if (meetingTypeDatas.size() == 0) {
                    showMsg("请联系管理员，添加类型");
                    return;
                }
                PickerViewUtils.selectStatus(this, "选择类型", meetingTypeDatas, tv_status, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean baseSelectBean) {
                        selectMeetingBean = baseSelectBean;
                    }
                });
                break;
            case R.id.tv_dealer:
                //选择经销商
                Intent intent = new Intent(this, CustomerSelfListActivity.class);
                if (dealerCustom != null) {
                    intent.putExtra("intent_id", dealerCustom.getId());
                }
                intent.putExtra("intent_type", true);
                intent.putExtra("intent_class_type", 1);
                startActivityForResult(intent, 3000);
                break;
            case R.id.tv_save:
                //保存
                saveOrder(0);
                break;
            case R.id.tv_submit:
                //提交
                saveOrder(1);
                break;
            case R.id.iv_dw:
                showProgess();
                MapLocationUtils.getInstance(this).bdInit(this);
                break;
        }
    }

    @Override
    public void onItemClick(int type, int position) {
        // Type 0 is a tap on a cell and type 1 a delete, as handled in the two branches.
        if (type == 0) {

            // A tap on the camera tile offers photo or video; a tap on a media cell opens the
            // pager at that index.
            if (position == photoDatas.size()) {
                List<BaseSelectBean> datas = new ArrayList<>();
                datas.add(new BaseSelectBean("拍照", "0", "拍照"));
                datas.add(new BaseSelectBean("视频录制", "1", "视频录制"));
                SelectDialogManager manager = new SelectDialogManager(this, 0, new SelectDialogManager.SelectDialogDao() {
                    @Override
                    public void dialogSelectListen(int idx, BaseSelectBean baseSelectBean) {
                        // Code "1" starts video recording and code "0" the camera, matching the
                        // two items built above.
                        if (baseSelectBean.getCode().equals("1")) {
                            getVideo(position);
                        } else if (baseSelectBean.getCode().equals("0")) {
                            getPic(position);
                        }
                    }
                }, datas);
                manager.setDialogTitle("请选择");
                manager.show();
            } else {
                // The pager gets every file path plus the tapped index, so it opens on that item
                // and can page through all of them.
                List<String> filePath = new ArrayList<>();
                for (ImgBean.Child child : photoDatas
                ) {
                    filePath.add(child.getFilePath());
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("intent_datas", (ArrayList<String>) filePath);
                bundle.putInt("intent_id", position);
                startAct(ImagePagerActivity.class, bundle);
            }
        } else if (type == 1) {
            // A delete on the camera tile's position is ignored by this bounds check, but the grid
            // is rebuilt either way.
            if (position < photoDatas.size()) {
                photoDatas.remove(position);
            }
            photoAdapter.refrush(getImgDatas());
        }
    }

    private void getVideo(int idx) {
        // Recording starts only while fewer than nine items are attached.
        if (photoDatas.size() < 9) {
            launchVideo(this);
        }
    }

    /**
     * 拍照
     */
    private void getPic(int position) {
        // Builds the caption for the camera screen from the user name, a reference point and its
        // distance from the current fix. The reference is the dealer's coordinates when both are
        // present, otherwise the tenant's, labelled with "公司". For example, a dealer named A lying
        // 350.7 m away gives nike + "  拍照定位点距离A350米".
        if (photoDatas.size() < 9) {
            if (photoDatas.size() == 0 || position == photoDatas.size()) {
                //跳转到拍照界面
                float distances = 0;
                String nike = "";
                UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
                String orther = "";
                if (userBean != null) {
                    Tenant tenant = userBean.getTenant();
                    User user = userBean.getUser();
                    if (user != null && !StringUtils.isEmpty(user.getName())) {
                        nike = user.getName();
                    }
                    //判断是经销商还是联销体
                    double latitude = 0, longitude = 0;
                    if (dealerCustom != null && !StringUtils.isEmpty(dealerCustom.getLatitude()) && !StringUtils.isEmpty(dealerCustom.getLongitude())) {
                        latitude = Double.parseDouble(dealerCustom.getLatitude());
                        longitude = Double.parseDouble(dealerCustom.getLongitude());
                        orther = orther + dealerCustom.getName();
                    } else {
                        //缺经度或者纬度则可以用公司的经纬度
                        if (tenant != null && !StringUtils.isEmpty(tenant.getLatitude()) && !StringUtils.isEmpty(tenant.getLongitude())) {
                            latitude = Double.parseDouble(tenant.getLatitude());
                            longitude = Double.parseDouble(tenant.getLongitude());
                            orther = orther + "公司";
                        }
                    }
                    // The distance stays 0 when there is no fix yet or when either reference
                    // coordinate is 0, so the caption then reads 0米.
                    if (aMapLocation != null && latitude != 0 && longitude != 0) {
                        LatLng latLng1 = new LatLng(latitude, longitude);
                        LatLng latLng2 = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        distances = AMapUtils.calculateLineDistance(latLng1, latLng2);
                    }
                }
                // The location part of the caption is the address shown in tv_dw, or empty before
                // any fix.
                launchCameraMask(this, "会议记录", StringUtils.checkTextIsEmpty(tv_dw) ? "" : tv_dw.getText().toString(), nike + "  拍照定位点距离" + orther + (int) distances + "米");
            }
        }
    }

    @Override
    public void onCameraPic(final File file) {
        // Uploads the photo with type 1, while videos use 2. On success the returned entry is
        // appended and the grid rebuilt; onFinish hides progress and deletes the local file
        // whether or not the upload succeeded.
        if (file == null) return;
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 1, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        ImgBean bean1 = bean.getResult();
                        if (bean1.getData() != null) {
                            ImgBean.Child child = bean1.getData();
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
                //删除拍照文件
                FileUtils.delete(file);
            }
        });
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a usable fix; a failed fix is only logged and leaves the previous
        // aMapLocation and address in place.
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
            this.aMapLocation = aMapLocation;
            tv_dw.setText("" + aMapLocation.getAddress());
        } else if (aMapLocation != null) {
            LogUtils.e("AmapErrorlocation Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
        }
        hideProgess();
        // The locator is torn down after every callback, so each start by initData or the iv_dw
        // button yields a single update.
        MapLocationUtils.getInstance(this).destory();
    }

    /**
     * 提交会议
     *
     * @param type 0保存  1提交
     */
    private void saveOrder(final int type) {
        // Checks run in this order, and the first missing value shows its message and stops the
        // save: type, attendee, attendee count, address, summary, then at least one photo. Topic,
        // dealer and note may be left empty.
        if (selectMeetingBean == null) {
            showMsg("请选择类型");
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_chr)) {
            showMsg("请输入参会人");
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_chrs)) {
            showMsg("请输入参会人数");
            return;
        }
        if (StringUtils.checkTextIsEmpty(tv_dw)) {
            showMsg("请点击定位，进行定位");
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_hyjy)) {
            showMsg("请输入会议纪要");
            return;
        }
        if (photoDatas == null || photoDatas.size() == 0) {
            showMsg("请上传现场照片");
            return;
        }
        showProgess();
        // The save counts as done only when the body reports success and the result code is "1";
        // the screen then closes. Otherwise the server's message is shown, or a generic failure
        // message when it is empty.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Meeting/Save", this, getOrderJson(type), new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        OrderMsgBean bean1 = bean.getResult();
                        if ("1".equals(bean1.getCode())) {
                            showMsg("提交成功");
                            finish();
                        } else {
                            if (StringUtils.isEmpty(bean1.getMessage())) {
                                showMsg("提交失败");
                            } else {
                                showMsg(bean1.getMessage());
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
     * Each file id is followed by a comma, so ids 12 and 34 give "12,34," and an empty list gives
     * "".
     */
    private String getImgIds() {
        String str = "";
        for (ImgBean.Child child : photoDatas
        ) {
            str = str + child.getFileId() + ",";
        }
        return str;
    }

    /**
     * Wraps the form fields in a "meeting" object with id and rowVer both "0". An exception while
     * filling it is swallowed, and the outer object is then returned without the "meeting" key.
     */
    private JSONObject getOrderJson(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject_meeting = new JSONObject();
            jsonObject_meeting.put("id", "0");
            //会议类型
            if (selectMeetingBean != null) {
                jsonObject_meeting.put("meetingTypeId", selectMeetingBean.getCode());
            }
            if (!StringUtils.checkTextIsEmpty(et_topic)) {
                jsonObject_meeting.put("topic", et_topic.getText().toString().trim());
            } else {
                jsonObject_meeting.put("topic", "");
            }
            if (dealerCustom != null) {
                jsonObject_meeting.put("dealerId", dealerCustom.getId());
            }
            // Type 0 sends Saved and type 1 sends Submited; any other value leaves billStatusKey
            // out.
            if (type == 0) {
                jsonObject_meeting.put("billStatusKey", "Saved");
            } else if (type == 1) {
                jsonObject_meeting.put("billStatusKey", "Submited");
            }
            jsonObject_meeting.put("attendee", et_chr.getText().toString().trim());
            jsonObject_meeting.put("attendeeCount", et_chrs.getText().toString().trim());
            jsonObject_meeting.put("address", tv_dw.getText().toString().trim());
            jsonObject_meeting.put("longitude", aMapLocation.getLongitude());
            jsonObject_meeting.put("latitude", aMapLocation.getLatitude());
            if (!StringUtils.checkTextIsEmpty(et_hyjy)) {
                jsonObject_meeting.put("summary", et_hyjy.getText().toString().trim());
            }
            if (StringUtils.checkTextIsEmpty(et_bz)) {
                jsonObject_meeting.put("note", "");
            } else {
                jsonObject_meeting.put("note", et_bz.getText().toString().trim());
            }
            jsonObject_meeting.put("images", getImgIds());
            jsonObject_meeting.put("rowVer", "0");

            jsonObject.put("meeting", jsonObject_meeting);
        } catch (Exception e) {
        }
        return jsonObject;
    }

    @Override
    public void onVideoListener(final String str, String picPath) {
        // Uploads the recorded video with type 2 and accepts it only when the result code is "1".
        // The thumbnail path is stored on the entry so the grid can show it; any other result
        // shows the server's message. onFinish deletes the local video in every case.
        if (StringUtils.isEmpty(str)) return;
        LoadingDialogUtils.getInstance().show(this, "");
        File file = new File(str);
        //视频上传
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 2, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ImgBean> response) {
                try {
                    ImgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        ImgBean bean1 = bean.getResult();
                        if (bean1.getData() != null && bean1.getCode().equals("1")) {
                            ImgBean.Child child = bean1.getData();
                            child.setSmallImagePath(picPath);
                            photoDatas.add(child);
                            photoAdapter.refrush(getImgDatas());
                        } else {
                            showMsg("" + bean1.getMessage());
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
                FileUtils.delete(new File(str));
            }
        });
    }

}
