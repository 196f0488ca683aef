package com.yq.chain.login.modle;

import com.lzy.okgo.callback.StringCallback;

/**
 * 描述：LoginModle.class
 */

public interface LoginModle {
    /**
     * 检查公司名称是否可用
     *
     * @param tenantId 公司名称
     */
    void checkTenant(String tenantId, StringCallback callback);

    /**
     * 登录
     *
     * @param tenantId id
     */
    void checkLogin(String tenantId, String uName, String uPwd,StringCallback callback);

    /**
     * 新的登录
     *
     * @param tenantId 公司名称
     */
    void loginNew(String tenantId, String uName, String uPwd,StringCallback callback);
}
