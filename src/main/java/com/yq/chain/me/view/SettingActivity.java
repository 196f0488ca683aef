/*
 * Builds the settings screen, which shows the app version, a switch for keeping pictures and
 * videos on the device, and entries for attendance location, password change, the privacy policy,
 * the version check and logout; each click goes through onClickListener. The version check posts
 * the local version to the server and, if a newer one is reported, shows an update dialog whose
 * confirm button starts an APK download. This activity serves as the download callback: progress
 * moves a horizontal dialog, and on success the file is handed to the system package installer.
 */
package com.yq.chain.me.view;

import com.yq.chain.BuildConfig;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.base.MyFileProvider;
import com.yq.chain.bean.Tenant;
import com.yq.chain.bean.User;
import com.yq.chain.bean.UserBean;
import com.yq.chain.bean.VersionBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.UpDataCallback;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.dialog.UpdateDialogUtils;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.ui.SwitchView;
import com.yq.chain.utils.ApkUtils;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.NetworkUtil;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements UpDataCallback {
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.sw_picture)
    SwitchView swPicture;
    private boolean isSuccess = false;
    private ProgressDialog progressDialog;

    @Override
    public void initView() {
        super.initView();
        setTopTitle("设置");

        setImmersionBar();

        // The empty-string prefix turns whatever getLocalVersionName returns into text, so a null
        // shows as "null" rather than failing setText.
        tvVersion.setText("" + ApkUtils.getLocalVersionName(SettingActivity.this));

        // The switch starts from the stored preference, so it always shows the last saved choice
        // when the screen opens.
        boolean isCash = SharedPreUtils.getInstanse().getCashPic(SettingActivity.this);
        swPicture.setOpened(isCash);
    }

    @OnClick({R.id.rl_kqwz, R.id.rl_pass, R.id.rl_version, R.id.btn_exit, R.id.rl_yszc, R.id.sw_picture})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.rl_kqwz://考勤位置
                // Opening the attendance-location editor needs the company-info edit permission;
                // without it the click does nothing here.
                if (checkPermission("M.P.Sys.CompanyInfo.Edit")){
                    startAct(ChangeKqAddressActivity.class);
                }
                break;
            case R.id.rl_pass://修改密码
                startAct(ChangePasswordActivity.class);
                break;
            case R.id.rl_version://检测版本
                checkUpData();
                break;
            case R.id.btn_exit://退出账号
                TiShiDialogManager manager = new TiShiDialogManager(SettingActivity.this);
                manager.setCancelBtnTxt("取消");
                manager.setOkBtnTxt("确定");
                manager.setContextTxt("确定要退出该账号吗？");
                manager.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                    @Override
                    public void okClickListen() {
                        // Push alias and tags are removed first, because exitJgPush reads the
                        // stored user data that the next two lines clear.
                        exitJgPush();
                        //退出
                        UserBean userBean = null;
                        // Storing a null bean is what logs the user out; the login screen then
                        // starts with no saved account.
                        SharedPreUtils.getInstanse().saveUserBean(SettingActivity.this, userBean);
                        startAct(LoginActivity.class);
                    }

                    @Override
                    public void cancelClickListen() {
                    }
                });
                manager.show();
                break;
            case R.id.rl_yszc://隐私政策
                startAct(PrivacyPolicyActivity.class);
                break;
            case R.id.sw_picture:
                boolean isPicture;
                // The saved flag follows the switch state read at click time: closed saves false
                // ("pictures/videos not kept locally"), open saves true.
                if (!swPicture.isOpened()) {
                    showMsg("图片/视频本地不保存");
                    isPicture = false;
                } else {
                    showMsg("图片/视频本地保存");
                    isPicture = true;
                }
                SharedPreUtils.getInstanse().saveCashPic(SettingActivity.this, isPicture);
                break;
        }
    }

    /**
     * 注销极光推送信息
     */
    private void exitJgPush(){
        // If no bean is stored, nothing is unregistered.
        UserBean userBean = SharedPreUtils.getInstanse().getTenant(SettingActivity.this);
        if (userBean!=null){
            Tenant tenant = userBean.getTenant();
            User user = userBean.getUser();
            //取消用户别名
            if (user!=null&&!StringUtils.isEmpty(user.getId())){
                // The user id is also passed as the request sequence number, so it must parse as
                // an int or Integer.valueOf throws.
                JPushInterface.deleteAlias(SettingActivity.this, Integer.valueOf(user.getId()));
            }
            //取消公司tag
            if (tenant!=null&&!StringUtils.isEmpty(tenant.getId())) {
                Set<String> tags = new HashSet<>();
                tags.add(tenant.getId());
                JPushInterface.deleteTags(SettingActivity.this, Integer.valueOf(tenant.getId()), tags);
            }
        }
    }

    //检测版本信息
    private void checkUpData() {
        // The progress indicator shown here is hidden in onFinish, which runs whether the request
        // succeeds or fails.
        showProgess();
        try {
            JSONObject jsonRoot = new JSONObject();
            //平台参数
            jsonRoot.put("platformTypeKey", "Android");
            //版本号
            jsonRoot.put("version", ApkUtils.getVersionName(SettingActivity.this));
            //是否强制检测 true false
            jsonRoot.put("isForceCheck", true);
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Account/CheckUpgrade", SettingActivity.this, jsonRoot, new HttpHeaders(), new BaseJsonCallback<VersionBean>() {

                @Override
                public void onSuccess(Response<VersionBean> response) {
                    LogUtils.e("onSuccess------------------");

                    try {
                        VersionBean versionBean = response.body();
                        // There are two levels of success: the outer response flag and then a
                        // result code of "1"; if either fails, the method returns quietly with no
                        // message.
                        if (versionBean != null && versionBean.isSuccess()) {
                            VersionBean bean = versionBean.getResult();
                            if ("1".equals(bean.getCode())){
                                VersionBean.Info info = bean.getData();
                                // Info codes 1 and 2 both lead to the version comparison; any
                                // other code is taken to mean the app is already up to date.
                                if (info.getCode() == 1 || info.getCode() == 2) {
                                    //判断版本是否需要更新
                                    if (ApkUtils.compareVersion(info.getLatestVersion(), ApkUtils.getVersionName(SettingActivity.this))) {
                                        isSuccess = true;
                                        UpdateDialogUtils updateDialogUtils = UpdateDialogUtils.getInstance(SettingActivity.this);
                                        updateDialogUtils.setDialogTitle("重要更新");
                                        updateDialogUtils.setDialogContant("" + info.getUpgradeInfo());
                                        updateDialogUtils.setListen(new UpdateDialogUtils.UpdateVersionDialogListen() {
                                            @Override
                                            public void okClickListen() {
                                                // The dialog is only shown after compareVersion
                                                // reports the server version as newer than the local
                                                // one.
                                                downloadApk(info.getUpgradeUrl());
                                            }

                                            @Override
                                            public void cancelClickListen() {
                                                // With info code 1, cancelling saves an exit flag
                                                // and quits the app; with code 2, cancelling only
                                                // closes the dialog.
                                                if (info.getCode()==1){
                                                    SharedPreUtils.getInstanse().saveExit(SettingActivity.this, true);
                                                    SharedPreUtils.getInstanse().exit();
                                                }
                                            }
                                        });
                                        updateDialogUtils.show();
                                    }

                                } else {
                                    showMsg("您的版本已是最新版本");
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMsg("检测版本失败");
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideProgess();
                    LogUtils.e("onFinish------------------");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadApk(String url) {
        // With no network or an empty URL, the method returns without a message, and no progress
        // dialog appears.
        if (!NetworkUtil.checkedNetWork(SettingActivity.this)) {
            return;
        }
        if (StringUtils.isEmpty(url)) {
            return;
        }
        StringUtils.getFilePath(Constants.BASE_FILE_PATH + "/", "yq_erp.apk");
        // Passing this activity as the callback routes progress, error and success to the three
        // overrides below.
        OkGoUtils.downloadFile(SettingActivity.this, url, this);
        notifyDownload();
    }

    //初始化下载进度框
    private void notifyDownload() {
        // The dialog is created once and reused, so a second download keeps the same instance; it
        // cannot be cancelled by the user and runs on a 0 to 100 scale.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(SettingActivity.this);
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
        // Relies on notifyDownload having created the dialog, and expects progress on the same 0
        // to 100 scale, for example 45 fills the bar to 45 of 100.
        progressDialog.setProgress(progress);
    }

    @Override
    public void onError() {
        MyToastUtils.show(SettingActivity.this, "下载失败");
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

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 on, a raw file URI cannot be given to another app, so a content URI from the
        // file provider is used and read permission is granted. The authority string must match
        // the provider declared for the app.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = MyFileProvider.getUriForFile(getApplicationContext(), "com.yq.chain.MyFileProvider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
            // The flag call below replaces any earlier flags rather than adding to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_setting;
    }
}
