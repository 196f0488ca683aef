package com.yq.chain.bean;

import java.io.Serializable;

/**
 * Envelope of every backend answer: {success, result, targetUrl, unAuthorizedRequest, error}.
 * error is not declared here: BaseMsgBean reads it as text and ErrorBean as an object.
 */
public class BaseBean<T> implements Serializable {
    private boolean success;
    private T result;
    private String targetUrl;
    private boolean unAuthorizedRequest;

    public boolean isSuccess() {
        return success;
    }

    public T getResult() {
        return result;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public boolean isUnAuthorizedRequest() {
        return unAuthorizedRequest;
    }
}
