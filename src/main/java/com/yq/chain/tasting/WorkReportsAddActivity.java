/*
 * Screen for composing a work report: the user picks a report type loaded from the company
 * dictionary, fills the completed, uncompleted, coordination and note boxes, attaches photos or
 * videos, and submits. initData loads the type list and starts location, and the first successful
 * fix feeds the distance-to-company text stamped on photos. Each capture is uploaded at once, and
 * the item the server returns is appended to photoDatas, which feeds the grid through getImgDatas.
 * Tapping the top-right text validates the form and posts the report, including the uploaded file
 * ids joined by commas.
 */
package com.yq.chain.tasting;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BasePhotoActivity;
import com.yq.chain.bean.BaseSelectBean;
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
 * 工作汇报
 */
public class WorkReportsAddActivity extends BasePhotoActivity implements VideoCallback, AMapLocationListener, CameraCallbcak, Recyclerview3OnItemClickListener {

    /**
     * Grid of attachments; this and the other package-visible views are assigned by
     * WorkReportsAddActivity_ViewBinding, so they are null until that binding runs.
     */
    RecyclerView photoRecyclerview;

    private SendGongGaoFristAdapter photoAdapter;

    /**
     * Holds only uploaded items; the camera placeholder tile is added by getImgDatas and never
     * stored here.
     */
    private List<ImgBean.Child> photoDatas = new ArrayList<>();// 照片数据
    //工作汇报分类数据
    private List<BaseSelectBean> workReportDatas = new ArrayList<>();

    /**
     * Set only by a successful fix in onLocationChanged; while it is null, getPic stamps a zero
     * distance and an empty address.
     */
    private AMapLocation aMapLocation;//位置信息
    EditText et_ywc;
    EditText et_wwc;
    EditText et_xxt;
    EditText et_bz;
    TextView tv_status;

