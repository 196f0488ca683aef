/*
 * Screen for creating a store record, or for editing one when an existing store arrives in the
 * intent; in edit mode its fields are prefilled from that record. The user fills or changes them
 * through the camera, two child screens, picker and area dialogs, and a location fix. The photo is
 * uploaded at once and only its returned file id is kept, while channel ids, grade, area and
 * coordinates wait in fields until the top-right action validates them and passes everything to
 * the presenter's add or update call. The presenter reports back through the view callbacks: it
 * fills the grade and area lists the pickers use and reports the save result. Location starts at
 * the end of initView and stops after the first usable fix.
 */
package com.yq.chain.customer.view;

import com.yq.chain.BuildConfig;
import android.content.Intent;
import android.os.Bundle;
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
import com.yq.chain.ui.SwitchView;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MapLocationUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.PickerViewUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as its own location listener, camera callback and presenter view, so all three feed the
 * same fields below.
 */
public class TempZDAddMDActivity extends BaseActivity implements AMapLocationListener, CameraCallbcak, TempZDAddMDView {
    @BindView(R.id.iv_zxj)
    ImageView ivZxj;
    @BindView(R.id.et_mdmc)
    EditText etMdmc;
    @BindView(R.id.et_lxr)
    EditText etLxr;
    @BindView(R.id.et_sj)
    EditText etSj;
    @BindView(R.id.et_dz)
    EditText etDz;
    @BindView(R.id.et_mdgh)
    EditText etMdgh;
    @BindView(R.id.tv_mdqd)
    TextView tvMdqd;
    @BindView(R.id.tv_djfl)
    TextView tvDjfl;
    @BindView(R.id.tv_ssqy)
    TextView tvSsqy;
    @BindView(R.id.tv_zb)
    TextView tvZb;
    @BindView(R.id.sw_kf)
    SwitchView swKf;


    private TempZDAddMDPresenter presenter;

    /**
     * Null means add mode; otherwise the store being edited, which also supplies the customer id
     * and row version sent on update.
     */
    private StoresDetailBean storesDetailBean;

    /**
     * Area tree handed to the area dialog; it stays empty until the presenter delivers areas for a
     * district.
     */
    private List<ProCityCunBean.Child> datas = new ArrayList<>();
    /**
     * Chosen coordinate, taken from the saved record, the first successful fix, or the map screen;
     * saving requires it to be non-null.
     */
    private AMapLocation aMapLocation;
    private ProCityCunBean.Child areaBean;
    private BaseSelectBean gradeBean;
    /**
     * Grade options shown by the picker, filled by loadDataStoreGrade.
     */
    private List<BaseSelectBean> storeDealTypes = new ArrayList<>();
    /**
     * File id of the uploaded photo; an empty value blocks saving. In edit mode it starts as the
     * stored image id.
     */
    private String imgId = "";
    /**
     * Mirrors the switch, set from the record and by clicks, and sent with the save.
     */
    private boolean isOpened = false;
    /**
     * Channel ids and labels from the selection screen; an empty label blocks saving, and the ids
     * are what get sent.
     */
    private String selectIds = "";
    private String selectLables = "";
    @Override
    protected int setViewId() {
        return R.layout.yq_act_zd_add;
    }

    /**
     * One click handler for every bound view; request codes 100 and 200 tie the two child screens
     * to onActivityResult.
     */
    @OnClick({R.id.iv_zxj, R.id.tv_mdqd, R.id.tv_djfl, R.id.tv_ssqy, R.id.sw_kf, R.id.tv_syjg, R.id.rl_zb})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_zxj:
                // The compressed photo comes back through onCameraPic.
                launchCamera(this);
                break;
            case R.id.tv_mdqd:// 门店渠道
                Intent intent = new Intent(this, TempZDSelectActivity.class);
                intent.putExtra("intent_class_type", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_djfl:// 等级分类
                // tvDjfl is handed to the picker, and the callback keeps only the chosen bean for
                // the save.
                PickerViewUtils.selectStatus(this, "等级分类", storeDealTypes, tvDjfl, new BaseStatusCallback() {
                    @Override
                    public void onSelectStatus(BaseSelectBean bean) {
                        TempZDAddMDActivity.this.gradeBean = bean;
                    }
                });
                break;
            case R.id.tv_ssqy:
                // The current point's district, or empty when there is no point yet, is passed to
                // the dialog together with the loaded area list.
                String area = "";
                if (aMapLocation != null)
                    area = aMapLocation.getDistrict();
                AreaSelectDialogManager manager = new AreaSelectDialogManager(this, datas, area);
                manager.setAreaDialogListen(new AreaSelectDialogManager.AreaDialogListen() {
                    @Override
                    public void okAreaClickListen(String msg, ProCityCunBean.Child bean) {
                        // An empty message keeps the old text, but the bean is still replaced.
                        if (!StringUtils.isEmpty(msg))
                            tvSsqy.setText(msg);
                        areaBean = bean;
                    }

                    @Override
                    public void cancelAreaClickListen() {

                    }
                });
                manager.show();
                break;
            case R.id.sw_kf:
                // Copies the switch state into isOpened and shows a matching message.
                if (!swKf.isOpened()) {
                    isOpened = false;
                    showMsg("未开发");
                } else {
                    isOpened = true;
                    showMsg("已开发");
                }
                break;
            case R.id.tv_syjg:
                break;
            case R.id.rl_zb:
                // The map screen returns its point as a parcelable under request code 200.
                startActivityForResult(new Intent(this, TempZDMapLocationActivity.class), 200);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra selects add mode; both the title and the save path depend on it.
        storesDetailBean = (StoresDetailBean) getIntent().getSerializableExtra("intent_object");
        if (storesDetailBean == null) {
            setTopTitle("添加门店");
        } else {
            setTopTitle("修改门店");
        }
        setTopRightTxt("完成");
        setImmersionBar();
        // The presenter must exist before refrushUI, because the location fixes started there call
        // presenter.loadAreaData.
        presenter = new TempZDAddMDPresenter(this);
        presenter.initData();
        refrushUI();
    }

