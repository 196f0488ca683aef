/*
 * Lets a user add or edit a competing-product record for a visit: name, brand, price, an optional
 * note and up to nine photos. Each photo from the camera callback is uploaded first, and the
 * returned file entry is kept in datas. save then checks the fields and posts them together with
 * the comma-joined file ids. In edit mode the record passed in the intent fills the form and the
 * images, and its visitRecordId and competingProductId are used. The isClick flag blocks repeated
 * save taps until the request ends or a check fails.
 */
package com.yq.chain.customer.view;

import com.yq.chain.BuildConfig;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.bean.CompetingChildBean;
import com.yq.chain.bean.CompetingProductImage;
import com.yq.chain.bean.ImgBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.CameraCallbcak;
import com.yq.chain.callback.Recyclerview3OnItemClickListener;
import com.yq.chain.dialog.LoadingDialogUtils;
import com.yq.chain.gonggao.view.SendGongGaoFristAdapter;
import com.yq.chain.ui.GridSpacingItemDecoration;
import com.yq.chain.utils.DisplayUtils;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 竞品情况
 */
public class TempZDJpqkActivity extends BaseActivity implements CameraCallbcak, Recyclerview3OnItemClickListener {

    /**
     * Holds only real images, uploaded or loaded from the record, never the camera placeholder
     * that getImgDatas appends for the adapter.
     */
    private List<ImgBean.Child> datas = new ArrayList<>();
    private SendGongGaoFristAdapter adapter;
    /**
     * Read from the intent, then replaced by the record's visitRecordId in edit mode.
     */
    private String visitRecordId = "";
    /**
     * Non-null means edit mode; its competingProductId is sent with the save, while add mode sends
     * an empty id.
     */
    private CompetingChildBean competingChildBean = null;
    /**
     * True while a save is being checked or sent; it is cleared on every exit path so the button
     * works again.
     */
    private boolean isClick = false;

    EditText et_jpmc;
    EditText et_jppp;
    EditText et_jpjg;
    EditText et_jpms;

    RecyclerView recyclerView;