    /**
     * Set by the type picker; saveOrder refuses to submit while it is null, and its code becomes
     * workReportsTypeId.
     */
    private BaseSelectBean selectWorkReportBean;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_work_report_add;
    }

    /**
     * An empty type list means the dictionary request has not succeeded or returned nothing, so
     * the picker is not opened.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_status:
                if (workReportDatas.size() == 0) {
                    showMsg("请联系管理员，添加类型");
                    return;
                }
                PickerViewUtils.selectStatus(this, "选择类型", workReportDatas, tv_status, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean baseSelectBean) {
                        selectWorkReportBean = baseSelectBean;
                    }
                });
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        setTopTitle("工作汇报");
        setTopRightTxt("提交");
        SharedPreUtils.getInstanse().getTenant(this);
        //拍照
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerview.setLayoutManager(gridLayoutManager);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        // Three columns with 10 dp gaps; the adapter starts with only the camera tile because
        // photoDatas is still empty.
        photoRecyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        photoAdapter = new SendGongGaoFristAdapter(this, getImgDatas(), this);
        photoRecyclerview.setAdapter(photoAdapter);
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        saveOrder();
    }

    @Override
    public void initData() {
        super.initData();
        // Registers this activity as the location listener; onLocationChanged shuts location down
        // after the first callback.
        MapLocationUtils.getInstance(this).bdInit(this);
        Map<String, String> map = new HashMap<>();
        map.put("dictGroupKey", "WorkReportType");
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/Common/GetCompanyDicts", this, map, new BaseJsonCallback<FeeTypeBean>() {
            @Override
            public void onSuccess(Response<FeeTypeBean> response) {
                try {
                    FeeTypeBean feeTypeBean = response.body();
                    if (feeTypeBean != null && feeTypeBean.isSuccess()) {
                        List<FeeTypeBean.Child> result = feeTypeBean.getResult();
                        // The list is replaced only when the server returns at least one entry, so
                        // an empty result keeps what was loaded before; each entry maps the dict
                        // value to display text and the id to the code.
                        if (result != null && result.size() > 0) {
                            workReportDatas.clear();
                            for (FeeTypeBean.Child child1 : result) {
                                workReportDatas.add(new BaseSelectBean(child1.getDictValue(), child1.getId(), ""));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 获取新的数据
    private List<ImgBean.Child> getImgDatas() {
        // Copies the uploaded items and, while there are fewer than nine, appends a camera tile at
        // index photoDatas.size(); e.g. 3 items give 4 tiles with the camera at index 3, while 9
        // items give 9 tiles and no camera tile.
        List<ImgBean.Child> newDatas = new ArrayList<>();
        newDatas.addAll(photoDatas);
        if (photoDatas.size() < 9) {
            ImgBean.Child child = new ImgBean.Child();
            child.setCamera(true);
            newDatas.add(child);
        }
        return newDatas;
    }

    // type=0是点击图片查看，type=1是删除图片
    @Override
    public void onItemClick(int type, final int post) {
        // A tap at index photoDatas.size() can only be the camera tile, which offers photo (code
        // "0") or video (code "1") capture; any other index opens the pager on all file paths,
        // starting at that index.
        if (type == 0) {
            if (post == photoDatas.size()) {
                List<BaseSelectBean> baseSelectBeans = new ArrayList<>();
                baseSelectBeans.add(new BaseSelectBean("拍照", "0", "拍照"));
                baseSelectBeans.add(new BaseSelectBean("视频录制", "1", "视频录制"));
                SelectDialogManager manager = new SelectDialogManager(this, 0, new SelectDialogManager.SelectDialogDao() {
                    @Override
                    public void dialogSelectListen(int val, BaseSelectBean baseSelectBean) {
                        if (baseSelectBean.getCode().equals("1")) {
                            getVideo(post);
                        } else if (baseSelectBean.getCode().equals("0")) {
                            getPic(post);
                        }
                    }
                }, baseSelectBeans);
                manager.setDialogTitle("请选择");
                manager.show();
            } else {
                List<String> datas = new ArrayList<>();
                for (ImgBean.Child child : photoDatas) {
                    String url = child.getFilePath();
                    datas.add(url);
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("intent_datas", (ArrayList<String>) datas);
                bundle.putInt("intent_id", post);
                this.startAct(ImagePagerActivity.class, bundle);
            }
        } else if (type == 1) {
            // The bounds check makes a delete at the camera tile or a stale index do nothing, but
            // the grid is rebuilt either way.
            if (post < photoDatas.size()) {
                photoDatas.remove(post);
            }
            photoAdapter.refrush(getImgDatas());
        }
    }

    //视屏录制
    private void getVideo(int post) {
        // Checks the nine-item cap again before launching the recorder.
        if (photoDatas.size() < 9) {
            launchVideo(this);
        }
    }

    //开启拍照的操作
    private void getPic(int post) {
        // Proceeds only below nine items, and only when the list is empty or the tap came from the
        // camera tile's index; otherwise it returns without opening the camera.
        if (photoDatas.size() < 9) {
            if (photoDatas.size() != 0 && post != photoDatas.size()) {
                return;
            }
        } else {
            return;
        }
        String addr = "";
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(this);
        String name = "";
        double distance = 0;
        if (userBean != null) {
            Tenant tenant1 = userBean.getTenant();
            User use1 = userBean.getUser();
            if (use1 != null && !StringUtils.isEmpty(use1.getName())) {
                name = use1.getName();
            }
            // Distance is computed only when the tenant has coordinates and a fix exists:
            // straight-line metres between the two points, truncated by the int cast, e.g. 152.8 m
            // is printed as 152.
            if (tenant1 != null && !StringUtils.isEmpty(tenant1.getLatitude())
                    && !StringUtils.isEmpty(tenant1.getLongitude())) {
                if (aMapLocation != null) {
                    double lat = Double.parseDouble(tenant1.getLatitude());
                    double lon = Double.parseDouble(tenant1.getLongitude());
                    distance = AMapUtils.calculateLineDistance(new LatLng(lat, lon), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                    addr = aMapLocation.getAddress();
                }
            }
        }
        // Joins the user's name with the distance; with no user and no fix, the text has an empty
        // name and 0 metres.
        String namestr = name + "  拍照定位点距离公司" + (int) distance + "米";
        launchCameraMask(this, "工作汇报", addr, namestr);
    }

    //拍照回调，上传
    @Override
    public void onCameraPic(final File cameraTakePath) {
        if (cameraTakePath == null) return;
        // The loading dialog is closed in onFinish, which runs after both success and failure.
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, cameraTakePath, 1, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean img = response.body();
                    if (img != null && img.isSuccess()) {
                        ImgBean result = img.getResult();
                        // The returned item carries the server file id used later by getImgIds; it
                        // is appended, and the grid is rebuilt so the camera tile moves after it.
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
                // The local capture is deleted whatever the upload outcome, so after a failed
                // upload the photo has to be taken again.
                FileUtils.delete(cameraTakePath);
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error fix is only logged and leaves any earlier location in place.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                aMapLocation = amapLocation;
            } else {
                //显示错误信息，ErrCode是错误码，errInfo是错误信息
                LogUtils.e("AmapErrorlocation Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
        // Location is torn down after the first callback, success or error, so later movement
        // never changes the stamped distance.
        hideProgess();
        //解除定位
        MapLocationUtils.getInstance(this).destory();
    }

    /**
     * Both checks run before the progress dialog shows, so a rejected form sends nothing.
     */
    private void saveOrder() {
        if (selectWorkReportBean == null) {
            showMsg("请选择类型");
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_ywc)) {
            showMsg("请输入已完成内容");
            return;
        }
        showProgess();
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/WorkReports/Save", this, getOrderJson(), new BaseJsonCallback<OrderMsgBean>() {
            @Override
            public void onSuccess(Response<OrderMsgBean> response) {
                try {
                    OrderMsgBean orderMsgBean = response.body();
                    if (orderMsgBean != null && orderMsgBean.isSuccess()) {
                        OrderMsgBean result = orderMsgBean.getResult();
                        // Success needs both the envelope flag and result code "1", and only then
                        // does the screen close; any other code shows the server message or a
                        // generic failure.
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
     * Appends a comma after every id, e.g. ids 12 and 15 give "12,15,"; with no attachments the
     * result is an empty string.
     */
    private String getImgIds() {
        String ids = "";
        for (ImgBean.Child data : photoDatas) {
            ids = ids + data.getFileId() + ",";
        }
        return ids;
    }

    /**
     * Builds {"workReports": {...}} with id and rowVer fixed at "0", empty topic and summary, and
     * each text box sent trimmed or as an empty string. An exception from put is swallowed, and
     * whatever was filled so far is returned.
     */
    private JSONObject getOrderJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("id", "0");
            if (selectWorkReportBean != null) {
                jsonObject1.put("workReportsTypeId", selectWorkReportBean.getCode());
            }
            jsonObject1.put("topic", "");
            jsonObject1.put("summary", "");
            if (!StringUtils.checkTextIsEmpty(et_ywc)) {
                jsonObject1.put("completed", et_ywc.getText().toString().trim());
            } else {
                jsonObject1.put("completed", "");
            }
            if (!StringUtils.checkTextIsEmpty(et_wwc)) {
                jsonObject1.put("unCompleted", et_wwc.getText().toString().trim());
            } else {
                jsonObject1.put("unCompleted", "");
            }
            if (!StringUtils.checkTextIsEmpty(et_xxt)) {
                jsonObject1.put("needCoordinate", et_xxt.getText().toString().trim());
            } else {
                jsonObject1.put("needCoordinate", "");
            }
            if (!StringUtils.checkTextIsEmpty(et_bz)) {
                jsonObject1.put("note", et_bz.getText().toString().trim());
            } else {
                jsonObject1.put("note", "");
            }
            jsonObject1.put("images", getImgIds());
            jsonObject1.put("rowVer", "0");
            jsonObject.put("workReports", jsonObject1);
        } catch (Exception e) {

        }
        return jsonObject;
    }

    @Override
    public void onVideoListener(final String filepath, final String picPath) {
        // Videos go to the same upload endpoint as photos; the recorder's thumbnail path is set on
        // the returned item so the grid can show a preview.
        if (StringUtils.isEmpty(filepath)) return;
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, new File(filepath), 2, 99, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean img = response.body();
                    if (img != null && img.isSuccess()) {
                        ImgBean result = img.getResult();
                        // Here the result code must also be "1"; otherwise the server message is
                        // shown and nothing is added.
                        if (result.getData() != null && result.getCode().equals("1")) {
                            ImgBean.Child data = result.getData();
                            data.setSmallImagePath(picPath);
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
                // Deletes the recorded file once the request finishes, whatever the outcome.
                FileUtils.delete(new File(filepath));
            }
        });
    }
}
