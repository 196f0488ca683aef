/*
 * Lets a user who manages a vehicle report a mileage reading. The customer comes either from a
 * store passed in the launch intent or from one picked in a customer list screen, and the address
 * comes from an AMap location callback. Two three-column grids each collect at most one photo: a
 * sign-in photo and a mileage photo. Each photo is uploaded as soon as it is taken, and only the
 * returned image record is kept in qdDatas or lcDatas. Submit runs the checks in saveMothed and
 * posts one JSON object to the mileage report endpoint; a reply with code "1" closes the screen.
 */
package com.yq.chain.mileage;

import com.yq.chain.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.CustomerChild;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.CameraCallbcak;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.customer.view.CustomerListActivity;
import com.yq.chain.gonggao.view.SendGongGaoFristAdapter;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MapLocationUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 里程上报
 */
public class MileageReportAddActiivity extends BaseActivity implements AMapLocationListener {
    @BindView(R.id.tv_kh)
    TextView tv_kh;
    @BindView(R.id.tv_dw)
    TextView tv_dw;
    @BindView(R.id.et_dz)
    EditText et_dz;
    @BindView(R.id.et_lc)
    TextView et_lc;
    @BindView(R.id.et_bz)
    TextView et_bz;
    @BindView(R.id.qd_recyclerview)
    RecyclerView qd_recyclerview;
    @BindView(R.id.lc_recyclerview)
    RecyclerView lc_recyclerview;
    /**
     * Set by a successful location fix or by a result with request code 200; saveMothed refuses to
     * submit while it is null, and its longitude and latitude go into the request.
     */
    private AMapLocation aMapLocation;
    /**
     * Store passed in the launch intent; while it is present, tapping the customer row does
     * nothing, and refrushUI fills in the name and possibly a sign-in photo.
     */
    private StoresDetailBean storesDetailBean = null;
    /**
     * Customer chosen in CustomerListActivity; its id is sent back as intent_id on the next pick,
     * and in saveMothed its fields override the store's.
     */
    private CustomerChild customerChild = null;
    /**
     * Uploaded sign-in photos; the adapter never gets this list itself, only a copy from
     * getQdImgDatas with a camera placeholder appended.
     */
    private List<ImgBean.Child> qdDatas = new ArrayList<>();
    private SendGongGaoFristAdapter qdAdapter;
    /**
     * Uploaded mileage photos, kept the same way; at least one is required before saveMothed
     * submits.
     */
    private List<ImgBean.Child> lcDatas = new ArrayList<>();
    private SendGongGaoFristAdapter lcAdapter;
    /**
     * Stays empty unless the stored user has a managed vehicle id; an empty value blocks
     * submission.
     */
    private String vehicleId = "";

