/* Stand-in for OkGo 3.x (com.lzy.okgo): turns an OkHttp response into the callback's type. */
package com.lzy.okgo.convert;

public interface Converter<T> {
    /** Runs on OkHttp's worker thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
