/*
 * Bridges script calls from a WebView page to native code by implementing the same HtmlCallBack
 * interface as the delegate it wraps. WebView invokes @JavascriptInterface methods on a background
 * thread rather than the main thread. So each method logs where it has a log line, then posts a
 * Runnable through HttpUtils.runOnUiThread that forwards the unchanged arguments to the delegate.
 * The delegate is checked for null when the Runnable runs, so a null callback drops every call.
 */
package com.yq.chain.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lzy.okgo.utils.HttpUtils;
import com.yq.chain.callback.HtmlCallBack;
import com.yq.chain.utils.LogUtils;

public class HtmlObject implements HtmlCallBack {

    private WebView webView;
    private Context context;
    private Activity activity;
    /**
     * Receives every forwarded call, always on the UI thread.
     */
    private HtmlCallBack callBack;

    public HtmlObject(Context context, WebView webView, Activity activity, HtmlCallBack callBack) {
        this.context = context;
        this.webView = webView;
        this.callBack = callBack;
        this.activity = activity;
    }

    /***
     * 设置头标题
     *
     * @param title
     * @param rightBtnName
     * @param rightJsMethod
     */
    @Override
    @JavascriptInterface
    public void setWebTopTitle(final String title, final String rightBtnName, final String rightJsMethod) {
        LogUtils.d("-----------初始化标题------------" + title + "  " + rightBtnName + "  " + rightJsMethod);
        // Arguments are final so the Runnable can capture them; the delegate is called later on
        // the UI thread, not before this method returns.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.setWebTopTitle(title, rightBtnName, rightJsMethod);
                }
            }
        });
    }

    /***
     * 返回
     */
    @Override
    @JavascriptInterface
    public void goBack() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.goBack();
                }
            }
        });
    }

    /**
     * Passes the three identifiers on unchanged, with no checks in this bridge.
     */
    @Override
    @JavascriptInterface
    public void goEntDetail(final String busiId, final String busiType, final String entType) {
        LogUtils.d("-----------goEntDetail------------");
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.goEntDetail(busiId, busiType, entType);
                }
            }
        });
    }

    /**
     * The URL, file name and MD5 string are handed over as given; this bridge neither downloads
     * the file nor checks the hash itself.
     */
    @Override
    @JavascriptInterface
    public void downloadFile(final String downloadUrl, final String fileName, final String fileMD5) {
        LogUtils.d("-----------downloadUrl------------");
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.downloadFile(downloadUrl, fileName, fileMD5);
                }
            }
        });
    }


    /**
     * Takes no arguments, so only the request itself is relayed to the UI thread.
     */
    @JavascriptInterface
    @Override
    public void qrcode() {
        LogUtils.d("-----------qrcode------------");
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.qrcode();
                }
            }
        });
    }

    /**
     * Logs the request, then relays it to the delegate on the UI thread like the other methods.
     */
    @JavascriptInterface
    @Override
    public void exitAndLogin() {
        LogUtils.d("-----------exit------------");
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.exitAndLogin();
                }
            }
        });
    }

}