    /**
     * 刷新界面
     */
    private void refrushUI() {
        // Each value is copied only when non-empty, so blank record values leave the layout
        // defaults in place.
        if (storesDetailBean != null) {
            if (!StringUtils.isEmpty(storesDetailBean.getName()))
                etMdmc.setText(storesDetailBean.getName());

            if (!StringUtils.isEmpty(storesDetailBean.getLinkMan()))
                etLxr.setText(storesDetailBean.getLinkMan() + "");

            if (!StringUtils.isEmpty(storesDetailBean.getPhone()))
                etSj.setText(storesDetailBean.getPhone() + "");

            if (!StringUtils.isEmpty(storesDetailBean.getAddress()))
                etDz.setText(storesDetailBean.getAddress() + "");

            // The stored image id counts as the photo, so an unchanged image passes the save
            // check.
            if (!StringUtils.isEmpty(storesDetailBean.getImageId())) {
                imgId = storesDetailBean.getImageId();
                Utils.loadImg(this, storesDetailBean.getImagePath(), R.drawable.yq_zd_add_zxj, ivZxj);
            }

            if (!StringUtils.isEmpty(storesDetailBean.getTelephone()))
                etMdgh.setText(storesDetailBean.getTelephone());

            if (!StringUtils.isEmpty(storesDetailBean.getTelephone()))
                etMdgh.setText(storesDetailBean.getTelephone());

            if (!StringUtils.isEmpty(storesDetailBean.getLatitude()) &&
                    !StringUtils.isEmpty(storesDetailBean.getLongitude())) {
                // Builds a point from the saved strings, for example latitude "30.5" and longitude
                // "114.3" parsed to doubles; no district is set on it.
                aMapLocation = new AMapLocation(storesDetailBean.getAddress() + "");
                aMapLocation.setLongitude(Double.valueOf(storesDetailBean.getLongitude()));
                aMapLocation.setLatitude(Double.valueOf(storesDetailBean.getLatitude()));
                tvZb.setText("已定位");
                aMapLocation.setAddress(storesDetailBean.getAddress() + "");
            }

            if (!StringUtils.isEmpty(storesDetailBean.getStoreTypeId()) && !StringUtils.isEmpty(storesDetailBean.getStoreTypeName())) {
                selectIds = storesDetailBean.getStoreTypeId();
                selectLables = storesDetailBean.getStoreTypeName();
                tvMdqd.setText(selectLables);
            }

            if (!StringUtils.isEmpty(storesDetailBean.getStoreGradeName()) && !StringUtils.isEmpty(storesDetailBean.getStoreGradeKey())) {
                // Rebuilds the grade bean from its name and key; the middle argument is left
                // empty.
                gradeBean = new BaseSelectBean(storesDetailBean.getStoreGradeName(), "", storesDetailBean.getStoreGradeKey());
                tvDjfl.setText(storesDetailBean.getStoreGradeName());
            }

            if (!StringUtils.isEmpty(storesDetailBean.getDistrictsId()) && !StringUtils.isEmpty(storesDetailBean.getDistrictsName())) {
                // Rebuilds an area bean with only its id and label set.
                areaBean = new ProCityCunBean.Child();
                areaBean.setValue(storesDetailBean.getDistrictsId());
                areaBean.setLabel(storesDetailBean.getDistrictsName());
                tvSsqy.setText(storesDetailBean.getDistrictsName());
            }

            // Switch and flag are set together, so saving without a click sends the stored state.
            swKf.setOpened(storesDetailBean.isEffective());
            isOpened = storesDetailBean.isEffective();
        }
        // Starts location even in edit mode. A successful fix fills aMapLocation and the address
        // text only while no coordinate is set yet; a saved point gets its area list from it.
        MapLocationUtils.getInstance(this).bdInit(this);
    }

    /**
     * Checks fields in screen order and stops at the first gap with a prompt; mobile and store
     * phone are optional and are sent as empty strings.
     */
    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        if (StringUtils.isEmpty(imgId)) {
            showMsg("请添加门头照片");
            return;
        }
        if (StringUtils.checkTextIsEmpty(etMdmc)) {
            showMsg("请填写门店名称");
            return;
        }
        String mdmc = etMdmc.getText().toString().trim();

