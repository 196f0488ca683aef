/*
 * Activity base that takes a watermarked photo and hands back a compressed copy. launchCameraMask
 * stores the callback and watermark text, creates a WaterMaskHelper with this activity as its
 * listeners, and starts capture. onDraw turns the stored text into watermark lines. onChoose
 * compresses the first returned photo with Tiny and passes the result to the stored callback.
 * Calling launchCameraMask again replaces all stored state, so only the latest callback receives
 * photos.
 */
package com.yq.chain.base;

import com.yq.chain.callback.CameraCallbcak;
import com.yq.chain.photo.PhotoListener;
import com.yq.chain.photo.WaterMask;
import com.yq.chain.photo.WaterMaskHelper;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;

public abstract class BasePhotoActivity extends BaseActivity implements WaterMask.WaterMaskListener, PhotoListener {

    private WaterMaskHelper waterMaskHelper;

    /**
     * Watermark position, set to left_bottom on each launch.
     */
    private int maskLocation;
    private String maskTitle = "";
    private String maskAddress = "";
    private String userInfo = "";
    private String tenancyName = "";
    private CameraCallbcak mCameraCallbcak;


    /**
     * 照相机-流程
     */
    public void launchCameraMask(CameraCallbcak cameraCallbcak, String maskTitle, String maskAddress, String user_info) {
        // Replaces every stored value and resets tenancyName to empty, so a value from an earlier
        // call with taxis does not reappear.
        mCameraCallbcak = cameraCallbcak;
        waterMaskHelper = new WaterMaskHelper(this, this, this);
        this.maskTitle = maskTitle;
        this.maskAddress = maskAddress;
        this.userInfo = user_info;
        this.tenancyName = "";
        waterMaskHelper.startCapture();
        maskLocation = WaterMask.DefWaterMaskParam.Location.left_bottom;
    }

    /**
     * 照相机-流程
     */
    public void launchCameraMask(CameraCallbcak cameraCallbcak, String maskTitle, String maskAddress, String user_info, String taxis) {
        mCameraCallbcak = cameraCallbcak;
        waterMaskHelper = new WaterMaskHelper(this, this, this);
        this.maskTitle = maskTitle;
        this.maskAddress = maskAddress;
        this.userInfo = user_info;
        // taxis is stored as tenancyName and becomes the first watermark line when it is
        // non-empty.
        this.tenancyName = taxis;
        waterMaskHelper.startCapture();
        maskLocation = WaterMask.DefWaterMaskParam.Location.left_bottom;
    }


    /**
     * 选择或者拍摄照片后的回调
     */
    @Override
    public void onChoose(final ArrayList<String> photos) {
        // Only the first path is used; a null or empty list does nothing, and nothing happens
        // either when no callback is stored.
        if (photos != null && photos.size() > 0) {
            System.out.println("------------" + photos.get(0));
            File file1 = new File(photos.get(0));
            if (mCameraCallbcak != null) {
                if (file1.exists()) {
                    try {
                        Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                        // Compresses with size 200 and quality 99; the callback receives the
                        // compressed output path, not the original file.
                        fileCompressOptions.size = 200;
                        fileCompressOptions.quality = 99;
                        Tiny.getInstance().source(photos.get(0)).asFile().withOptions(fileCompressOptions).compress(new FileCallback() {
                            @Override
                            public void callback(boolean isSuccess, String outfile, Throwable t) {
                                //return the compressed file path
                                if (isSuccess) {
                                    LogUtils.e("outfile:====" + outfile);
                                    LogUtils.e("tmpPath:====" + photos.get(0));
                                    mCameraCallbcak.onCameraPic(new File(outfile));

                                    // 清除图片缓存
                                    if (!SharedPreUtils.getInstanse().getCashPic(BasePhotoActivity.this)) {
                                        // The uncompressed original is deleted unless the stored
                                        // getCashPic setting is true.
                                        FileUtils.delete(new File(photos.get(0)));
                                    }
                                } else {
                                    MyToastUtils.show(BasePhotoActivity.this, "照片压缩失败，请重试");
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Exceptions while setting up compression get the same retry message, told
                        // apart by the trailing "!".
                        MyToastUtils.show(BasePhotoActivity.this, "照片压缩失败，请重试!");
                        e.printStackTrace();
                    }
                } else {
                    MyToastUtils.show(BasePhotoActivity.this, "照片获取失败，请重试");
                }
            }

        }
    }


    @Override
    public WaterMask.WaterMaskParam onDraw() {
        // Lines are added top to bottom: tenancyName, maskTitle, timestamp, maskAddress. Empty
        // values are skipped, but the timestamp line is always present. Example: tenancyName "",
        // maskTitle "A", userInfo "B" and maskAddress "" give two lines: "A", then the time
        // followed by two spaces and "B".
        WaterMask.WaterMaskParam param = new WaterMask.WaterMaskParam();
        if (!StringUtils.isEmpty(tenancyName)) {
            param.txt.add("" + tenancyName);
        }
        if (!StringUtils.isEmpty(maskTitle)) {
            param.txt.add("" + maskTitle);
        }
        if (!StringUtils.isEmpty(userInfo)) {
            param.txt.add(DateUtils.longToDate1(System.currentTimeMillis()) + "  " + userInfo);
        } else {
            param.txt.add("" + DateUtils.longToDate1(System.currentTimeMillis()));
        }
        if (!StringUtils.isEmpty(maskAddress)) {
            param.txt.add("" + maskAddress);
        }
        LogUtils.e("maskTitle: " + maskTitle + "              tenancyName: " + tenancyName);
        param.location = maskLocation;
        param.itemCount = 50;
        return param;
    }


}
