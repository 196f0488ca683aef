/*
 * Loads one meeting record by the id passed in the launching intent, fills the form from the
 * server response, and sends the edited fields back either as saved or as submitted. Photos and
 * videos are captured through the inherited camera and video launchers and uploaded one file per
 * callback. The file records the server returns collect in photoDatas, which drives a three-column
 * grid that adds a trailing camera tile while fewer than nine items exist. A one-shot map location
 * fills the address field and supplies coordinates for the photo watermark distance and for the
 * saved payload. The meeting types come from a company dictionary request that initData starts
 * alongside the record load.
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
import com.yq.chain.bean.MeetingDetailBean;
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
 * 编辑会议记录
 */
public class MeetingEditActivity extends BasePhotoActivity implements VideoCallback, AMapLocationListener, CameraCallbcak, Recyclerview3OnItemClickListener {

    /**
     * Uploaded media records in display order; the adapter gets a copy of them plus an optional
     * camera tile from getImgDatas, and getImgDatas and getImgIds both read this list.
     */
    private List<ImgBean.Child> photoDatas = new ArrayList<>();
    private SendGongGaoFristAdapter photoAdapter;
    /**
     * 类型
     */
    TextView tv_status;
    /**
     * 开会主题
     */
    EditText et_topic;
    /**
     * 经销商
     */
    TextView tv_dealer;
    /**
     * Row holding the dealer field; initView shows it for tenant type 1 and hides it for type 2,
     * and leaves it as the layout defines for any other type.
     */
    LinearLayout ll_dealer;
    /**
     * 参会人
     */
    EditText et_chr;
    /**
     * 参会人数
     */
    EditText et_chrs;
    /**
     * 定位
     */
    TextView tv_dw;
    /**
     * 会议纪要
     */
    EditText et_hyjy;
    RecyclerView photoRecyclerview;
    /**
     * 备注
     */
    EditText et_bz;

