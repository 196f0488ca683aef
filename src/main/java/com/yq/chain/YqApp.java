/*
 * Sets up process-wide services when the app starts: the default pull-to-refresh header and
 * footer, the OkGo HTTP stack, a StrictMode VM policy, crash reporting, toasts, push messaging and
 * the location service. Every OkGo request passes through a logging interceptor and then
 * HttpInterceptor, and keeps its cookies in a database-backed store. HttpInterceptor reacts to two
 * status codes without altering the response. A 401 sends a package-local login broadcast, and a
 * 403 shows a centred toast on the main thread. onCreate stores the running instance in a static
 * field for getMyApplication.
 */
package com.yq.chain;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.Vibrator;
import android.view.Gravity;

import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.yq.chain.bdlocation.LocationService;
import com.yq.chain.utils.Constants;
import com.yq.chain.utils.FileUtils;
import com.yq.chain.utils.LogUtils;

import java.io.IOException;
import java.util.logging.Level;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class YqApp extends Application {
    private static YqApp application;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The creator is called per refresh layout with that layout's context, so each
                // layout gets its own header view.
                MaterialHeader mMaterialHeader = new MaterialHeader(context);
                return mMaterialHeader;
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context);
            }
        });
    }

    /**
     * Returns the instance that onCreate stored; application is assigned only there.
     */
    public static YqApp getMyApplication() {
        if (application == null) {
            application = new YqApp();
        }
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        initOKGO();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //使用空的VmPolicy，避免 FileUriExposedException
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        //腾讯bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //toast
        ToastUtils.init(this);
        //极光
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        /***
         * 初始化定位sdk
         */
        locationService = new LocationService(getApplicationContext());

    }

    /**
     * Created once in onCreate, and public so other components can reach the shared location
     * client through the application object.
     */
    public LocationService locationService;
    public Vibrator mVibrator;
    boolean isFrist = true;

    /**
     * 自定义全局路径
     *
     * @return 视频缓存目录
     */
    public String getVideoCacheDir() {
        // The directory name is appended straight to BASE_PATH with no separator, so BASE_PATH
        // must already end in one. The directory is created on every call before the path is
        // returned.
        String path = Constants.BASE_PATH + "video";
        FileUtils.CreateDirectory(path);
        return path;
    }

    /**
     * Builds one OkHttpClient for all OkGo requests. Interceptors run in the order they are added,
     * so the logging interceptor sees each request before HttpInterceptor does and sees each
     * response after it.
     */
    private void initOKGO() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        // With print level NONE this interceptor writes no request or response details, although
        // it still sits first in the chain.
        builder.addInterceptor(loggingInterceptor);
        //content-type
        builder.addInterceptor(new HttpInterceptor());
        //自动管理cookie（或者叫session的保持），以后OkGo会自动的为每个请求的url保持cookie信息，适用于OkGo的所有请求
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));

        //所有公共参数配置，以后所有的请求都会带上这些参数
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "text/plain;charset=UTF-8");    //所有的 header 都 不支持 中文

        // Caching is switched off for every request, and the retry count of 2 and the common
        // Content-Type header apply globally to all OkGo calls.
        OkGo.getInstance()
                .init(this)                       //必须调用初始化
                .setOkHttpClient(builder.build())               //设置OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)               //设置缓存模式
                .setCacheTime(-1L)           //缓存时间
                .setRetryCount(2)               //设置超时重连次数
                .addCommonHeaders(headers);                      //设置全局公共头
    }

    /**
     * 没有权限
     */
    private void goNoQuanXian() {
        // 在主线程显示提示，不阻塞网络线程
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // The post goes to the main looper because intercept is called on an OkHttp worker
            // thread, and a toast needs a looper thread to show.
            @Override
            public void run() {
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.show("您没有该操作权限！");
            }
        });
    }

    /**
     * The broadcast carries only the action, and setPackage limits delivery to receivers inside
     * this app. Whatever reacts to the expired login must listen for that action.
     */
    private void goToLogin() {
        LogUtils.e("goToLogingoToLogingoToLogingoToLogin---");
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        intent.setAction("com.yq.chain.login.BROADCAST");
        sendBroadcast(intent);
    }

    /**
     * Added to the shared client in initOKGO, so it sees every OkGo response.
     */
    private class HttpInterceptor implements Interceptor {
        public HttpInterceptor() {
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            request.headers().get("content-type");

            // The request goes on unchanged; only the status code of the reply is examined.
            okhttp3.Response response = chain.proceed(request);
            LogUtils.e("HttpInterceptor response.code():  " + response.code());
            // 401 and 403 are handled as side effects and the response is still returned, so the
            // caller's own callback runs as well. Any other code passes through silently.
            if (response.code() == 401) {
                goToLogin();
            } else if (response.code() == 403) {
                goNoQuanXian();
            }
            return response;
        }
    }
}
