/* Stand-in for OkGo 3.x (com.lzy.okgo): the base of all requests. Builds an OkHttp request from url, params, headers and tag,
   sends it with OkHttp's enqueue and hands the outcome to the Callback on the main thread. */
package com.lzy.okgo.request.base;

import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final String method;
    protected Object tag;
    /** Query parameters for GET/DELETE, form fields for POST/PUT. A null value is left out. */
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final HttpHeaders headers = new HttpHeaders();

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    this.params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value, boolean... isReplace) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
                this.headers.put(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    /** Whether the params go into the URL's query. */
    protected abstract boolean paramsInUrl();

    /** The request body, or null for none. */
    protected abstract RequestBody generateRequestBody();

    private okhttp3.Request buildRequest() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("invalid url: " + url);
        }
        if (paramsInUrl() && !params.isEmpty()) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            httpUrl = urlBuilder.build();
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl);
        HttpHeaders common = OkGo.getInstance().getCommonHeaders();
        for (Map.Entry<String, String> entry : common.getHeaders().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        builder.method(method, generateRequestBody());
        return builder.build();
    }

    /**
     * Sends the request. onStart runs first (at once when called on the main thread), then the request goes out; the
     * answer comes back as onSuccess, or as onError for a failed call, an HTTP error code or a failed convertResponse,
     * and onFinish follows either. All of them run on the main thread; convertResponse runs on OkHttp's thread.
     */
    public void execute(final Callback<T> callback) {
        Runnable start = new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                send(callback);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            HttpUtils.runOnUiThread(start);
        }
    }

    private void send(Callback<T> callback) {
        okhttp3.Request request;
        try {
            request = buildRequest();
        } catch (Throwable t) {
            deliverError(callback, t, null);
            return;
        }
        enqueue(OkGo.getInstance().getOkHttpClient().newCall(request), callback, OkGo.getInstance().getRetryCount());
    }

    private void enqueue(Call call, final Callback<T> callback, final int retriesLeft) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Nothing may escape from OkHttp's thread: an uncaught exception there ends the app.
                try {
                    if (retriesLeft > 0 && !call.isCanceled()) {
                        enqueue(call.clone(), callback, retriesLeft - 1);
                    } else {
                        deliverError(callback, e, null);
                    }
                } catch (Throwable t) {
                    Log.e("OkGo", "request failed", t);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    handleResponse(callback, response);
                } catch (Throwable t) {
                    Log.e("OkGo", "response handling failed", t);
                }
            }
        });
    }

    private void handleResponse(Callback<T> callback, okhttp3.Response raw) {
        if (!raw.isSuccessful()) {
            IOException error = new IOException("HTTP " + raw.code() + " " + raw.message());
            deliverError(callback, error, bufferBody(raw));
            return;
        }
        T body;
        try {
            body = callback.convertResponse(raw);
        } catch (Throwable t) {
            deliverError(callback, t, raw);
            return;
        } finally {
            if (raw.body() != null) {
                raw.body().close();
            }
        }
        deliverSuccess(callback, body, raw);
    }

    /** Reads an error answer's body here, so that onError can still read getRawResponse().body() on the main thread. */
    private static okhttp3.Response bufferBody(okhttp3.Response raw) {
        ResponseBody body = raw.body();
        if (body == null) {
            return raw;
        }
        MediaType contentType = body.contentType();
        byte[] bytes;
        try {
            bytes = body.bytes();
        } catch (IOException e) {
            bytes = new byte[0];
        } finally {
            body.close();
        }
        return raw.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
    }

    private void deliverSuccess(final Callback<T> callback, T body, okhttp3.Response raw) {
        final Response<T> response = Response.success(body, raw);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onSuccess(response);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, Throwable error, okhttp3.Response raw) {
        final Response<T> response = Response.error(error, raw);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(response);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
