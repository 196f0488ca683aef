/*
 * Base activity that screens extend. onCreate registers the activity with SharedPreUtils, sets the
 * layout from setViewId, then runs initView and initData, so subclasses fill in those hooks rather
 * than overriding onCreate. initView binds the optional title-bar views, refresh layout and search
 * box through ButterKnife and routes their events to overridable hooks, most of them empty, such
 * as onTopRightClick, onRefreshStart and onTopSearch. Photo and video capture share
 * onActivityResult, which tells the flows apart by request code and returns compressed files
 * through the callback stored by the launch method. Progress, toast, permission and single sign-on
 * helpers round out the shared behaviour.
 */
package com.yq.chain.base;

import com.yq.chain.BuildConfig;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalvatra.recordlibrary.RecordVideoActivity;
import com.iceteck.silicompressorr.VideoCompress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yq.chain.R;
import com.yq.chain.YqApp;
import com.yq.chain.bean.BaseMsgBean;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.BaseView;
import com.yq.chain.callback.CameraCallbcak;
import com.yq.chain.callback.VideoCallback;
import com.yq.chain.dialog.LoadingDialogUtils;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.Md5Util;
import com.yq.chain.utils.MyToastUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.ShotScreenManager;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.SystemUtils;
import com.yq.chain.utils.UuidUtils;
import com.yq.chain.video.RecorderActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    private Unbinder unbinder;
    /**
     * Title-bar views filled in by BaseActivity_ViewBinding; any may be null when the layout lacks
     * that id, so the setters below check for null first.
     */
    ImageView ivTopBack;
    ImageView ivTopRight;
    ImageView ivTopRight1;
    TextView tvTopTitle;
    TextView tvTopRightTxt;

    /**
     * Public so subclasses can reach it; when the layout has no refreshLayout id it stays null and
     * initView attaches no refresh listeners.
     */
    public SmartRefreshLayout refreshLayout;

    EditText etTopTitle;
    /**
     * Fetched on the first hideSoftKeyBoard call and reused afterwards.
     */
    private InputMethodManager imm;

    /**
     * Output path of the photo being taken; launchCamera sets it and onActivityResult reads it, so
     * it must hold its value until the camera returns.
     */
    private String tmpPath = "";

    /**
     * 返回对应的布局
     */
    protected abstract int setViewId();

    /**
     * Order matters: setContentView must come before initView because ButterKnife looks views up
     * in the content view, and initData runs last so it can use the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreUtils.getInstanse().addActivity(this);
        setContentView(setViewId());
        initView(savedInstanceState);
        initData();
    }

    /**
     * Overload that receives the saved state; the default ignores it and delegates to the
     * no-argument initView, so an override of either must call super to keep the binding.
     */
    public void initView(Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
        // The Unbinder is kept for onDestroy; refreshLayout, etTopTitle and the title views hold
        // values only after this call.
        unbinder = ButterKnife.bind(this);
        if (refreshLayout != null) {
            // Both pull gestures forward to hooks that do nothing by default; a subclass loads its
            // data there and then calls refreshFinish.
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    onLoadMoreStart();
                }
            });
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    onRefreshStart();
                }
            });
        }
        if (etTopTitle != null) {
            etTopTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the search action key is consumed; any other action returns false so
                    // the editor handles it itself.
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEARCH:
                            SystemUtils.hideInputWindow(BaseActivity.this);
                            // When checkTextIsEmpty reports the box as empty the key is an empty
                            // string, never null; otherwise the text is trimmed, so "  tea "
                            // becomes "tea".
                            String key = StringUtils.checkTextIsEmpty(etTopTitle) ? "" : etTopTitle.getText().toString().trim();
                            onTopSearch(key);
                            return true;
                        default:
                    }
                    return false;
                }
            });
        }
    }

    public void setTopSearchHint(String val) {
        if (etTopTitle != null) {
            etTopTitle.setHint(val);
        }
    }

    /**
     * Empty by default; receives the trimmed text from the search box when the search key is
     * pressed.
     */
    public void onTopSearch(String key) {

    }


    /**
     * Ends both the refresh and load-more animations, so callers need not track which gesture
     * started the request.
     */
    public void refreshFinish() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Shows all bars in the primary colour with dark status-bar text and keyboard handling
     * enabled.
     */
    public void setImmersionBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.colorPrimary)
                .barColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .keyboardEnable(true, 50)
                .init();
    }

    /**
     * Same as setImmersionBar except that keyboard handling is turned off.
     */
    public void setImmersionBar2() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.colorPrimary)
                .barColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .keyboardEnable(false, 50)
                .init();
    }

    /**
     * Same as setImmersionBar except that the navigation bar is hidden.
     */
    public void setImmersionBar1() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)

                .statusBarColor(R.color.colorPrimary)
                .navigationBarColor(R.color.colorPrimary)
                .barColor(R.color.colorPrimary)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .keyboardEnable(true, 50)
                .init();
    }


    @Override
    protected void onDestroy() {
        // unbinder stays null when a subclass overrides initView without calling super, so it is
        // checked before unbinding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Any exception from tearing down ImmersionBar is swallowed so that super.onDestroy still
        // runs.
        try {
            ImmersionBar.with(this).destroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void destory() {
    }

    /**
     * Closes the same shared dialog as hideProgess.
     */
    public void cancelProgressDialog() {
        LoadingDialogUtils.getInstance().dismiss();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the bar setup after the configuration change.
        ImmersionBar.with(this).init();
    }

    public void initData() {
    }


    public void setTopTitle(String txt) {
        if (tvTopTitle != null) {
            tvTopTitle.setText(txt);
        }
    }

    public void setTopRightTxt(String txt) {
        // Text and icon share the top-right slot: showing the text hides the icon, and
        // setTopRightRes does the reverse; INVISIBLE keeps the hidden view's space in the layout.
        if (ivTopRight != null) {
            ivTopRight.setVisibility(View.INVISIBLE);
        }
        if (tvTopRightTxt != null) {
            tvTopRightTxt.setVisibility(View.VISIBLE);
            tvTopRightTxt.setText(txt);
        }
    }

    /**
     * Its signature suits an android:onClick attribute in a layout, which needs a public method
     * taking a View.
     */
    public void back(View v) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        hideSoftKeyBoard();
    }

    public void hideSoftKeyBoard() {
        // Uses the focused view's window token; with nothing focused the keyboard is left as it
        // is.
        View localView = getCurrentFocus();
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (imm != null && localView != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public void toast(String msg) {
        // Centres every toast; concatenating with "" turns a null msg into the text "null" instead
        // of failing.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.show("" + msg);
    }

    public void startAct(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
        // Only this overload applies the slide transition; the Bundle overload starts the activity
        // with the default animation.
        overridePendingTransition(R.anim.yq_slide_right_in, R.anim.yq_slide_left_out);
    }

    public void startAct(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void onViewClickListener(View v) {
        // Single click entry for the title-bar views wired in BaseActivity_ViewBinding; each id
        // forwards to its own overridable hook, and any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_top_back:
                onTopBackClick();
                break;
            case R.id.iv_top_right:
                onTopRightClick();
                break;
            case R.id.iv_top_right_1:
                onTopRight1Click();
                break;
            case R.id.tv_top_right_txt:
                onTopRightTxtClick();
                break;
            default:
        }
    }

    /**
     * Default back behaviour; overriding it changes what the title-bar back icon does.
     */
    public void onTopBackClick() {
        finish();
    }

    public void onTopRightClick() {
    }

    public void onTopRight1Click() {
    }

    public void onTopRightTxtClick() {
    }

    /**
     * Runs on the refresh layout's load-more gesture; the subclass loads the next page and then
     * calls refreshFinish.
     */
    public void onLoadMoreStart() {
    }

    public void onRefreshStart() {
    }


    /**
     * INVISIBLE keeps the icon's space in the layout rather than removing it.
     */
    public void hideOrShowTopRight(boolean isShow) {
        if (ivTopRight != null) {
            if (isShow) {
                ivTopRight.setVisibility(View.VISIBLE);
            } else {
                ivTopRight.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void hideOrShowTopRightTxt(boolean isShow) {
        if (tvTopRightTxt != null) {
            if (isShow) {
                tvTopRightTxt.setVisibility(View.VISIBLE);
            } else {
                tvTopRightTxt.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void hideOrShowTopRight1(boolean isShow) {
        if (ivTopRight1 != null) {
            if (isShow) {
                ivTopRight1.setVisibility(View.VISIBLE);
            } else {
                ivTopRight1.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Mirrors setTopRightRes for the second icon; it hides the text but leaves ivTopRight as it
     * is.
     */
    public void setTopRight1Res(@DrawableRes int res) {
        if (ivTopRight1 != null) {
            ivTopRight1.setVisibility(View.VISIBLE);
            ivTopRight1.setImageResource(res);
        }
        if (tvTopRightTxt != null) {
            tvTopRightTxt.setVisibility(View.INVISIBLE);
        }
    }

    public void setTopRightRes(@DrawableRes int res) {
        if (ivTopRight != null) {
            ivTopRight.setVisibility(View.VISIBLE);
            ivTopRight.setImageResource(res);
        }
        if (tvTopRightTxt != null) {
            tvTopRightTxt.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showProgess() {
        // Uses the one dialog held by the LoadingDialogUtils singleton, which hideProgess and
        // cancelProgressDialog dismiss.
        LoadingDialogUtils.getInstance().show(this, "");
    }

    @Override
    public void hideProgess() {
        LoadingDialogUtils.getInstance().dismiss();
    }

    @Override
    public void showMsg(String message) {
        MyToastUtils.show(this, message);
    }


    // 拍照上传相关
    private void getTempImgFile() {
        // Makes sure the img folder under Constants.BASE_PATH exists before a photo path inside it
        // is handed out.
        FileUtils.CreateDirectory(Constants.BASE_PATH + "img/");
    }

    private String getPhotoPath() {
        getTempImgFile();
        // The current milliseconds name the file; a clock value of 123456789 gives
        // img/123456789.jpg under BASE_PATH.
        String photoPath = Constants.BASE_PATH + "img/" + System.currentTimeMillis() + ".jpg";
        return photoPath;
    }

    /**
     * Each launch method overwrites its callback, so only the most recently started capture of a
     * kind gets the result.
     */
    private CameraCallbcak cameraCallbcak;
    private VideoCallback videoCallback;

    /**
     * Request code 0 marks a photo; the camera app writes to tmpPath through EXTRA_OUTPUT, and
     * onActivityResult compresses that file and passes the result to this callback.
     */
    public void launchCamera(CameraCallbcak cameraCallbcak) {
        this.cameraCallbcak = cameraCallbcak;
        tmpPath = getPhotoPath();
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        File out = new File(tmpPath);
        if (!out.exists()) {
            out.delete();
        }
        Uri uri = Uri.fromFile(out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        startActivityForResult(intent, 0);
    }

    @Deprecated
    public void launchVideo1(VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
        Intent intent = new Intent(this, RecorderActivity.class);
        startActivityForResult(intent, 0x111);
    }

    /**
     * 录制视频
     */
    public void launchVideo(VideoCallback videoCallback) {
        // The recorder gets its output path as the "outFilePath" extra, named v_ plus the current
        // milliseconds in the app's video cache folder; its result arrives under request 0x222.
        this.videoCallback = videoCallback;
        Intent intent = new Intent(this, RecordVideoActivity.class);
        String path = YqApp.getMyApplication().getVideoCacheDir() + "/"+"v_"+System.currentTimeMillis()+".mp4";
        intent.putExtra("outFilePath", path);
        startActivityForResult(intent, 0x222);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not consulted here; whether the file at tmpPath exists decides if a photo
        // came back.
        if (requestCode == 0) {
            File out = new File(tmpPath);
            if (cameraCallbcak != null && out.exists()) {
                try {
                    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                    // Compresses with the size limit of 200 and quality 99 set here; Tiny writes
                    // the smaller copy to a path of its own and reports it as outfile.
                    options.size = 200f;
                    options.quality = 99;
                    // Compression finishes asynchronously, and the camera callback is called only
                    // when isSuccess is true.
                    Tiny.getInstance().source(tmpPath).asFile().withOptions(options).compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            if (isSuccess) {
                                cameraCallbcak.onCameraPic(new File(outfile));
                                LogUtils.e("outfile:====" + outfile);
                                LogUtils.e("tmpPath:====" + tmpPath);
                                // The uncompressed original is removed unless the getCashPic
                                // setting says to keep it; the compressed file handed to the
                                // callback is kept.
                                if (!SharedPreUtils.getInstanse().getCashPic(BaseActivity.this)) {
                                    FileUtils.delete(new File(tmpPath));
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 0x111 && resultCode == 0x123) {
            if (data == null) {
                return;
            }
            // RecorderActivity reports its file under the "PATH" extra; a missing or empty path
            // produces no callback.
            String videoPath = data.getStringExtra("PATH");
            if (!TextUtils.isEmpty(videoPath)) {
                if (videoCallback != null) {
                    videoCallback.onVideoListener(videoPath, "");

                }
            }
        } else if (requestCode == 0x222 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // RecordVideoActivity returns the file under the lower-case "path" extra.
            String videoPath = data.getStringExtra("path");
            LogUtils.e("111111111111111111111111111+   "+videoPath);
            // A PNG frame goes to p_ plus the current milliseconds in the video cache before
            // compression starts; its path becomes the second callback argument.
            String screenPath = YqApp.getMyApplication().getVideoCacheDir() + "/"+"p_"+System.currentTimeMillis()+".png";
            ShotScreenManager.getInstance().videoShotScreen(videoPath, screenPath, 2, 70);
            // The compressed output is named VID_ plus a yyyyMMdd_HHmmss timestamp formatted in
            // the device locale.
            String  destPath = YqApp.getMyApplication().getVideoCacheDir() + File.separator + "VID_"
                    + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date())
                    + ".mp4";

            // Compression runs asynchronously: the progress dialog opens on start and closes on
            // success or failure, and only success reaches videoCallback with the compressed file
            // and the frame image.
            VideoCompress.compressVideoMedium(videoPath, destPath, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                    LogUtils.e("VideoCompress:onStart");
                    showProgess();
                }

                @Override
                public void onSuccess() {
                    LogUtils.e("VideoCompress:onSuccess");
                    hideProgess();
                    if (!TextUtils.isEmpty(destPath)) {
                        if (videoCallback != null) {
                            videoCallback.onVideoListener(destPath, screenPath);
                            // The recorder's uncompressed file is removed unless getCashPic keeps
                            // it; the compressed copy and the frame stay.
                            if (!SharedPreUtils.getInstanse().getCashPic(BaseActivity.this)) {
                                FileUtils.delete(new File(videoPath));
                            }
                        }
                    }
                }

                @Override
                public void onFail() {
                    LogUtils.e("VideoCompress:onFail");
                    hideProgess();
                }


                @Override
                public void onProgress(float percent) {
                    LogUtils.e("VideoCompress:onProgress    " + percent);

                }
            });
        }
    }



    /**
     * From API 24 it takes the first entry of the locale list, and before that the single legacy
     * locale field; the result formats the timestamp in compressed video names.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }
        return sysLocale;
    }

    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * 检查权限
     */
    public boolean checkPermission(String val) {
        // Checks the permission code through SharedPreUtils; when it is missing, a fixed message
        // tells the user to contact the company administrator, while checkPermissionNoToast runs
        // the same check silently.
        boolean has = SharedPreUtils.getInstanse().checkPermission(this, val);
        if (!has) {
            showMsg("对不起，您没有该权限，请联系公司管理员。");
        }
        return has;
    }

    public boolean checkPermissionNoToast(String val) {
        return SharedPreUtils.getInstanse().checkPermission(this, val);
    }

    /**
     * 单点登录
     */
    public void gotoSslogin(final String title,final String url){
        // The token is the MD5 of the literal "Android", this device's UUID and the saved login
        // token, joined in that order with no separator.
        Map<String, String> maps = new HashMap<>();
        maps.put("token", Md5Util.MD5Encode("Android" + UuidUtils.getUuId(this) + SharedPreUtils.getInstanse().getToken(this)));
        // Posts to SsoLogin under BuildConfig.BASE_URL; title and url are only passed through to
        // onSsloginSuccess.
        OkGoUtils.post(BuildConfig.BASE_URL + "/api/services/mobile/Account/SsoLogin", this, maps, new BaseJsonCallback<BaseMsgBean>() {
            @Override
            public void onSuccess(Response<BaseMsgBean> response) {
                try {
                    BaseMsgBean result = response.body();
                    if (null != result) {
                        if (result.isSuccess()) {
                            BaseMsgBean data = result.getResult();
                            // Success needs both the outer isSuccess flag and an inner code of
                            // "1". A failing inner code shows the server message, or a generic
                            // request-failed text when that is empty. An outer failure or a null
                            // body shows nothing.
                            if ("1".equals(data.getCode())) {
                                onSsloginSuccess(title,url);
                            } else {
                                if (StringUtils.isEmpty(data.getMessage())) {
                                    showMsg("请求失败！");
                                } else {
                                    showMsg("" + data.getMessage());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception during handling is printed and otherwise ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<BaseMsgBean> response) {
                // Errors get only BaseJsonCallback's default handling.
                super.onError(response);
            }
        });
    }

    /**
     * 单点登录成功后回调
     */
    public void onSsloginSuccess(String title,String url){

    }
}