    /**
     * Options for the type picker, filled by the dictionary request; each entry carries the
     * dictionary value as its label and the dictionary id as its code, which getOrderJson sends as
     * meetingTypeId.
     */
    private List<BaseSelectBean> meetingTypeDatas = new ArrayList<>();
    /**
     * Chosen meeting type; refrushUi sets it from the loaded record and the picker callback
     * replaces it, and saveOrder refuses to send while it is null.
     */
    private BaseSelectBean selectMeetingBean;
    /**
     * Record id from the launching intent; loadData appends it to an empty string, so a missing
     * extra is sent as the text "null".
     */
    private String id;
    /**
     * Record last loaded from the server; getOrderJson echoes its id, rowVer and storeId, and
     * sends "0" for id and rowVer while it is null.
     */
    private MeetingDetailBean detailBean;


    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.iv_dw:
                //定位
                showProgess();
                // The result arrives asynchronously in onLocationChanged, which hides this
                // progress indicator and releases the locator.
                MapLocationUtils.getInstance(this).bdInit(this);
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
            case R.id.tv_status:
                //类型选择
                if (meetingTypeDatas.size() == 0) {
                    showMsg("请联系管理员，添加类型");
                    return;
                }
                // Only the callback's bean is stored here; saveOrder and getOrderJson read its
                // code later.
                PickerViewUtils.selectStatus(this, "选择类型", meetingTypeDatas, tv_status, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean bean) {
                        selectMeetingBean = bean;
                    }
                });
                break;
            case R.id.tv_submit:
                //提交
                saveOrder(1);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("编辑会议记录");
        // Read here and later sent by loadData as the record id.
        id = getIntent().getStringExtra("intent_id");

        UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
        if (userBean != null && userBean.getTenant() != null) {
            if (userBean.getTenant().getTenantType() == 1) {
                ll_dealer.setVisibility(View.VISIBLE);
            } else if (userBean.getTenant().getTenantType() == 2) {
                ll_dealer.setVisibility(View.GONE);
            }

        }
        GridLayoutManager mgr = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(mgr);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        // The adapter starts with just the camera tile, because photoDatas is empty until the
        // record loads.
        photoAdapter = new SendGongGaoFristAdapter(this, getImgDatas(), this);
        photoRecyclerview.setAdapter(photoAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts a location request right away so the address can be filled without a tap on the
        // location icon.
        MapLocationUtils.getInstance(this).bdInit(this);
        // The record load and the dictionary request below run independently, so either response
        // may arrive first.
        loadData();
        //获取会议类型
        Map<String, String> map = new HashMap<>();
        map.put("dictGroupKey", "MeetingType");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyDicts", this, map, new BaseJsonCallback<FeeTypeBean>() {
            @Override
            public void onSuccess(Response<FeeTypeBean> response) {
                try {
                    FeeTypeBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        List<FeeTypeBean.Child> child = bean.getResult();
                        if (child != null && child.size() > 0) {
                            // The old options are cleared only when the response holds at least
                            // one entry, so an empty reply keeps the previous list.
                            meetingTypeDatas.clear();
                            for (FeeTypeBean.Child c : child) {
                                meetingTypeDatas.add(new BaseSelectBean(c.getDictValue(), c.getId(), ""));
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
        Map<String, String> map = new HashMap();
        map.put("id", id + "");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Meeting/Get", this, map, new BaseJsonCallback<MeetingDetailBean>() {
            @Override
            public void onSuccess(Response<MeetingDetailBean> response) {
                try {
                    // This local shadows the field; refrushUi stores the inner result into the
                    // field.
                    MeetingDetailBean detailBean = response.body();
                    if (detailBean != null && detailBean.isSuccess()) {
                        refrushUi(detailBean.getResult());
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
     * Copies each field into the form with empty values shown as blank text; the type and dealer
     * branches also rebuild selectMeetingBean and dealerCustom, so saving without edits keeps
     * them. A null result sets detailBean to null and leaves the form untouched.
     */
    private void refrushUi(MeetingDetailBean result) {
        this.detailBean = result;
        if (result != null) {
            if (StringUtils.isEmpty(result.getTopic())) {
                et_topic.setText("");
            } else {
                et_topic.setText(result.getTopic());
            }
            if (StringUtils.isEmpty(result.getMeetingTypeName())) {
                tv_status.setText("");
            } else {
                selectMeetingBean = new BaseSelectBean(result.getMeetingTypeName(), result.getMeetingTypeId(), "");
                tv_status.setText(result.getMeetingTypeName());
            }
            if (StringUtils.isEmpty(result.getDealerName())) {
                tv_dealer.setText("");
            } else {
                tv_dealer.setText(result.getDealerName());
                // The rebuilt dealer carries only id and name, no coordinates, which affects the
                // reference point chosen in getPic.
                dealerCustom = new CustomerChild();
                dealerCustom.setId(result.getDealerId());
                dealerCustom.setName(result.getDealerName());
            }
            if (StringUtils.isEmpty(result.getAttendee())) {
                et_chr.setText("");
            } else {
                et_chr.setText(result.getAttendee());
            }
            if (StringUtils.isEmpty(result.getAttendeeCount())) {
                et_chrs.setText("");
            } else {
                et_chrs.setText(result.getAttendeeCount());
            }
            if (StringUtils.isEmpty(result.getSummary())) {
                et_hyjy.setText("");
            } else {
                et_hyjy.setText(result.getSummary());
            }
            if (StringUtils.isEmpty(result.getNote())) {
                et_bz.setText("");
            } else {
                et_bz.setText(result.getNote());
            }
            // Server images are converted into the upload record type so they sit alongside newly
            // captured files; when the list is null the current photos are kept.
            if (result.getImages() != null) {
                photoDatas.clear();
                for (MeetingDetailBean.ImgChild child : result.getImages()) {
                    ImgBean.Child child1 = new ImgBean.Child();
                    child1.setBigImagePath(child.getBigImagePath());
                    child1.setFileId(child.getId());
                    child1.setFilePath(child.getFilePath());
                    child1.setSmallImagePath(child.getSmallImagePath());
                    photoDatas.add(child1);
                }
                photoRecyclerview.removeAllViews();
                photoAdapter.refrush(getImgDatas());
            }

        }
    }

    /**
     * Builds the adapter's list from a copy of photoDatas plus a camera placeholder while under
     * nine items. Example: 3 photos give 4 entries with the camera at index 3; 9 photos give 9
     * entries and no camera. onItemClick relies on the camera tile's index equalling
     * photoDatas.size().
     */
    private List<ImgBean.Child> getImgDatas() {
        List<ImgBean.Child> datas = new ArrayList<>();
        datas.addAll(photoDatas);
        if (photoDatas.size() < 9) {
            ImgBean.Child img = new ImgBean.Child();
            img.setCamera(true);
            datas.add(img);
        }
        return datas;
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_meeting_add;
    }

    private CustomerChild dealerCustom = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned customer is kept, replacing any dealer loaded from the record.
        if (requestCode == 3000 && resultCode == RESULT_OK) {
            List<CustomerChild> datas = data.getParcelableArrayListExtra("intent_datas");
            if (datas != null && datas.size() > 0) {
                dealerCustom = datas.get(0);
                tv_dealer.setText(dealerCustom.getName() + "");
            }
        }
    }

    @Override
    public void onItemClick(int type, int position) {
        // Type 0 is a tap on a grid cell and type 1 is a delete on a cell.
        if (type == 0) {
            // The camera tile is the entry after the last photo, so this index means adding new
            // media.
            if (position == photoDatas.size()) {
                List<BaseSelectBean> typeDatas = new ArrayList<>();
                typeDatas.add(new BaseSelectBean("拍照", "0", "拍照"));
                typeDatas.add(new BaseSelectBean("视频录制", "1", "视频录制"));
                SelectDialogManager mg = new SelectDialogManager(this, 0, new SelectDialogManager.SelectDialogDao() {
                    @Override
                    public void dialogSelectListen(int selectIndex, BaseSelectBean bean) {
                        if (bean.getCode().equals("1")) {
                            //视频录制
                            getVideo(position);
                        } else if (bean.getCode().equals("0")) {
                            //拍照
                            getPic(position);
                        }
                    }
                }, typeDatas);
                mg.setDialogTitle("请选择");
                mg.show();

            } else {
                //点击图片
                List<String> imgs = new ArrayList<>();
                for (ImgBean.Child c : photoDatas) {
                    imgs.add(c.getFilePath());
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("intent_datas", (ArrayList<String>) imgs);
                bundle.putInt("intent_id", position);
                startAct(ImagePagerActivity.class, bundle);
            }
        } else if (type == 1) {
            //删除
            if (position < photoDatas.size()) {
                photoDatas.remove(position);
            }
            photoAdapter.refrush(getImgDatas());
        }
    }

    /**
     * Starts video capture only while fewer than nine items exist; the recorded file comes back
     * through onVideoListener.
     */
    private void getVideo(int position) {
        if (photoDatas.size() < 9) {
            launchVideo(this);
        }
    }

    /**
     * Builds the watermark lines and launches the camera only while fewer than nine items exist;
     * the taken picture comes back through onCameraPic.
     */
    private void getPic(int position) {
        if (photoDatas.size() < 9) {
            if (photoDatas.size() == 0 || position == photoDatas.size()) {
                String staffName = "";
                String distance = "";
                float d = 0f;
                UserBean bean = SharedPreUtils.getInstanse().getTenant(this);
                if (bean != null) {
                    Tenant tenant = bean.getTenant();
                    User user = bean.getUser();
                    if (user != null) {
                        if (!StringUtils.isEmpty(user.getName())) {
                            staffName = user.getName();
                        }
                    }
                    double jingdu = 0;
                    double weidu = 0;
                    // The dealer's coordinates win over the tenant's; jingdu receives the latitude
                    // and weidu the longitude, matching LatLng's order, and distance holds the
                    // reference place's name.
                    if (dealerCustom != null && !StringUtils.isEmpty(dealerCustom.getLatitude()) && !StringUtils.isEmpty(dealerCustom.getLongitude())) {
                        jingdu = Double.parseDouble(dealerCustom.getLatitude());
                        weidu = Double.parseDouble(dealerCustom.getLongitude());
                        distance = dealerCustom.getName() + "";
                    } else if (tenant != null && !StringUtils.isEmpty(tenant.getLatitude()) && !StringUtils.isEmpty(tenant.getLongitude())) {
                        jingdu = Double.parseDouble(tenant.getLatitude());
                        weidu = Double.parseDouble(tenant.getLongitude());
                        distance = "公司";
                    }
                    // Distance is computed only with a location fix and both reference values
                    // nonzero; otherwise d stays 0. Example: a company point 123.7 m away yields
                    // "拍照定位点距离公司123米", since the cast truncates.
                    if (aMapLocation != null && jingdu != 0 && weidu != 0) {
                        d = AMapUtils.calculateLineDistance(new LatLng(jingdu, weidu), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    }

                }

                // The address line is blank when no location text is shown yet.
                launchCameraMask(this, "会议记录", StringUtils.checkTextIsEmpty(tv_dw) ? "" : tv_dw.getText().toString(), staffName + "  拍照定位点距离" + distance + ((int) d) + "米");
            }
        }
    }


    @Override
    public void onCameraPic(File filePath) {
        if (filePath == null) {
            return;
        }
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, filePath, 1, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                //上传成功后加入图片列表
                try {
                    ImgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        ImgBean datas = bean.getResult();
                        // On success the server's file record, including its file id used by
                        // getImgIds, is appended and the grid is rebuilt.
                        if (datas.getData() != null) {
                            ImgBean.Child child = datas.getData();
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
                FileUtils.delete(filePath);
            }
        });
    }

    /**
     * Last successful fix; only onLocationChanged sets it, and getPic and getOrderJson read it.
     */
    private AMapLocation aMapLocation;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // Error code 0 is a successful fix; a failed fix only logs and keeps the previous location
        // and address.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            this.aMapLocation = aMapLocation;
            tv_dw.setText(aMapLocation.getAddress() + "");
        } else if (aMapLocation != null) {
            LogUtils.e("AmapErrorlocation Error, ErrCode:"
                    + aMapLocation.getErrorCode() + ", errInfo:"
                    + aMapLocation.getErrorInfo());
        }
        hideProgess();
        // The locator is released after the first callback whatever its outcome, so each tap on
        // the location icon starts a new one-shot request.
        MapLocationUtils.getInstance(this).destory();
    }

    /**
     * Checks required fields in order and stops at the first missing one with a message; topic,
     * dealer and note are optional.
     */
    private void saveOrder(int status) {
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
        // The address text is set only by a successful fix, so this check also ensures
        // aMapLocation is present for getOrderJson.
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
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Meeting/Save", this, getOrderJson(status), new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        OrderMsgBean result = bean.getResult();
                        // A result code of "1" means the server accepted the record; only then
                        // does the screen close, otherwise the server's message or a generic
                        // failure is shown.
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
     * Joins file ids each followed by a comma, for example ids 12 and 15 give "12,15,"; an empty
     * list gives "".
     */
    private String getImgIds() {
        String ss = "";
        for (ImgBean.Child i : photoDatas) {
            ss += i.getFileId() + ",";
        }
        return ss;
    }

    /**
     * Nests all fields under a "meeting" key; if any put throws, the catch returns the outer
     * object without that entry.
     */
    private JSONObject getOrderJson(int status) {
        JSONObject object = new JSONObject();
        try {
            JSONObject job = new JSONObject();
            if (detailBean != null) {
                job.put("id", detailBean.getId());
                job.put("rowVer", detailBean.getRowVer());
                if (!StringUtils.isEmpty(detailBean.getStoreId())) {
                    job.put("storeId", detailBean.getStoreId());
                }
            } else {
                // Used when no record was loaded, marking the payload as a new record.
                job.put("id", "0");
                job.put("rowVer", "0");
            }
            if (selectMeetingBean != null) {
                job.put("meetingTypeId", selectMeetingBean.getCode());
            }
            if (!StringUtils.checkTextIsEmpty(et_topic)) {
                job.put("topic", et_topic.getText().toString().trim());
            } else {
                job.put("topic", "");
            }
            if (dealerCustom != null) {
                job.put("dealerId", dealerCustom.getId());
            }

            // Status 0 is the save button and 1 the submit button; any other value omits
            // billStatusKey.
            if (status == 0) {
                //保存，提交
                job.put("billStatusKey", "Saved");
            } else if (status == 1) {
                job.put("billStatusKey", "Submited");
            }
            job.put("attendee", et_chr.getText().toString().trim());
            job.put("attendeeCount", et_chrs.getText().toString().trim());
            job.put("address", tv_dw.getText().toString().trim());
            // Coordinates come from the last fix rather than from the address text, which may have
            // been set by an earlier fix.
            job.put("longitude", aMapLocation.getLongitude());
            job.put("latitude", aMapLocation.getLatitude());
            if (!StringUtils.checkTextIsEmpty(et_hyjy)) {
                job.put("summary", et_hyjy.getText().toString().trim());
            }
            if (StringUtils.checkTextIsEmpty(et_bz)) {
                job.put("note", "");
            } else {
                job.put("note", et_bz.getText().toString().trim());
            }
            job.put("images", getImgIds());

            object.put("meeting", job);
        } catch (Exception e) {
        }
        return object;
    }

    @Override
    public void onVideoListener(String videoPath, String videoPicPath) {
        if (StringUtils.isEmpty(videoPath)) {
            return;
        }
        LoadingDialogUtils.getInstance().show(this, "");

        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, new File(videoPath), 2, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                //上传成功后加入图片列表
                try {
                    ImgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        ImgBean datas = bean.getResult();
                        if (datas.getData() != null && datas.getCode().equals("1")) {
                            ImgBean.Child child = datas.getData();
                            child.setSmallImagePath(videoPicPath);
                            photoDatas.add(child);
                            photoAdapter.refrush(getImgDatas());
                        } else {
                            showMsg(datas.getMessage() + "");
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
                // The recorded file is deleted once the request finishes, whatever its outcome.
                FileUtils.delete(new File(videoPath));
            }
        });
    }
}
