/*
 * Wraps OkGo request builders in static helpers for GET, POST, PUT and DELETE calls, multipart
 * file upload and file download. Each request is tagged with the caller's owner object, so OkGo
 * can group or cancel requests by that tag. Most overloads attach the shared headers from
 * getHeaders, which reads the stored token and tenant id each time; the overloads that take an
 * HttpHeaders argument use the caller's headers instead. Results come back asynchronously through
 * the passed callback, and the download helpers turn OkGo FileCallback events into UpDataCallback
 * calls, with progress as whole percents.
 */
package com.yq.chain.utils;

import android.content.Context;
import android.os.Build;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.yq.chain.YqApp;
import com.yq.chain.callback.BaseJsonCallback;
import com.yq.chain.callback.UpDataCallback;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class OkGoUtils {
    /**
     * Map entries go out as URL query parameters, and the result is delivered to callback typed as
     * T.
     */
    public static <T> void get(String url, Object owner, Map<String, String> maps, BaseJsonCallback<T> callback) {
        LogUtils.d("method   post" + url);
        OkGo.<T>get(url)
                .tag(owner)
                .params(maps)
                .headers(getHeaders())
                .execute(callback);
    }

    /**
     * Same GET, but the raw response body goes to the StringCallback, and the type parameter T
     * plays no part.
     */
    public static <T> void get(String url, Object owner, Map<String, String> maps, StringCallback stringCallback) {
        LogUtils.d("method   post" + url);
        OkGo.<String>get(url)
                .tag(owner)
                .params(maps)
                .headers(getHeaders())
                .execute(stringCallback);
    }

    /**
     * Map entries are sent as form parameters in the POST body, along with the shared headers.
     */
    public static <T> void post(String url, Object owner, Map<String, String> maps, BaseJsonCallback<T> callback) {
        LogUtils.d("method   post" + url);
        OkGo.<T>post(url)
                .tag(owner)
                .params(maps)
                .headers(getHeaders())
                .execute(callback);
    }

    /**
     * isMultipart(true) makes the map values go as multipart form parts instead of a URL-encoded
     * form.
     */
    public static <T> void post(String url, Object owner, Map<String, String> maps, StringCallback stringCallback) {
        LogUtils.d("method  post" + url);
        OkGo.<String>post(url)
                .isMultipart(true)
                .tag(owner)
                .params(maps)
                .headers(getHeaders())
                .execute(stringCallback);
    }

    /**
     * Sends the JSONObject as the request body with the caller's headers, not getHeaders, so the
     * token and tenant id are present only if the caller adds them.
     */
    public static <T> void post(String url, Object owner, JSONObject maps, HttpHeaders headers, StringCallback stringCallback) {
        LogUtils.d("method  post" + url);
        OkGo.<String>post(url)
                .isMultipart(true)
                .tag(owner)
                .upJson(maps)
                .headers(headers)
                .execute(stringCallback);
    }

    /**
     * Same JSON post with caller-supplied headers, but the result goes to a BaseJsonCallback.
     */
    public static <T> void post(String url, Object owner, JSONObject maps, HttpHeaders headers, BaseJsonCallback<T> callback) {
        LogUtils.d("method  post" + url);
        OkGo.<T>post(url)
                .tag(owner)
                .headers(headers)
                .upJson(maps)
                .execute(callback);
    }

    /**
     * JSON body plus the shared headers from getHeaders.
     */
    public static <T> void post(String url, Object owner, JSONObject maps, BaseJsonCallback<T> callback) {
        LogUtils.d("method  post" + url);
        OkGo.<T>post(url)
                .tag(owner)
                .headers(getHeaders())
                .upJson(maps)
                .execute(callback);
    }

    /**
     * PUT with a JSON body and the shared headers, built the same way as the JSON post overload.
     */
    public static <T> void put(String url, Object owner, JSONObject maps, BaseJsonCallback<T> callback) {
        LogUtils.d("method  post" + url);
        OkGo.<T>put(url).tag(owner).headers(getHeaders()).upJson(maps).execute(callback);

    }

    /**
     * GET with caller-supplied headers; getHeaders is not applied, so authorization depends
     * entirely on what is passed in.
     */
    public static <T> void get(String url, Object owner, Map<String, String> maps, HttpHeaders headers, StringCallback stringCallback) {
        LogUtils.d("method   post" + url);
        OkGo.<String>get(url)
                .tag(owner)
                .params(maps)
                .headers(headers)
                .execute(stringCallback);
    }

    /**
     * DELETE whose map entries go as parameters, with the shared headers.
     */
    public static <T> void delete(String url, Object owner, Map<String, String> maps, BaseJsonCallback<T> callback) {
        LogUtils.d("method   post" + url);
        OkGo.<T>delete(url)
                .tag(owner)
                .params(maps)
                .headers(getHeaders())
                .execute(callback);
    }

    /**
     * Same DELETE, but the raw body goes to a StringCallback.
     */
    public static <T> void delete(String url, Object owner, Map<String, String> maps, StringCallback stringCallback) {
        LogUtils.d("method   post" + url);
        OkGo.<String>delete(url)
                .tag(owner)
                .params(maps)
                .headers(getHeaders())
                .execute(stringCallback);
    }

    //上传接口
    public static <T> void postUpLoad(String url, Object owner, File file, int fileType, int fileBusinessType, StringCallback stringCallback) {
        // Multipart upload that sends the file as a part named File and the two ints as the
        // FileType and FileBusinessType fields. These keys must match what the server reads.
        LogUtils.d("method  post" + url);
        OkGo.<String>post(url).tag(owner)
                .isMultipart(true)
                .params("File", file)
                .params("FileType", fileType)
                .params("FileBusinessType", fileBusinessType)
                .headers(getHeaders())
                .execute(stringCallback);
    }
    //上传接口
    public static <T> void postUpLoad(String url, Object owner, File file, int fileType, int fileBusinessType, BaseJsonCallback stringCallback) {
        // Same multipart upload and fields, but the result goes to a BaseJsonCallback.
        LogUtils.d("method  post" + url);
        OkGo.<String>post(url).tag(owner)
                .isMultipart(true)
                .params("File", file)
                .params("FileType", fileType)
                .params("FileBusinessType", fileBusinessType)
                .headers(getHeaders())
                .execute(stringCallback);
    }


    /**
     * Built fresh on every call, so a token or tenant id saved later applies to the next request
     * with no cached copy to refresh.
     */
    public static HttpHeaders getHeaders() {
        HttpHeaders headers = new HttpHeaders();
        // Both values come from SharedPreUtils through the application context, so callers need
        // not pass a Context.
        String token = SharedPreUtils.getInstanse().getToken(YqApp.getMyApplication().getApplicationContext());
        String tenantId = SharedPreUtils.getInstanse().getTenantId(YqApp.getMyApplication().getApplicationContext());
        headers.put("Authorization", token);
        headers.put("Abp.TenantId", tenantId);
        // A fixed culture, a fixed app version string and the device's Android release go out with
        // every request that uses these headers.
        headers.put(".AspNetCore.Culture","zh-CN");
        headers.put("version", "1.0.27");
        headers.put("systemVersion", Build.VERSION.RELEASE);
        return headers;
    }


    //下载文件
    public static void downloadFile(Context context, String downLoadUrl, UpDataCallback callback) {
        // Writes into Constants.BASE_FILE_PATH under the fixed name topcrms.apk, so every call of
        // this overload targets the same file path.
        OkGo.<File>get(downLoadUrl)
                .tag(context)
                .execute(new FileCallback(Constants.BASE_FILE_PATH, "topcrms.apk") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // Success is reported only when a callback exists and a file was produced.
                        // A null body ends with neither onSuccess nor onError on the callback.
                        if (callback != null && response.body() != null) {
                            LogUtils.e("下载文件成功DDDDD" + response.body().getAbsolutePath());
                            callback.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        // super is called first so FileCallback's own start handling still runs;
                        // this override only adds a log line.
                        super.onStart(request);
                        LogUtils.e("开始下载文件DDDDD");
                    }

                    @Override
                    public void onFinish() {
                        // onFinish follows either success or error, so it only logs and leaves
                        // reporting to those two methods.
                        super.onFinish();
                        LogUtils.e("下载文件完成DDDDD");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Lets FileCallback's default error handling run before the caller hears
                        // of the failure through onError.
                        super.onError(response);
                        LogUtils.e("下载文件出错DDDDD" + response.message());
                        if (callback != null) {
                            callback.onError();
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1 and is cut to a whole percent, e.g. 0.537 *
                        // 100 = 53.7 gives 53. Because of the cut, 100 is reported only when
                        // fraction reaches exactly 1.
                        float fraction = progress.fraction;
                        LogUtils.e("文件下载的进度DDDDD" + fraction);
                        if (callback != null) {
                            callback.downloadProgress((int) (fraction * 100));
                        }
                    }
                });
    }

    //下载文件
    public static void downloadFile(Context context, String downLoadUrl, String filename, UpDataCallback callback) {
        // Same flow as the fixed-name download, but the caller picks the file name inside
        // BASE_FILE_PATH.
        OkGo.<File>get(downLoadUrl)
                .tag(context)
                .execute(new FileCallback(Constants.BASE_FILE_PATH, filename) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // As above, a null body or missing callback reports nothing.
                        if (callback != null && response.body() != null) {
                            LogUtils.e("下载文件成功DDDDD" + response.body().getAbsolutePath());
                            callback.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        LogUtils.e("开始下载文件DDDDD");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LogUtils.e("下载文件完成DDDDD");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Default error handling runs first, then the caller is told through
                        // onError.
                        super.onError(response);
                        LogUtils.e("下载文件出错DDDDD" + response.message());
                        if (callback != null) {
                            callback.onError();
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Same truncating percent conversion as the other downloads, e.g. 0.999
                        // gives 99.
                        float fraction = progress.fraction;
                        LogUtils.e("文件下载的进度DDDDD" + fraction);
                        if (callback != null) {
                            callback.downloadProgress((int) (fraction * 100));
                        }
                    }
                });
    }

    //下载文件
    public static void downloadVideoFile(Context context, String downLoadUrl, UpDataCallback callback) {
        // When StringUtils.isEmpty accepts the URL, the method returns with no request and no
        // callback at all.
        if(StringUtils.isEmpty(downLoadUrl)){
            return;
        }
        // Uses the text after the last slash as the file name, e.g. a/b/clip.mp4 gives clip.mp4.
        // With no slash, lastIndexOf gives -1 and substring(0) keeps the whole string.
        final String fileName = downLoadUrl.substring(downLoadUrl.lastIndexOf("/")+1);
        File file = new File(YqApp.getMyApplication().getVideoCacheDir()+"/"+fileName);
        // A file already present under that name is reported as success straight away, with no
        // network call and no progress events, so each name downloads only once.
        if(file.exists()){
            if(callback != null){
                callback.onSuccess(file);
            }
            return;
        }
        OkGo.<File>get(downLoadUrl)
                .tag(context)
                .execute(new FileCallback(YqApp.getMyApplication().getVideoCacheDir(), fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // Only a non-null body with a callback is reported. Otherwise the success
                        // ends without notice.
                        if (callback != null && response.body() != null) {
                            LogUtils.e("下载文件成功DDDDD" + response.body().getAbsolutePath());
                            callback.onSuccess(response.body());
                        }
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        LogUtils.e("开始下载文件DDDDD");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        LogUtils.e("下载文件完成DDDDD");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Keeps FileCallback's default error handling before the caller's onError.
                        super.onError(response);
                        LogUtils.e("下载文件出错DDDDD" + response.message());
                        if (callback != null) {
                            callback.onError();
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Progress is scaled to an int percent by truncation, e.g. 0.25 gives 25.
                        float fraction = progress.fraction;
                        LogUtils.e("文件下载的进度DDDDD" + fraction);
                        if (callback != null) {
                            callback.downloadProgress((int) (fraction * 100));
                        }
                    }
                });
    }


}
