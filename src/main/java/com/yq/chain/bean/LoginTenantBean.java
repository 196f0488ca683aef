package com.yq.chain.bean;

import java.io.Serializable;

/**
 * Answer of the tenant check: state "1" means the tenant is usable.
 */
public class LoginTenantBean extends BaseBean<LoginTenantBean> implements Serializable {
    private String state;
    private String tenantId;

    public String getState() {
        return state;
    }

    public String getTenantId() {
        return tenantId;
    }
}
