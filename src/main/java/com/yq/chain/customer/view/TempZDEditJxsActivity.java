/*
 * Form for a dealer record passed in as a serialized extra; initView reads the record, fills the
 * form from it and starts location. The presenter answers through loadDataStoreGrade and
 * loadDataAreas, which fill the lists behind the grade picker and the area dialog. A camera result
 * is uploaded at once, and only the returned file id is kept in imgId. The channel and the
 * coordinates come back from two child screens through onActivityResult, under request codes 100
 * and 200. The confirm button validates the form fields and selection fields in a fixed order,
 * then sends the update when a record was passed in; a success callback closes the screen.
 */
package com.yq.chain.customer.view;

import com.yq.chain.BuildConfig;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseAddZDMsgBean;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.bean.StoresDetailBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseStatusCallback;
import com.yq.chain.callback.CameraCallbcak;
import com.yq.chain.customer.presenter.TempZDAddMDPresenter;
import com.yq.chain.dialog.AreaSelectDialogManager;
import com.yq.chain.dialog.LoadingDialogUtils;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.MapLocationUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;
import com.yq.chain.utils.Validator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as location listener, camera callback and presenter view, so results of all
 * three kinds land on the same fields.
 */
public class TempZDEditJxsActivity extends BaseActivity implements
        AMapLocationListener, CameraCallbcak, TempZDAddMDView {



    ImageView ivZxj;

    EditText etMdmc;

    EditText etLxr;

    EditText etSj;

    EditText etDz;

    EditText etMdgh;

    TextView tvMdqd;
    TextView tvZb;
    TextView tvDjfl;
    TextView tvSsqy;

    /**
     * Chosen point, set from the saved record, from the first good location fix or from the map
     * screen; while it is null, submit stops with a prompt.
     */
    private AMapLocation aMapLocation;
    /**
     * Options for the area dialog; loadDataAreas replaces them wholesale, and the list stays empty
     * until the presenter answers.
     */
    private List<ProCityCunBean.Child> areaDatas = new ArrayList<>();
    private List<BaseSelectBean> gradeList = new ArrayList<>();
    private TempZDAddMDPresenter presenter;
    private ProCityCunBean.Child areaBean;
    /**
     * Selected grade and area; null until a picker, the dialog or the saved record sets them, and
     * submit requires both.
     */
    private BaseSelectBean gradeBean;
    /**
     * File id of the uploaded photo, not a path; empty means no photo and blocks submit.
     */
    private String imgId = "";
    /**
     * Channel ids and labels as returned by the selection screen; onActivityResult clears both
     * together when no label comes back.
     */
    private String selectIds = "";
    private String selectLables = "";
    private StoresDetailBean storesDetailBean;

    /**
     * Single click entry point for the form; any other id is ignored.
     */
    public void onClickListener(View view) {

        switch (view.getId()) {
            case R.id.iv_zxj:
                launchCamera(this);
                break;
            case R.id.rl_zb:
                Intent intent1 = new Intent(this, TempZDMapLocationActivity.class);
                // Request code 200 is matched in onActivityResult to read the point picked on the
                // map.
                startActivityForResult(intent1, 200);
                break;
            case R.id.tv_ssqy:
                // The current point's district preselects the dialog; it stays empty when no point
                // is known yet.
                String districtname = "";
                if (aMapLocation != null) {
                    districtname = aMapLocation.getDistrict();
                }
                AreaSelectDialogManager mAreaDialogManager = new AreaSelectDialogManager(this, areaDatas, districtname);
                mAreaDialogManager.setAreaDialogListen(new AreaSelectDialogManager.AreaDialogListen() {
                    @Override
                    public void okAreaClickListen(String s, ProCityCunBean.Child areaBeans) {
                        // An empty label keeps the old text, but areaBean is still replaced by
                        // whatever the dialog returned.
                        if (!StringUtils.isEmpty(s)) {
                            tvSsqy.setText(s);
                        }
                        areaBean = areaBeans;
                    }

                    @Override
                    public void cancelAreaClickListen() {

                    }
                });
                mAreaDialogManager.show();
                break;
            case R.id.tv_djfl:
                // The picker writes the chosen text into tvDjfl itself; only the bean is kept
                // here.
                PickerViewUtils.selectStatus(this, "等级分类", gradeList, tvDjfl, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean code) {
                        gradeBean = code;
                    }
                });
                break;
            case R.id.tv_mdqd:
                Intent intent2 = new Intent(this, TempZDSelectActivity.class);
                // Passes type 1 to the selection screen; the chosen ids and labels come back under
                // request code 100.
                intent2.putExtra("intent_class_type", 1);
                startActivityForResult(intent2, 100);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A non-null record switches the title to edit mode; refrushUI uses it to prefill the
        // form, and submit sends its id and row version.
        storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");
        if (storesDetailBean == null) {
            setTopTitle("添加经销商");
        } else {
            setTopTitle("修改经销商");
        }
        setTopRightTxt("完成");
        setImmersionBar();

        presenter = new TempZDAddMDPresenter(this);
        // The presenter has to exist before refrushUI starts location, because onLocationChanged
        // calls into it.
        presenter.initData();
        refrushUI();
    }

    /**
     * Copies each non-empty record field into the form and into the matching selection field, so a
     * complete record passes the submit checks without further input.
     */
    private void refrushUI() {
        if (storesDetailBean != null) {
            if (!StringUtils.isEmpty(storesDetailBean.getName())) {
                etMdmc.setText(storesDetailBean.getName());
            }
            if (!StringUtils.isEmpty(storesDetailBean.getLinkMan())) {
                etLxr.setText("" + storesDetailBean.getLinkMan());
            }
            if (!StringUtils.isEmpty(storesDetailBean.getPhone())) {
                etSj.setText("" + storesDetailBean.getPhone());
            }
            if (!StringUtils.isEmpty(storesDetailBean.getAddress())) {
                etDz.setText("" + storesDetailBean.getAddress());
            }
            if (!StringUtils.isEmpty(storesDetailBean.getImageId())) {
                // Submit needs only the id; the image path is used just for display.
                imgId = storesDetailBean.getImageId();
                Utils.loadImg(this, storesDetailBean.getImagePath(), R.drawable.yq_zd_add_zxj, ivZxj);
            }
            if (!StringUtils.isEmpty(storesDetailBean.getTelephone())) {
                etMdgh.setText(storesDetailBean.getTelephone());
            }
            if (!StringUtils.isEmpty(storesDetailBean.getTelephone())) {
                etMdgh.setText(storesDetailBean.getTelephone());
            }

            if (!StringUtils.isEmpty(storesDetailBean.getLatitude()) &&
                    !StringUtils.isEmpty(storesDetailBean.getLongitude())) {
                // Builds a point from the stored coordinate strings; Double.valueOf throws
                // NumberFormatException if either string is not a number.
                aMapLocation = new AMapLocation("" + storesDetailBean.getAddress());
                aMapLocation.setLongitude(Double.valueOf(storesDetailBean.getLongitude()));
                aMapLocation.setLatitude(Double.valueOf(storesDetailBean.getLatitude()));
                tvZb.setText("已定位");
                aMapLocation.setAddress("" + storesDetailBean.getAddress());
            }
            if (!StringUtils.isEmpty(storesDetailBean.getStoreTypeId()) &&
                    !StringUtils.isEmpty(storesDetailBean.getStoreTypeName())) {
                selectIds = storesDetailBean.getStoreTypeId();
                selectLables = storesDetailBean.getStoreTypeName();
                tvMdqd.setText(selectLables);
            }
            if (!StringUtils.isEmpty(storesDetailBean.getStoreGradeName()) &&
                    !StringUtils.isEmpty(storesDetailBean.getStoreGradeKey())) {
                // The grade bean is rebuilt from the record's name and key, with an empty middle
                // argument.
                gradeBean = new BaseSelectBean(storesDetailBean.getStoreGradeName(), "", storesDetailBean.getStoreGradeKey());
                tvDjfl.setText(storesDetailBean.getStoreGradeName());
            }
            if (!StringUtils.isEmpty(storesDetailBean.getDistrictsId()) &&
                    !StringUtils.isEmpty(storesDetailBean.getDistrictsName())) {
                // The area bean carries only the value and label taken from the record.
                areaBean = new ProCityCunBean.Child();
                areaBean.setValue(storesDetailBean.getDistrictsId());
                areaBean.setLabel(storesDetailBean.getDistrictsName());
                tvSsqy.setText(storesDetailBean.getDistrictsName());
            }

        }

        // Location starts even when stored coordinates exist. A successful fix fills the point and
        // the address text only while no coordinate is set yet; a saved point gets its area list
        // from it.
        MapLocationUtils.getInstance(this).bdInit(this);
    }


    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        // The checks run in this order and stop at the first failure, so each tap shows at most
        // one message.
        if (StringUtils.isEmpty(imgId)) {
            showMsg("请添加经销商照片");
            return;
        }
        if (StringUtils.checkTextIsEmpty(etMdmc)) {
            showMsg("请填写经销商名称");
            return;
        }
        String mdmcStr = etMdmc.getText().toString().trim();

        if (StringUtils.checkTextIsEmpty(etLxr)) {
            showMsg("请填写联系人姓名");
            return;
        }
        String lxrStr = etLxr.getText().toString().trim();

        if (StringUtils.checkTextIsEmpty(etSj)) {
            showMsg("请填写手机号");
            return;
        }
        String sjStr = etSj.getText().toString().trim();
        // The format check runs on the trimmed text, so surrounding spaces do not fail it.
        if (!Validator.isMobile(sjStr)) {
            showMsg("手机号格式不正确");
            return;
        }
        if (StringUtils.checkTextIsEmpty(etDz)) {
            showMsg("请填写经销商地址");
            return;
        }
        String dzStr = etDz.getText().toString().trim();


        // The landline is optional and is sent as an empty string when blank.
        String dhStr = "";
        if (!StringUtils.checkTextIsEmpty(etMdgh)) {
            dhStr = etMdgh.getText().toString().trim();
        }
        // The channel is checked by its label, not its id; onActivityResult clears both together
        // so they stay in step.
        if (StringUtils.isEmpty(selectLables)) {
            showMsg("请选择经销商渠道");
            return;
        }

        if (aMapLocation == null) {
            showMsg("请获取坐标");
            return;
        }
        if (gradeBean == null) {
            showMsg("请选择等级");
            return;
        }
        if (areaBean == null) {
            showMsg("请选择所属区域");
            return;
        }
        if (storesDetailBean != null) {
            // Sends the record's customer id and row version along with the validated form values
            // and selections.
            presenter.dealerUpdata(storesDetailBean.getCustomerId(), storesDetailBean.getRowVer(),
                    imgId, mdmcStr, lxrStr, sjStr, dzStr, dhStr, selectIds, aMapLocation, gradeBean, areaBean);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Channel result: an empty label after reading clears both id and label, while a null
        // intent keeps the previous choice.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                selectIds = data.getStringExtra("intent_id");
                selectLables = data.getStringExtra("intent_datas");
            }
            if (!StringUtils.isEmpty(selectLables)) {
                tvMdqd.setText(selectLables);
            } else {
                selectIds = "";
                selectLables = "";
            }
            tvMdqd.setText(selectLables);
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                aMapLocation = data.getParcelableExtra("intent_object");
            }
            if (aMapLocation != null) {
                tvZb.setText("已定位");
                etDz.setText("" + aMapLocation.getAddress());
            }
            presenter.loadAreaData(aMapLocation.getDistrict(), aMapLocation.getAdCode());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the location client before the activity is torn down.
        MapLocationUtils.getInstance(this).destory();
        super.onDestroy();
    }

    /**
     * 设置等级列表
     */
    @Override
    public void loadDataStoreGrade(List<BaseSelectBean> list) {
        // Clears before adding, so a repeated load replaces the options instead of duplicating
        // them.
        gradeList.clear();
        gradeList.addAll(list);
    }

    /**
     * 加载区域
     */
    @Override
    public void loadDataAreas(List<ProCityCunBean.Child> list) {
        // A null list leaves the area options empty.
        areaDatas.clear();
        if (list != null) {
            areaDatas.addAll(list);
        }
    }

    /**
     * 修改成功
     */
    @Override
    public void storeAddSuccess(boolean isUpdata, BaseAddZDMsgBean.Child arrearageBean) {
        // Add and update results both close the screen; the flag and the bean are not read.
        finish();
    }

    /**
     * 拍照回调
     */
    @Override
    public void onCameraPic(File compressPath) {
        // Null means no picture, so nothing is uploaded.
        if (compressPath == null) {
            return;
        }
        LoadingDialogUtils.getInstance().show(this, "");
        // imgId changes only when the server returns a small image path, so a failed upload keeps
        // the previous photo and id.
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, compressPath, 1, 2, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean baseBean = response.body();
                    if (baseBean != null && baseBean.isSuccess()) {
                        ImgBean bean = baseBean.getResult();
                        // Any exception while reading the response, such as a missing result
                        // object, is caught and logged, and imgId stays as it was.
                        if (bean.getData() != null) {
                            ImgBean.Child img = bean.getData();
                            if (img != null) {
                                if (!StringUtils.isEmpty(img.getSmallImagePath())) {
                                    imgId = img.getFileId();
                                    Utils.loadImg(TempZDEditJxsActivity.this, img.getSmallImagePath(), R.drawable.yq_zd_add_zxj, ivZxj);
                                }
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
                // onFinish follows success and failure alike, so the loading dialog always closes
                // and the temporary compressed file is always deleted.
                FileUtils.delete(compressPath);
            }
        });
    }

    /**
     * 获取高德地图定位坐标
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix with a non-zero error code is ignored, and location keeps running until a good fix
        // arrives.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (this.aMapLocation != null) {
                    // A saved point has no district, so its area list still comes from this fix.
                    if (StringUtils.isEmpty(this.aMapLocation.getDistrict()))
                        presenter.loadAreaData(aMapLocation.getDistrict(), aMapLocation.getAdCode());
                    MapLocationUtils.getInstance(this).destory();
                    return;
                }
                // The first good fix with no point yet becomes the point and overwrites the
                // address field with the located address.
                this.aMapLocation = aMapLocation;
                tvZb.setText("已定位");
                etDz.setText("" + aMapLocation.getAddress());
                //加载所属区域
                presenter.loadAreaData(aMapLocation.getDistrict(), aMapLocation.getAdCode());
                // Location stops after the first good fix, so later movement does not change the
                // form.
                MapLocationUtils.getInstance(this).destory();
            }
        }
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_jxs_edit;
    }


}