    @OnClick({R.id.tv_kh, R.id.tv_dw, R.id.btn_ok})
    public void onClickListener(View view) {
        switch (view.getId()) {
            //选择客户
            case R.id.tv_kh:
                // A customer can only be picked when no store came in with the intent; otherwise
                // the click is ignored.
                if (storesDetailBean == null) {
                    Intent intent = new Intent(MileageReportAddActiivity.this, CustomerListActivity.class);
                    if (customerChild != null) {
                        intent.putExtra("intent_id", customerChild.getId());
                    }
                    intent.putExtra("intent_type", true);
                    intent.putExtra("intent_class_type", 2);
                    // Request code 1000 is matched in onActivityResult, which reads the chosen
                    // customer.
                    startActivityForResult(intent, 1000);
                }
                break;
            //定位
            case R.id.tv_dw:
                showProgess();
                // Restarts location; the spinner shown above is hidden again in onLocationChanged.
                MapLocationUtils.getInstance(this).bdInit(this);
                break;
            //提交
            case R.id.btn_ok:
                // The address field is filled by a location fix, so an empty one means no fix has
                // arrived and the user is asked to locate again.
                if (StringUtils.checkTextIsEmpty(et_dz)) {
                    showMsg("请点击\"定位\"，重新获取位置");
                    return;
                }
                saveMothed();
                break;
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_mileage_add;
    }

    @Override
    public void initView() {
        super.initView();
        setTopTitle("新增里程上报");
        setImmersionBar();
        setTopRightTxt("记录");
        this.storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");
        // Starts locating at once so the address is usually filled before the user submits.
        MapLocationUtils.getInstance(this).bdInit(this);
        //获取当前登录账号管理的车辆
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        UserBean bean = SharedPreUtils.getInstanse().getTenant(this);
        if (bean != null) {
            bean.getTenant();
            User user = bean.getUser();
            if (user != null && !StringUtils.isEmpty(user.getManagedVehicleId())) {
                vehicleId = user.getManagedVehicleId();
            }
        }
        // Only warns here; the same check at the start of saveMothed is what actually blocks
        // submission.
        if (StringUtils.isEmpty(vehicleId)) {
            showMsg("您没有管理车辆，无法里程上报！");
        }
        //签到图片列表
        qd_recyclerview.setLayoutManager(layoutManager);
        qd_recyclerview.setHasFixedSize(true);
        qd_recyclerview.setNestedScrollingEnabled(false);
        qd_recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        // QD_MAX is 1, so with no photo yet the grid holds only the camera placeholder.
        qdAdapter = new SendGongGaoFristAdapter(this, getQdImgDatas(QD_MAX), new MileageReportAddActiivity.QdRecyclerview3OnItemClickListener());
        qd_recyclerview.setAdapter(qdAdapter);
        //设置列表
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        lc_recyclerview.setLayoutManager(layoutManager1);
        lc_recyclerview.setHasFixedSize(true);
        lc_recyclerview.setNestedScrollingEnabled(false);
        lc_recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        lcAdapter = new SendGongGaoFristAdapter(this, getLcImgDatas(QD_MAX), new MileageReportAddActiivity.LcRecyclerview3OnItemClickListener());
        lc_recyclerview.setAdapter(lcAdapter);
        // Runs after both adapters exist, because it may add the store's sign-in photo and refresh
        // qdAdapter.
        refrushUI();
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        startAct(MileageReportListActiivity.class);
    }

    /**
     * 签到图片列表，未满时追加拍照项
     */
    private List<ImgBean.Child> getQdImgDatas(int max) {
        List<ImgBean.Child> list = new ArrayList<>();
        list.addAll(qdDatas);
        // Example: with max 1 and no photo, the list is one camera item; after one upload it is
        // just that photo, so no further photo can be taken.
        if (qdDatas.size() < max) {
            ImgBean.Child data = new ImgBean.Child();
            data.setCamera(true);
            list.add(data);
        }
        return list;
    }

    /**
     * Maximum photos per grid; the camera placeholder is shown only while the count is below this.
     */
    private int QD_MAX = 1;
    private int LC_MAX = 1;

    private class QdRecyclerview3OnItemClickListener implements Recyclerview3OnItemClickListener {

        @Override
        public void onItemClick(int typePosition, int position) {
            //拍照
            if (typePosition == 0) {
                if (qdDatas.size() < QD_MAX) {
                    // The placeholder is the last item, at index qdDatas.size(); taps on existing
                    // photos at lower indexes do nothing.
                    if (qdDatas.size() == 0 || position == qdDatas.size()) {
                        // Type 1 tells the callback to store the upload in the sign-in list.
                        launchCamera(new MileageReportAddActiivity.MyCameraCallbcak(1));
                    }
                }
            } else if (typePosition == 1) {
                // The bounds check means a delete on the placeholder removes nothing; the grid is
                // rebuilt either way, so the placeholder comes back once the count is below
                // QD_MAX.
                if (position < qdDatas.size()) {
                    qdDatas.remove(position);
                }
                qdAdapter.refrush(getQdImgDatas(QD_MAX));
            }
        }
    }

    private List<ImgBean.Child> getLcImgDatas(int max) {
        List<ImgBean.Child> list = new ArrayList<>();
        list.addAll(lcDatas);
        if (lcDatas.size() < max) {
            ImgBean.Child data = new ImgBean.Child();
            data.setCamera(true);
            list.add(data);
        }
        return list;
    }

    /**
     * Same flow as the sign-in listener, but for the mileage grid and LC_MAX, passing type 2 to
     * the camera callback.
     */
    private class LcRecyclerview3OnItemClickListener implements Recyclerview3OnItemClickListener {

        @Override
        public void onItemClick(int typePosition, int position) {
            //拍照
            if (typePosition == 0) {
                if (lcDatas.size() < LC_MAX) {
                    if (lcDatas.size() == 0 || position == lcDatas.size()) {
                        launchCamera(new MileageReportAddActiivity.MyCameraCallbcak(2));
                    }
                }
            } else if (typePosition == 1) {
                if (position < lcDatas.size()) {
                    lcDatas.remove(position);
                }
                lcAdapter.refrush(getLcImgDatas(LC_MAX));
            }
        }
    }

    /**
     * Uploads a captured photo and adds the returned image to the grid chosen by type: 1 for
     * sign-in, 2 for mileage; any other value uploads but adds nothing.
     */
    private class MyCameraCallbcak implements CameraCallbcak {
        private int type = 0;

        public MyCameraCallbcak(int type) {
            this.type = type;
        }

        @Override
        public void onCameraPic(final File file) {
            if (file == null) {
                return;
            }
            showProgess();
            // The reply's result carries the stored image record; only that record is kept, so
            // submission later sends its file id rather than the local file.
            OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 1, 99, new BaseJsonCallback<ImgBean>() {
                @Override
                public void onSuccess(Response<ImgBean> response) {
                    try {
                        ImgBean bean = response.body();
                        if (bean != null && bean.isSuccess()) {
                            ImgBean imgBean = bean.getResult();
                            if (imgBean.getData() != null) {
                                ImgBean.Child img = imgBean.getData();
                                if (type == 1) {
                                    qdDatas.add(img);
                                    qdAdapter.refrush(getQdImgDatas(QD_MAX));
                                } else if (type == 2) {
                                    lcDatas.add(img);
                                    lcAdapter.refrush(getLcImgDatas(LC_MAX));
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
                    // When the request finishes, the spinner is hidden and the captured local file
                    // is deleted; after that the photo exists only as the uploaded copy.
                    FileUtils.delete(file);
                }
            });
        }
    }

    /**
     * 刷新页面
     */
    private void refrushUI() {
        if (storesDetailBean != null) {
            if (StringUtils.isEmpty(storesDetailBean.getName())) {
                tv_kh.setText("");
            } else {
                tv_kh.setText(storesDetailBean.getName());
            }
            // Age of the store's last visit in milliseconds; 1800000 ms is 30 minutes.
            long time = System.currentTimeMillis() - DateUtils.getTimeLong(storesDetailBean.getLastVisitDate());
            // The visit's start photo is reused as the sign-in photo only when both its id and its
            // path exist and the last visit is at most 30 minutes old; for example, 1200000 ms (20
            // minutes) qualifies, but 2400000 ms (40 minutes) does not.
            if (!StringUtils.isEmpty(storesDetailBean.getVisitStartImageId()) && !StringUtils.isEmpty(storesDetailBean.getVisitStartImagePath()) && time <= 1800000) {
                ImgBean.Child img = new ImgBean.Child();
                img.setFileId(storesDetailBean.getVisitStartImageId());
                img.setFilePath(storesDetailBean.getVisitStartImagePath());
                // Only one path is known, so it fills the file, big and small image paths alike.
                img.setBigImagePath(storesDetailBean.getVisitStartImagePath());
                img.setSmallImagePath(storesDetailBean.getVisitStartImagePath());
                qdDatas.add(img);
                qdAdapter.refrush(getQdImgDatas(QD_MAX));
            }
        }
    }

    /********************************定位********************************/
    @Override
    public void onLocationChanged(AMapLocation location) {
        hideProgess();
        // Error code 0 marks a successful fix; only then is the location kept, the address filled
        // and location stopped, so one fix is taken per request.
        if (null != location && location.getErrorCode() == 0) {
            this.aMapLocation = location;
            tv_dw.setText("已定位");
            et_dz.setText(location.getAddress() + "");
            MapLocationUtils.getInstance(this).destory();
        } else if (location != null) {
            // A failed fix is only logged; any earlier location and address stay as they were.
            String errText = "AmapErrorlocation Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo();
            LogUtils.e(errText);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location client started in initView or by the locate button before the
        // activity goes away.
        MapLocationUtils.getInstance(this).destory();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // Only the first selected customer is used.
            List<CustomerChild> list = data.getParcelableArrayListExtra("intent_datas");
            if (list != null && list.size() > 0) {
                this.customerChild = list.get(0);
                tv_kh.setText(customerChild.getName() + "");
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null)
                aMapLocation = data.getParcelableExtra("intent_object");
            if (aMapLocation != null) {
                tv_dw.setText("已定位");
                et_dz.setText(aMapLocation.getAddress() + "");
            }
        }
    }

    /**
     * 保存
     */
    private void saveMothed() {
        // Checks run in this order, and the first failure shows its message and stops: vehicle,
        // location, address, mileage, mileage photo. The sign-in photo and the note are optional.
        if (StringUtils.isEmpty(vehicleId)) {
            showMsg("您没有管理车辆，无法里程上报！");
            return;
        }
        if (aMapLocation == null) {
            showMsg("请定位");
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_dz)) {
            showMsg("请填写地址！");
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_lc)) {
            showMsg("请输入里程！");
            return;
        }
        if (lcDatas.size() == 0) {
            showMsg("请上传里程照片");
            return;
        }
        try {
            showProgess();
            JSONObject json = new JSONObject();
            json.put("vehicleId", vehicleId);
            json.put("longitude", aMapLocation.getLongitude());
            json.put("latitude", aMapLocation.getLatitude());
            json.put("address", et_dz.getText().toString().trim());
            json.put("mileage", et_lc.getText().toString().trim());
            if (qdDatas != null && qdDatas.size() > 0) {
                json.put("signInImgId", qdDatas.get(0).getFileId());
            }
            if (lcDatas != null && lcDatas.size() > 0) {
                json.put("mileageImgId", lcDatas.get(0).getFileId());
            }
            // An empty note is sent as an empty string rather than left out.
            if (StringUtils.checkTextIsEmpty(et_bz)) {
                json.put("note", "");
            } else {
                json.put("note", et_bz.getText().toString().trim());
            }
            //客户关联
            if (storesDetailBean != null) {
                json.put("reportSiteSubjectTypeKey", "Other");
                json.put("customerId", storesDetailBean.getCustomerId());
                json.put("customerTypeKey", storesDetailBean.getCustomerTypeKey());
            }
            // Runs after the store block, so a picked customer overwrites the same three keys with
            // subject type Customer.
            if (customerChild != null) {
                json.put("reportSiteSubjectTypeKey", "Customer");
                json.put("customerId", customerChild.getId());
                json.put("customerTypeKey", customerChild.getCustomerTypeKey());
            }
            BaseJsonCallback callback = new BaseJsonCallback<BaseMsgBean>() {

                @Override
                public void onSuccess(Response<BaseMsgBean> response) {
                    try {
                        BaseMsgBean bean = response.body();
                        if (bean != null && bean.isSuccess()) {
                            BaseMsgBean msgbean = bean.getResult();
                            // The outer success flag only says the call went through; the inner
                            // code "1" means the report was added. Any other code shows the
                            // server's message, or a default failure text when there is none.
                            if ("1".equals(msgbean.getCode())) {
                                showMsg("添加成功");
                                finish();
                            } else {
                                if (!StringUtils.isEmpty(msgbean.getMessage())) {
                                    showMsg(msgbean.getMessage() + "");
                                } else {
                                    showMsg("添加失败");
                                }
                            }
                        }
                    } catch (Exception e) {
                        showMsg("添加失败");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideProgess();
                }
            };
            // Posts the JSON body; the spinner shown above is hidden in onFinish.
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/MileageReport/Add", this, json, callback);
        } catch (Exception e) {
        }
    }

}
