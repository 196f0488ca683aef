/*
 * Banquet record screen whose only handled click takes a photo and uploads it. A tap on iv_qjzxj
 * launches the camera with a MyCameraCallbcak. When the picture file comes back, upLoadImg shows a
 * loading dialog and posts the file to the resource upload endpoint. It logs the response and,
 * once the request is finished, closes the dialog and deletes the file.
 */
package com.yq.chain.richeng.view;

import com.yq.chain.BuildConfig;
import android.view.View;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.callback.CameraCallbcak;
import com.yq.chain.dialog.LoadingDialogUtils;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.OkGoUtils;

import java.io.File;

public class YanhuiJLActivity extends BaseActivity {
    @Override
    public void initView() {
        super.initView();
        setTopTitle("宴席记录");
        setTopRightTxt("完成");
        setImmersionBar();
    }

    /**
     * Wired by YanhuiJLActivity_ViewBinding. Any id other than iv_qjzxj does nothing.
     */
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_qjzxj:
                launchCamera(new MyCameraCallbcak(1));
                break;
        }
    }

    private class MyCameraCallbcak implements CameraCallbcak {

        private int type;

        public MyCameraCallbcak(int type) {
            this.type = type;
        }

        @Override
        public void onCameraPic(final File file) {
            // Receives the captured picture file and hands it straight to the upload.
            upLoadImg(file);
        }
    }

    private void upLoadImg(final File file) {
        // The dialog opens before the request starts, and onFinish below is where it is closed.
        LoadingDialogUtils.getInstance().show(this, "");
        OkGoUtils.postUpLoad(BuildConfig.BASE_URL + "/api/Resource/Upload", this, file, 1, 1, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response body is only written to the log; nothing on screen changes on
                // success.
                LogUtils.e(response.body() + "---");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after both success and error. The dialog therefore closes
                // and the photo file is deleted whether or not the upload worked. Deleting here,
                // not earlier, keeps the file in place while it is being sent.
                LoadingDialogUtils.getInstance().dismiss();
                FileUtils.delete(file);
            }
        });
    }


    @Override
    protected int setViewId() {
        return R.layout.yq_act_rc_yhjl;
    }

}
