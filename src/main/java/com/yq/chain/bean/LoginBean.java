package com.yq.chain.bean;

import java.io.Serializable;

/**
 * Answer of the login call. result.isSuccess is the login outcome as the text "true", apart from
 * the envelope's own success flag.
 */
public class LoginBean extends BaseBean<LoginBean> implements Serializable {
    private String accessToken;
    private String tenantId;
    private String isSuccess;
    private String errorMessage;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