        if (StringUtils.checkTextIsEmpty(etLxr)) {
            showMsg("请填写联系人姓名");
            return;
        }
        String lxr = etLxr.getText().toString().trim();

        String sj = "";
        if (!StringUtils.checkTextIsEmpty(etSj)) {
            sj = etSj.getText().toString().trim();
        }

        if (StringUtils.checkTextIsEmpty(etDz)) {
            showMsg("请填写门店地址");
            return;
        }
        String dz = etDz.getText().toString().trim();

        String mdgh = "";
        if (!StringUtils.checkTextIsEmpty(etMdgh)) {
            mdgh = etMdgh.getText().toString().trim();
        }

        // Checks the label rather than selectIds; onActivityResult clears both together when the
        // label comes back empty.
        if (StringUtils.isEmpty(selectLables)) {
            showMsg("请选择门店渠道");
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

        // Edit mode sends the customer id and row version along with the same values as add.
        if (storesDetailBean == null) {
            presenter.storeAdd(imgId, mdmc, lxr, sj, dz, mdgh, selectIds, aMapLocation, gradeBean, areaBean, isOpened);
        } else {
            presenter.storeUpdata(storesDetailBean.getCustomerId(), storesDetailBean.getRowVer(), imgId, mdmc, lxr, sj, dz, mdgh, selectIds, aMapLocation, gradeBean, areaBean, isOpened);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Channel result arrives as id and label strings; an empty label resets both, so no id
        // remains without a label.
        if (requestCode == 100 && resultCode == RESULT_OK) {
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
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // Without data the earlier point stays and is reapplied below.
            if (data != null) {
                aMapLocation = data.getParcelableExtra("intent_object");
            }
            if (aMapLocation != null) {
                tvZb.setText("已定位");
                etDz.setText(aMapLocation.getAddress() + "");
                // The picked point replaces any fix, overwrites the address text and triggers a
                // fresh area load from its district and ad code.
                presenter.loadAreaData(aMapLocation.getDistrict(), aMapLocation.getAdCode());
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Tears down the shared location helper before the activity is destroyed.
        MapLocationUtils.getInstance(this).destory();
        super.onDestroy();
    }

    //门店等级
    @Override
    public void loadDataStoreGrade(List<BaseSelectBean> datas) {
        // Contents are replaced rather than appended, so repeated loads leave no duplicates;
        // unlike loadDataAreas, a null list is not accepted here.
        storeDealTypes.clear();
        storeDealTypes.addAll(datas);
    }

    @Override
    public void loadDataAreas(List<ProCityCunBean.Child> bean) {
        // Clears first, so a null result leaves the area dialog with an empty list.
        datas.clear();
        if (bean != null)
            datas.addAll(bean);
    }

    @Override
    public void storeAddSuccess(boolean isSuccess, BaseAddZDMsgBean.Child child) {
        // On success, opens the new store's detail screen by its id; the activity finishes either
        // way.
        if (isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putString("intent_id", child.getId());
            startAct(TempZDDetailActivity.class, bundle);
        }
        finish();
    }


    @Override
    public void onCameraPic(final File compressFile) {
        if (compressFile == null)
            return;
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, compressFile, 1, 2, new BaseJsonCallback<ImgBean>() {
            @Override
            public void onSuccess(Response<ImgBean> response) {
                try {
                    ImgBean bean = response.body();
                    if (bean != null && bean.isSuccess()) {
                        ImgBean result = bean.getResult();
                        if (result.getData() == null)
                            return;
                        ImgBean.Child data = result.getData();
                        if(data==null||StringUtils.isEmpty(data.getSmallImagePath())){
                            return;
                        }
                        // Keeps the file id, not the path, as the photo value checked and sent on
                        // save.
                        imgId = data.getFileId();
                        Utils.loadImg(TempZDAddMDActivity.this, data.getSmallImagePath(), R.drawable.yq_zd_add_zxj, ivZxj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgess();
                FileUtils.delete(compressFile);
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // A point that already exists, whether saved or picked on the map, is not replaced by
            // the fix.
            if (this.aMapLocation != null) {
                // A saved point has no district, so its area list still comes from this fix.
                if (StringUtils.isEmpty(this.aMapLocation.getDistrict()))
                    presenter.loadAreaData(aMapLocation.getDistrict(), aMapLocation.getAdCode());
                MapLocationUtils.getInstance(this).destory();
                return;
            }
            // The first fix becomes the point and overwrites any typed address.
            this.aMapLocation = aMapLocation;
            presenter.loadAreaData(aMapLocation.getDistrict(), aMapLocation.getAdCode());
            tvZb.setText("已定位");
            etDz.setText(aMapLocation.getAddress() + "");
            // Updates stop after the first usable fix, in both branches.
            MapLocationUtils.getInstance(this).destory();
            LogUtils.e("onLocationChanged          :" + aMapLocation.getLocationType() + aMapLocation.getAddress());
        } else if (aMapLocation != null) {
            LogUtils.e("AmapErrorlocation Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
        }
    }
}
