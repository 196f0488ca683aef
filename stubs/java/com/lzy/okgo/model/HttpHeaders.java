/* Stand-in for OkGo 3.x (com.lzy.okgo): request headers, kept in insertion order. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
    }

    /** All headers, in the order they were put; used when a request is built. */
    public Map<String, String> getHeaders() {
        return headers;
    }
}
