/*
 * Login screen contract: BaseView plus a success callback with token and tenant.
 */
package com.yq.chain.login.view;

import com.yq.chain.callback.BaseView;

public interface LoginView extends BaseView {
    void loginSuccess(String tokenStr, String tenantId);

}