    @Override
    protected int setViewId() {
        return R.layout.yq_act_zd_jpqk;
    }

    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Ignores taps while an earlier save is still running.
                if (isClick) {
                    return;
                }
                isClick = true;
                save();
                break;
        }
    }

    @Override
    public void onTopRightTxtClick() {
        super.onTopRightTxtClick();
        Bundle bundle = new Bundle();
        bundle.putString("intent_visit_record_id", visitRecordId);
        startAct(TempZDJpListActivity.class, bundle);
    }

    private void save() {

        // Name, brand, price and at least one photo are required, but the note is not. Each failed
        // check shows a prompt and clears isClick before returning, otherwise the save button
        // would stay locked.
        if (StringUtils.checkTextIsEmpty(et_jpmc)) {
            showMsg("请填写竞品名称");
            isClick = false;
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_jppp)) {
            showMsg("填写竞品品牌");
            isClick = false;
            return;
        }
        if (StringUtils.checkTextIsEmpty(et_jpjg)) {
            showMsg("填写竞品价格");
            isClick = false;
            return;
        }

        if (datas.size() == 0) {
            showMsg("请拍竞品照片");
            isClick = false;
            return;
        }


        try {
            JSONObject object = new JSONObject();
            if (competingChildBean != null) {
                object.put("competingProductId", competingChildBean.getCompetingProductId());
            } else {
                object.put("competingProductId", "");
            }
            object.put("visitRecordId", visitRecordId);
            object.put("productName", et_jpmc.getText().toString().trim());
            object.put("salePrice", et_jpjg.getText().toString().trim());
            object.put("brandName", et_jppp.getText().toString().trim());

            if (StringUtils.checkTextIsEmpty(et_jpms)) {
                object.put("note", "");
            } else {
                object.put("note", et_jpms.getText().toString().trim());
            }

            // The image ids go as one string, e.g. ids a and b become "a,b,".
            object.put("imageIds", getImgIds());

            showProgess();
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/VisitRecords/SaveCompetingProduct", this, object, new BaseJsonCallback<BaseMsgBean>() {
                @Override
                public void onSuccess(Response<BaseMsgBean> response) {
                    hideProgess();
                    isClick = false;
                    try {
                        BaseMsgBean bean = response.body();
                        if (bean != null && bean.isSuccess()) {
                            BaseMsgBean baseMsgBean = bean.getResult();
                            // Inside a successful response, result code "1" means success and
                            // closes the screen; otherwise the server message is shown, or a
                            // generic failure prompt if that is empty.
                            if ("1".equals(baseMsgBean.getCode())) {
                                showMsg("提交成功");
                                finish();
                            } else {
                                if (!StringUtils.isEmpty(baseMsgBean.getMessage())) {
                                    showMsg(baseMsgBean.getMessage() + "");
                                } else {
                                    showMsg("提交失败");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isClick = false;
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isClick = false;
                    hideProgess();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isClick = false;
        }
    }


    /**
     * Puts a comma after each file id, including the last; an empty list gives "".
     */
    private String getImgIds() {
        String imgIds = "";
        for (ImgBean.Child str : datas) {
            imgIds += str.getFileId() + ",";
        }
        return imgIds;
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();

        // Either extra may be absent; the record is read as a Parcelable.
        visitRecordId = getIntent().getStringExtra("intent_visit_record_id");
        competingChildBean = getIntent().getParcelableExtra("intent_object");

        if (competingChildBean != null) {
            setTopTitle("编辑竞品");
        } else {
            setTopTitle("添加竞品");
            setTopRightTxt("查看竞品");
        }

        // Three-column grid with 10dp gaps and nested scrolling turned off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DisplayUtils.dp2px(this, 10), false));
        // The adapter is created before refrushUI runs, so at first the grid holds only the camera
        // placeholder; refrushUI replaces it when the record has images.
        adapter = new SendGongGaoFristAdapter(this, getImgDatas(), this);
        recyclerView.setAdapter(adapter);

        refrushUI();
    }

    private void refrushUI() {
        if (competingChildBean != null) {
            // The record's visit id overrides the one from the intent.
            visitRecordId = competingChildBean.getVisitRecordId();
            if (!StringUtils.isEmpty(competingChildBean.getProductName())) {
                et_jpmc.setText(competingChildBean.getProductName());
            }
            if (!StringUtils.isEmpty(competingChildBean.getBrandName())) {
                et_jppp.setText(competingChildBean.getBrandName());
            }
            if (!StringUtils.isEmpty(competingChildBean.getSalePrice())) {
                et_jpjg.setText(competingChildBean.getSalePrice());
            }

            if (!StringUtils.isEmpty(competingChildBean.getNote())) {
                et_jpms.setText(competingChildBean.getNote());
            }

            //回显已保存的竞品图片
            List<CompetingProductImage> competingProductImages = competingChildBean.getCompetingProductImages();
            if (competingProductImages != null && competingProductImages.size() > 0) {
                datas.clear();
                // Each stored image uses its one path for the small, big and file paths, and its
                // imageId becomes fileId, so getImgIds sends the existing images again on save.
                for (CompetingProductImage competingProductImage : competingProductImages) {
                    ImgBean.Child child = new ImgBean.Child();
                    child.setSmallImagePath(competingProductImage.getImagePath());
                    child.setBigImagePath(competingProductImage.getImagePath());
                    child.setFilePath(competingProductImage.getImagePath());
                    child.setFileId(competingProductImage.getImageId());
                    datas.add(child);
                }
                adapter.refrush(getImgDatas());
            }
        }
    }

    private List<ImgBean.Child> getImgDatas() {
        List<ImgBean.Child> images = new ArrayList<>();
        images.addAll(datas);
        // The camera placeholder is added only while there are fewer than nine images, e.g. 3
        // images give 4 cells, and 9 images give 9 cells with no add cell.
        if (datas.size() < 9) {
            ImgBean.Child child = new ImgBean.Child();
            child.setCamera(true);
            images.add(child);
        }
        return images;
    }

    @Override
    public void onItemClick(int position, int type) {
        // Here position works as an action code and type as the tapped index. Action 0 opens the
        // camera only when the tapped cell comes right after the last image, which is the
        // placeholder, and action 1 removes the image at that index.
        if (position == 0) {
            if (datas.size() < 9) {//如果图片少于9张才能添加图片
                if (datas.size() == 0 || type == datas.size()) {
                    launchCamera(this);
                }
            }
        } else if (position == 1) {
            // The index check means a tap past the real images removes nothing; the grid is
            // refreshed either way.
            if (type < datas.size()) {
                datas.remove(type);
            }
            adapter.refrush(getImgDatas());//将图片集显示在RecyclerView上。
        }
    }


    /**
     * 上传拍照的图片
     */
    @Override
    public void onCameraPic(final File file) {
        // Uploads the file with the arguments 1 and 99. On success the returned entry is appended
        // and the grid rebuilt, which drops the placeholder once nine images exist.
        if (file == null) {
            return;
        }
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 1, 99,
                new BaseJsonCallback<ImgBean>() {
                    @Override
                    public void onSuccess(Response<ImgBean> response) {
                        try {
                            ImgBean bean = response.body();
                            if (bean != null && bean.isSuccess()) {
                                ImgBean resultBeen = bean.getResult();
                                // A response without data adds no image.
                                if (resultBeen.getData() != null) {
                                    ImgBean.Child child = resultBeen.getData();
                                    datas.add(child);
                                    adapter.refrush(getImgDatas());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or failure: it hides the progress indicator and
                        // deletes the local photo file.
                        hideProgess();
                        FileUtils.delete(file);
                    }
                });
    }


}
