package com.yq.chain.bean;

import java.io.Serializable;

/**
 * The last login typed on the login screen, kept as JSON in the preferences.
 */
public class LoginAccountBean implements Serializable {
    private String tenantName;
    private String userName;
    private String password;

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
