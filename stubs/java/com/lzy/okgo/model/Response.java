/* Stand-in for OkGo 3.x (com.lzy.okgo): the result handed to onSuccess/onError: the converted body, or the exception, and the OkHttp response. */
package com.lzy.okgo.model;

public final class Response<T> {
    private T body;
    private Throwable throwable;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(Throwable throwable, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        response.rawResponse = rawResponse;
        return response;
    }

    public T body() {
        return body;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    /** The exception of a failed request, a failed conversion or an HTTP error code; null on success. */
    public Throwable getException() {
        return throwable;
    }

    /** The HTTP status message, or the exception's message when no response came back. */
    public String message() {
        if (rawResponse != null) {
            return rawResponse.message();
        }
        return throwable == null ? null : throwable.getMessage();
    }

    /** The OkHttp response, or null when none came back. After an HTTP error its body can still be read. */
    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
