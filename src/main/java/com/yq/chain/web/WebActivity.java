/*
 * Shows a web page in a WebView and acts as the HtmlCallBack for the page's script bridge.
 * initView sets the title and WebView settings, keeps links on the starting host inside the view,
 * registers HtmlObject and loads the URL. The bridge's calls then drive back navigation, file
 * downloads, the title bar and its right button, logout, and the customer detail screens.
 * onDestroy removes the bridge and sets webView to null, which the key and click handlers check.
 */
package com.yq.chain.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yq.chain.R;
import com.yq.chain.base.BaseActivity;
import com.yq.chain.callback.HtmlCallBack;
import com.yq.chain.callback.UpDataCallback;
import com.yq.chain.customer.view.TempJXSDetailActivity;
import com.yq.chain.customer.view.TempZDDetailActivity;
import com.yq.chain.login.view.LoginActivity;
import com.yq.chain.utils.LogUtils;
import com.yq.chain.utils.OkGoUtils;
import com.yq.chain.utils.OpenFileUtil;
import com.yq.chain.utils.SharedPreUtils;
import com.yq.chain.utils.StringUtils;

import java.io.File;

/**
 * 网页（报表、OA、推送链接）
 * Loads the extra "intent_url" under the title "intent_title". The page talks back through
 * HtmlObject, which posts every call to the UI thread and hands it to this screen.
 */
public class WebActivity extends BaseActivity implements HtmlCallBack {
    /**
     * The name the page's scripts use for the bridge object.
     */
    private static final String JS_NAME = "android";

    private WebView webView;
    /**
     * Script method the right text calls, set by the page through setWebTopTitle.
     */
    private String rightJsMethod = "";

    @Override
    protected int setViewId() {
        return R.layout.yq_act_web;
    }

    @Override
    public void initView() {
        super.initView();
        setImmersionBar();
        String title = getIntent().getStringExtra("intent_title");
        setTopTitle(StringUtils.isEmpty(title) ? "" : title);
        // The right text starts hidden and appears only after the page names a button through
        // setWebTopTitle.
        hideOrShowTopRightTxt(false);

        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // JavaScript is needed for the page's scripts and the bridge; DOM storage lets pages keep
        // local data; wide viewport with overview mode fits wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // String.valueOf turns a missing extra into "null", whose parsed host is null; then no
        // link matches startHost, and every link opens outside.
        final String startHost = Uri.parse(String.valueOf(getIntent().getStringExtra("intent_url"))).getHost();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the starting page's host stay inside this WebView; others open outside it.
                String host = Uri.parse(url).getHost();
                // A link to another path on the starting host loads here, while a link elsewhere
                // goes out through ACTION_VIEW, and a failed start is only printed; returning true
                // tells the WebView the link was handled.
                if (host != null && host.equalsIgnoreCase(startHost)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // The page's scripts reach HtmlObject as window.android.
        webView.addJavascriptInterface(new HtmlObject(this, webView, this, this), JS_NAME);

        String url = getIntent().getStringExtra("intent_url");
        LogUtils.e("WebActivity url:" + url);
        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first, then leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTopBackClick() {
        // The back arrow shares goBack with the page's own back request, so both step through
        // history before closing.
        goBack();
    }

    @Override
    public void onTopRightTxtClick() {
        if (webView != null && !StringUtils.isEmpty(rightJsMethod)) {
            // Runs the page's named function with no arguments; for example, "save" loads
            // javascript:save().
            webView.loadUrl("javascript:" + rightJsMethod + "()");
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The bridge is removed and loading stopped before destroy, so late page calls do not
            // reach a closing screen.
            webView.removeJavascriptInterface(JS_NAME);
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void downloadFile(String url, String fileName, String fileType) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (StringUtils.isEmpty(fileName)) {
            // With no name, the last path segment is used; for example, a/b/report.pdf gives
            // report.pdf, and any query string stays in the name.
            fileName = url.substring(url.lastIndexOf('/') + 1);
        }
        showProgess();
        OkGoUtils.downloadFile(this, url, fileName, new UpDataCallback() {
            @Override
            public void onSuccess(File file) {
                hideProgess();
                showMsg("下载完成");
                try {
                    // The file goes to whatever app opens its type; if none can, the exception is
                    // only printed, after the success message has shown.
                    startActivity(OpenFileUtil.openFile(WebActivity.this, file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                hideProgess();
                showMsg("下载失败");
            }

            @Override
            public void downloadProgress(int progress) {
            }
        });
    }

    @Override
    public void setWebTopTitle(String title, String rightBtnName, String rightJsMethod) {
        // A null title keeps the current one and an empty rightBtnName hides the button;
        // rightJsMethod is stored either way, so the click handler's blank check decides whether
        // anything runs.
        if (title != null) {
            setTopTitle(title);
        }
        this.rightJsMethod = rightJsMethod;
        if (!StringUtils.isEmpty(rightBtnName)) {
            setTopRightTxt(rightBtnName);
        } else {
            hideOrShowTopRightTxt(false);
        }
    }

    @Override
    public void exitAndLogin() {
        // The saved user is cleared first so the login screen starts logged out; CLEAR_TASK drops
        // the old session's screens from the back stack.
        SharedPreUtils.getInstanse().saveUserBean(this, null);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void qrcode() {
        showMsg("暂不支持扫码");
    }

    /**
     * Opens a customer's detail: the page names the customer (busiId) and its kind (entType, Store or Dealer) in the
     * order HtmlObject hands them on.
     */
    @Override
    public void goEntDetail(String busiId, String busiType, String entType) {
        LogUtils.e("goEntDetail:" + busiId + " " + busiType + " " + entType);
        Bundle args = new Bundle();
        args.putString("intent_id", busiId);
        // Any entType other than "Dealer", null included, opens the store detail; busiType is only
        // logged.
        startAct("Dealer".equals(entType) ? TempJXSDetailActivity.class : TempZDDetailActivity.class, args);
    }
}
