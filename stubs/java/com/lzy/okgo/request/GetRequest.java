/* Stand-in for OkGo 3.x (com.lzy.okgo): a GET request; the params go into the URL's query. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url, "GET");
    }

    @Override
    protected boolean paramsInUrl() {
        return true;
    }

    @Override
    protected RequestBody generateRequestBody() {
        return null;
    }
}
