/*
 * Runs the app's main screen: a five-button tab bar swaps fragments in one container, and startup
 * checks run once the layout is ready. initView clears the exit flag, asks the server about an
 * upgrade, stores this instance in the static mainActivity field, shows the home tab, starts two
 * background services and registers the local message receiver. initData then fetches today's
 * visit plan and, unless a reminder was already saved for today, the attendance record; either can
 * open a prompt dialog. An upgrade goes through downloadApk, the UpDataCallback methods and a
 * signature check before the installer opens. onDestroy stops services and clears the static
 * reference.
 */
package com.yq.chain;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.yq.chain.approval.view.ApprovalFragment;
import com.yq.chain.attendance.view.AttendanceFragment;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.base.MyFileProvider;
import com.yq.chain.bean.AttendanceBean;
import com.yq.chain.bean.TodayVisitPlanBean;
import com.yq.chain.bean.VersionBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.UpDataCallback;
import com.yq.chain.dialog.TiShiDialogManager;
import com.yq.chain.dialog.UpdateDialogUtils;
import com.yq.chain.home.view.HomeFragment;
import com.yq.chain.jgpush.MessageReceiver;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.me.view.MeFragment;
import com.yq.chain.sale.view.SaleFragment;
import com.yq.chain.service.AreaService;
import com.yq.chain.service.LoginServer;
import com.yq.chain.service.ReportPostService;
import com.yq.chain.utils.ApkUtils;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.DateUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.NetworkUtil;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.visit.view.VisitActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, UpDataCallback {
    /**
     * Filled by MainActivity_ViewBinding, which looks up each id in the layout and throws if any
     * is missing or has the wrong type.
     */
    @BindView(R.id.main_tab_home)
    RadioButton mainTabHome;
    @BindView(R.id.main_tab_sp)
    RadioButton mainTabSp;
    @BindView(R.id.main_tab_xs)
    RadioButton mainTabXs;
    @BindView(R.id.main_tab_kq)
    RadioButton mainTabKq;
    @BindView(R.id.main_tab_me)
    RadioButton mainTabMe;
    @BindView(R.id.main_tab_group)
    RadioGroup mainTabGroup;

    //选中的item
    private int selectIndex = -1;
    //首页的fragmnt
    private HomeFragment homeFragment;
    //审批的framnet
    private ApprovalFragment spFrament;
    //销售的fragment
    private SaleFragment xsFrament;
    /**
     * Attendance tab's fragment; like the other tab fragments it is created on first selection and
     * then reused.
     */
    private AttendanceFragment kqFrament;
    //个人fragment
    private MeFragment meFrament;

    /**
     * The fragment now shown in content_frame; startFragmentAdd hides it before another is shown,
     * so only this one is visible.
     */
    private Fragment currentFragment;
    /**
     * Set to the live instance in initView and cleared in onDestroy only when it still points at
     * that same activity.
     */
    private static MainActivity mainActivity;

    /**
     * Tab ids passed to selectTab and fragmentSelected; any other value leaves the shown fragment
     * unchanged.
     */
    public static final int TAB_HOME = 10;
    public static final int TAB_SP = 13;
    public static final int TAB_KQ = 11;
    public static final int TAB_XS = 12;
    public static final int TAB_ME = 14;

    /**
     * Returns the instance stored by initView; if none is stored, it creates and caches a new one.
     */
    public static MainActivity getInstanse() {
        if (mainActivity == null)
            mainActivity = new MainActivity();
        return mainActivity;
    }

    @Override
    public void initView() {
        super.initView();
        // Resets the stored exit flag, which the double back press and a refused forced upgrade
        // set to true.
        SharedPreUtils.getInstanse().saveExit(this,false);
        // The upgrade request runs async; its callback later updates homeFragment only if that
        // fragment exists by then.
        checkUpData();
        mainActivity = this;
        setImmersionBar();
        mainTabGroup.setOnCheckedChangeListener(this);
        // Shows home first; the performClick that follows checks the radio button, and the
        // listener's fragmentSelected call returns early because selectIndex already equals
        // TAB_HOME.
        fragmentSelected(TAB_HOME);
        mainTabHome.performClick();

        // Android 8.0 and later require startForegroundService for starting services this way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, AreaService.class));
            startForegroundService(new Intent(this, ReportPostService.class));
        }else{
            startService(new Intent(this, AreaService.class));
            startService(new Intent(this, ReportPostService.class));
        }
        // onDestroy unregisters this same receiver.
        registerMessageReceiver();
    }

    @Override
    protected int setViewId() {
        return R.layout.yq_act_main;
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, String> map = new HashMap<>();
        // Only a successful, non-null body reaches showTodayPlan; any exception while handling it
        // is printed and dropped, so a bad reply shows no dialog.
        OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/VisitPlan/GetTodayVisitPlan", this, map, new BaseJsonCallback<TodayVisitPlanBean>() {
            @Override
            public void onSuccess(Response<TodayVisitPlanBean> response) {
                try {
                    TodayVisitPlanBean body = response.body();
                    if (body != null && body.isSuccess()) {
                        showTodayPlan(body.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs alongside the plan request, so the two reminder dialogs can appear in either order.
        checkSignIn();
    }
    //检查是否签到
    private void checkSignIn(){
        // The sign date is saved only when a not-signed-in reminder is shown, so a signed-in user
        // triggers this request on every start.
        String date = SharedPreUtils.getInstanse().getSignDate(this);
        String today = DateUtils.longToDate(System.currentTimeMillis());
        if (!date.equals(today)){//说明今天的没查过
            Map<String,String> map = new HashMap<>();
            // The query time is today's date string from DateUtils.longToDate followed by "
            // 00:00:01", one second into the day.
            String format = today + " 00:00:01";
            LogUtils.e(format);
            map.put("AttendanceDate",format);
            OkGoUtils.get(BuildConfig.BASE_URL + "/api/services/mobile/AttendanceRecords/Get", this, map, new BaseJsonCallback<AttendanceBean>() {
                @Override
                public void onSuccess(Response<AttendanceBean> response) {
                    try{
                        AttendanceBean body = response.body();
                        if (body != null && body.isSuccess()){
                            AttendanceBean result = body.getResult();
                            if (result != null) {
                                // A null result shows nothing and saves no date.
                                ShowSignDialog(result.isSignIn());
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }

    }

    /**
     * Saves today as the sign date before the dialog opens, so a later start today skips
     * checkSignIn's request whichever button is pressed. A signed-in user gets no dialog.
     */
    private void ShowSignDialog(boolean isSignIn) {
        if (!isSignIn){
            SharedPreUtils.getInstanse().saveSignDate(this, DateUtils.longToDate(System.currentTimeMillis()));
            TiShiDialogManager dialogUtils = new TiShiDialogManager(this);
            dialogUtils.setContextTxt("您还没有签到，请去签到。");
            dialogUtils.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                @Override
                public void okClickListen() {
                    // selectTab switches both the fragment and the checked radio button to
                    // attendance.
                    selectTab(TAB_KQ);
                }

                @Override
                public void cancelClickListen() {

                }
            });
            dialogUtils.show();
        }

    }

    /**
     * Prompts when at least one of today's items has an isVisited other than "2"; e.g. values
     * "2","1" prompt, all "2" do not, and a null or empty list never prompts.
     */
    private void showTodayPlan(TodayVisitPlanBean visitPlanBean) {
        if (visitPlanBean != null) {
            if (visitPlanBean.getTodayVisitPlanItems() != null && visitPlanBean.getTodayVisitPlanItems().size() > 0) {
                List<TodayVisitPlanBean.Child> items = visitPlanBean.getTodayVisitPlanItems();
                boolean wei = false;
                for (TodayVisitPlanBean.Child child : items) {
                    // Comparing from the literal side counts a null isVisited as not visited
                    // instead of throwing.
                    if (!"2".equals(child.getIsVisited())){
                        wei = true;
                        break;
                    }
                }
                if (wei){
                    TiShiDialogManager dialogUtils = new TiShiDialogManager(this);
                    dialogUtils.setContextTxt("今天您有未拜访的计划，是否立即查看？");
                    dialogUtils.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
                        @Override
                        public void okClickListen() {
                            startAct(VisitActivity.class);
                        }

                        @Override
                        public void cancelClickListen() {

                        }
                    });
                    dialogUtils.show();
                }

            }
        }
    }


    /**
     * Back needs two presses within 2000 ms to leave: the first shows a toast and stamps exitTime,
     * the second finishes and saves the exit flag. With exitTime starting at 0, the first press
     * always toasts. Returning true consumes every back press; other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                MyToastUtils.show(MainActivity.this, getString(R.string.yq_exit_app_str));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                SharedPreUtils.getInstanse().saveExit(this,true);
                SharedPreUtils.getInstanse().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps each radio id to its tab constant; ids not listed are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.main_tab_home:
                fragmentSelected(TAB_HOME);
                break;
            case R.id.main_tab_sp:
                fragmentSelected(TAB_SP);
                break;
            case R.id.main_tab_kq:
                fragmentSelected(TAB_KQ);
                break;
            case R.id.main_tab_xs:
                fragmentSelected(TAB_XS);
                break;
            case R.id.main_tab_me:
                fragmentSelected(TAB_ME);
                break;
            default:
                break;
        }
    }

    /**
     * Changes the tab from code: fragmentSelected swaps the fragment first, then performClick
     * checks the matching button, and the listener's call that follows returns early on the equal
     * selectIndex.
     */
    public void selectTab(int index) {
        fragmentSelected(index);
        switch (index) {
            case TAB_HOME:
                mainTabHome.performClick();
                break;
            case TAB_SP:
                mainTabSp.performClick();
                break;
            case TAB_KQ:
                mainTabKq.performClick();
                break;
            case TAB_XS:
                mainTabXs.performClick();
                break;
            case TAB_ME:
                mainTabMe.performClick();
                break;
            default:
                break;
        }
    }

    /**
     * Returns early when the tab is already selected, which absorbs the repeat call from the radio
     * listener. Otherwise it creates the tab's fragment on first use and passes it to
     * startFragmentAdd; instances are kept so a hidden tab keeps its state.
     */
    private void fragmentSelected(int selectIndex) {
        if (this.selectIndex == selectIndex)
            return;
        this.selectIndex = selectIndex;
        switch (selectIndex) {
            case TAB_HOME:
                if (homeFragment == null)
                    homeFragment = new HomeFragment();
                startFragmentAdd(homeFragment);
                break;
            case TAB_SP:
                if (spFrament == null)
                    spFrament = new ApprovalFragment();
                startFragmentAdd(spFrament);
                break;
            case TAB_KQ:
                if (kqFrament == null)
                    kqFrament = new AttendanceFragment();
                startFragmentAdd(kqFrament);
                break;
            case TAB_XS:
                if (xsFrament == null)
                    xsFrament = new SaleFragment();
                startFragmentAdd(xsFrament);
                break;
            case TAB_ME:
                if (meFrament == null)
                    meFrament = new MeFragment();
                startFragmentAdd(meFrament);
                break;
            default:
                break;
        }
    }

    /**
     * The first call only adds the fragment and records it; the second if then finds them equal,
     * so that transaction is committed once. Later calls hide the shown fragment and add or show
     * the new one in one commit.
     */
    private void startFragmentAdd(Fragment currentFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //给fragment添加转场动画
        fragmentTransaction.setCustomAnimations(R.anim.yq_slide_right_in, R.anim.yq_slide_left_out);

        // First fragment ever: add it without hiding anything.
        if (this.currentFragment == null) {
            fragmentTransaction.add(R.id.content_frame, currentFragment).commit();
            this.currentFragment = currentFragment;
        }
        // The parameter shadows the field, so this compares the requested fragment with the one
        // now shown.
        if (this.currentFragment != currentFragment) {
            // Adding a fragment that is already added throws, so earlier tabs are shown instead.
            if (!currentFragment.isAdded()) {
                fragmentTransaction.hide(this.currentFragment).add(R.id.content_frame,
                        currentFragment).commit();
            } else {
                fragmentTransaction.hide(this.currentFragment).show(currentFragment).commit();
            }
            this.currentFragment = currentFragment;
        }
    }

    /**
     * Time of the last back press that showed the exit toast; 0 until then.
     */
    private long exitTime = 0;

    /**
     * Set to true when the upgrade dialog is shown.
     */
    private boolean isSuccess = false;

    /**
     * Posts the platform, installed version name and a force flag as JSON. A dialog appears only
     * when the result code is "1", the info code is 1 (forced) or 2 (suggested), and
     * compareVersion returns true for the server's latest version against the installed one.
     * Refusing a forced update shows a message and exits; refusing a suggested one just closes.
     * Exceptions while reading the reply are swallowed, so a malformed reply shows no prompt.
     */
    private void checkUpData() {
        try {
            JSONObject json = new JSONObject();
            json.put("platformTypeKey", "Android");
            json.put("version", ApkUtils.getVersionName(this));
            json.put("isForceCheck", true);
            OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Account/CheckUpgrade", this, json, new HttpHeaders(), new BaseJsonCallback<VersionBean>() {
                @Override
                public void onSuccess(Response<VersionBean> response) {
                    LogUtils.e("onSuccess------------------");
                    try {
                        VersionBean body = response.body();
                        if (body != null && body.isSuccess()) {
                            VersionBean result = body.getResult();
                            if ("1".equals(result.getCode())) {
                                VersionBean.Info info = result.getData();
                                // homeFragment may be absent when the reply arrives, hence the
                                // null check.
                                if (homeFragment != null)
                                    homeFragment.setShowUpgradeInfo(info.isShowUpgradeInfo());
                                //1：强制，2：建议
                                if (info.getCode() == 1 || info.getCode() == 2) {
                                    if (ApkUtils.compareVersion(info.getLatestVersion(), ApkUtils.getVersionName(MainActivity.this))) {
                                        isSuccess = true;
                                        UpdateDialogUtils dialog = UpdateDialogUtils.getInstance(MainActivity.this);
                                        dialog.setDialogTitle("重要更新");
                                        dialog.setDialogContant("" + info.getUpgradeInfo());
                                        dialog.setListen(new UpdateDialogUtils.UpdateVersionDialogListen() {
                                            @Override
                                            public void okClickListen() {
                                                // The listener captures info, so the URL from this
                                                // reply is the one downloaded.
                                                downloadApk(info.getUpgradeUrl());
                                            }

                                            @Override
                                            public void cancelClickListen() {
                                                // A refused forced update saves the exit flag and
                                                // exits, the same way as the double back press.
                                                if (info.getCode() == 1) {
                                                    showMsg("请更新新的应用才能访问！");
                                                    SharedPreUtils.getInstanse().saveExit(MainActivity.this,true);
                                                    SharedPreUtils.getInstanse().exit();
                                                }

                                            }
                                        });
                                        dialog.show();
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Runs after success or failure, so the progress view is hidden whatever the
                    // outcome.
                    hideProgess();
                    LogUtils.e("onFinish------------------");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a network or with an empty URL, so the progress dialog opens only when
     * a download starts.
     */
    private void downloadApk(String downloadUrl) {
        if (NetworkUtil.checkedNetWork(this)) {
            if (StringUtils.isEmpty(downloadUrl))
                return;
            String saveSDPath = Constants.BASE_FILE_PATH + "/";
            StringUtils.getFilePath(saveSDPath, "yq_erp.apk");
            // Passes this activity as the UpDataCallback that receives progress, the file or an
            // error.
            OkGoUtils.downloadFile(this, downloadUrl, this);
            notifyDownload();
        }
    }

    /**
     * Created on the first download and reused; onError and onSuccess dismiss it.
     */
    private ProgressDialog progressDialog;

    /**
     * Not cancelable, so it stays until the download reports an end; the max is 100, so
     * downloadProgress values are read on a 0 to 100 scale, e.g. 40 fills it to 40%.
     */
    private void notifyDownload() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//水平进度条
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
        if (progressDialog != null)
            progressDialog.setProgress(progress);
    }

    /**
     * Reports failure and closes the dialog; nothing is retried.
     */
    @Override
    public void onError() {
        MyToastUtils.show(this, "下载失败");
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Installs only if the package check passes; otherwise it shows the same toast as onError.
     */
    @Override
    public void onSuccess(File file) {
        if (progressDialog != null)
            progressDialog.dismiss();
        if (!isSignedLikeThisApp(file)) {
            MyToastUtils.show(this, "下载失败");
            return;
        }
        installApk(file);
    }

    /**
     * True only when the archive parses, both sides have at least one signature, the archive's
     * package name equals this app's, and the signature sets are equal. Any exception, e.g. an
     * unreadable file, yields false.
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0)
                return false;
            if (!getPackageName().equals(archive.packageName))
                return false;
            // Set comparison ignores order, but one extra or missing signature fails the match.
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * From Android N a file URI can't be exposed to another app, so the file goes through the
     * content provider authority with read permission; older versions pass the file URI with a
     * new-task flag. setFlags replaces earlier flags.
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = MyFileProvider.getUriForFile(getApplicationContext(), "com.yq.chain.MyFileProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    /**
     * Public for callers outside this class. Confirming clears the saved user and starts
     * LoginActivity while this activity stays open; cancel just closes the dialog.
     */
    public void gotoLogin() {
        TiShiDialogManager dialogUtils = new TiShiDialogManager(this);
        dialogUtils.setContextTxt("未登录或登录过期，需要重新登录。");
        dialogUtils.setTiShiDialogListen(new TiShiDialogManager.TiShiDialogListen() {
            @Override
            public void okClickListen() {
                SharedPreUtils.getInstanse().saveUserBean(MainActivity.this, null);
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void cancelClickListen() {

            }
        });
        dialogUtils.show();
    }

    @Override
    protected void onResume() {
        // Set before super so isForeground is true for the whole resumed period; GPS is re-checked
        // each time the screen returns.
        isForeground = true;
        super.onResume();
        // 检查GPS是否打开
        openGPSSEtting();
    }

    // GPS设置page返回标示
    private int GPS_REQUEST_CODE = 1;

    /**
     * Checks only the GPS provider; other location providers being on still counts as closed.
     */
    private boolean checkGpsIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        isOpen = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        return isOpen;
    }

    /**
     * Kept so onResume and onActivityResult don't open a second prompt while one is showing.
     */
    private AlertDialog gpsDialog;

    /**
     * Prompts only when GPS is off and no earlier prompt is on screen; the settings button opens
     * the location page for a result.
     */
    private void openGPSSEtting() {
        if (!checkGpsIsOpen() && (gpsDialog == null || !gpsDialog.isShowing())) {
            gpsDialog = new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("定位服务已关闭，请到手机设置中开启")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, GPS_REQUEST_CODE);
                        }
                    }).setCancelable(true).show();
        }
    }

    /**
     * Returning from location settings re-checks, so the prompt comes back if GPS is still off;
     * onResume also runs then, and the isShowing guard keeps it to one dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE) {
            openGPSSEtting();
        }
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    /**
     * Public static flag, true between onResume and onPause; it starts true.
     */
    public static boolean isForeground = true;
    /**
     * Keys and action for messages sent through LocalBroadcastManager to the receiver registered
     * below.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String MESSAGE_RECEIVED_ACTION = "com.yq.chain.MESSAGE_RECEIVED_ACTION";
    private MessageReceiver mMessageReceiver;

    /**
     * Registered only with LocalBroadcastManager, so only broadcasts sent within this app's
     * process reach it.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Undoes initView's setup: unregisters the receiver, stops both services plus LoginServer, and
     * clears the static instance only if it is this one.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        stopService(new Intent(this,ReportPostService.class));
        stopService(new Intent(this,AreaService.class));
        stopService(new Intent(this,LoginServer.class));
        if (mainActivity == this)
            mainActivity = null;
        super.onDestroy();
    }
}
