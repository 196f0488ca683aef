/*
 * Runs the launch screen. It asks for the runtime permissions, and once they are granted it waits
 * 2500 ms. It then opens the main screen for a logged-in user or the login screen otherwise,
 * finishing itself either way. A refusal shows a toast and closes the activity. The activity is
 * also the download callback for an APK update: downloadApk starts the download and shows a
 * progress dialog, downloadProgress moves the bar, and onSuccess closes the dialog and hands the
 * file to the package installer. The delay and onDestroy share one Handler, so leaving the screen
 * drops the pending navigation.
 */
package com.yq.chain;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.base.MyFileProvider;
import com.yq.chain.callback.UpDataCallback;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.permission.PermissionHelper;
import com.yq.chain.permission.PermissionInterface;
import com.yq.chain.permission.PermissionUtil;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.NetworkUtil;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.io.File;

public class WelcomeActivity extends BaseActivity implements PermissionInterface, UpDataCallback {

    /**
     * Created in initView. onRequestPermissionsResult forwards results to it, so it must exist
     * before any result arrives.
     */
    private PermissionHelper mPermissionHelper;

    private final Handler mHandler = new Handler();

    private boolean isSuccess = false;

    @Override
    public void initView() {
        super.initView();

        //隐藏导航bar
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();

        mPermissionHelper = new PermissionHelper(this, this);
        // Everything after the splash depends on this request: success leads to
        // requestPermissionsSuccess and the delayed navigation, failure to requestPermissionsFail.
        mPermissionHelper.requestPermissions();
    }

    /**
     * Picks the next screen from the stored login flag, then finishes this one so that Back from
     * that screen does not return to the splash.
     */
    private void gotoMainAct() {
        boolean isLogin = SharedPreUtils.getInstanse().getLoginStatus(WelcomeActivity.this);
        if (isLogin) {
            startAct(MainActivity.class);
        } else {
            startAct(LoginActivity.class);
        }
        finish();
    }

    /**
     * The Handler binds to the looper of the thread that creates the activity, so gotoMainAct runs
     * on that thread 2500 ms later.
     */
    private void checkUserTokenOvre() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoMainAct();
            }
        }, 2500);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable, so a splash closed within the 2500 ms never
        // starts the next screen after it is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_welcome;
    }

    @Override
    public int getPermissionsRequestCode() {
        return 10000;
    }

    @Override
    public String[] getPermissions() {
        return PermissionUtil.getDynamicPermissions();
    }

    @Override
    public void requestPermissionsSuccess() {
        checkUpData();
    }

    @Override
    public void requestPermissionsFail() {
        MyToastUtils.show(this, "权限不够");
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper returns true when it consumed the result; only otherwise does the base class
        // see it.
        if (mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //权限请求结果，并已经处理了该回调
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void checkUpData() {
        checkUserTokenOvre();
    }

    /**
     * Falls back to the normal delayed navigation when there is no network or the URL is empty.
     * Otherwise this activity receives the progress, error and success callbacks of the download.
     */
    private void downloadApk(String appUrl) {
        if (NetworkUtil.checkedNetWork(WelcomeActivity.this)) {
            if (!StringUtils.isEmpty(appUrl)) {
                //下载
                StringUtils.getFilePath(Constants.BASE_FILE_PATH + "/", "yq_erp.apk");
                OkGoUtils.downloadFile(WelcomeActivity.this, appUrl, this);
                notifyDownload();
            } else {
                checkUserTokenOvre();
            }
        } else {
            checkUserTokenOvre();
        }
    }

    //显示带进度条bar
    private ProgressDialog progressDialog;

    /**
     * The dialog is built once and reused, and it cannot be cancelled. Its range of 0 to 100 means
     * a progress value of 40 fills 40 percent of the bar.
     */
    private void notifyDownload() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(WelcomeActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("下载进度");
            progressDialog.setTitle("版本更新");
            progressDialog.setProgress(0);
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void downloadProgress(int progress) {
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public void onError() {
        MyToastUtils.show(WelcomeActivity.this, "下载失败");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(File file) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        installApk(file);
    }

    /**
     * 安装
     */
    private void installApk(File file) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过fileProvider创建一个content类型的Uri
            //7.0
            install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予目录临时共享权限
            // The authority string ties the file to this app's file provider, and the installer
            // receives the resulting content URI instead of the raw path.
            Uri contentUri = MyFileProvider.getUriForFile(getApplicationContext(), "com.yq.chain.MyFileProvider", file);
            install.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // setFlags replaces rather than adds, so each branch carries exactly the one flag it
            // sets.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(install);
    }
}
