/*
 * Bundles a User, a Tenant and a list of UserPermission entries into one object that extends
 * BaseBean typed with itself; getters only.
 */
package com.yq.chain.bean;

import java.io.Serializable;
import java.util.List;

public class UserBean extends BaseBean<UserBean> implements Serializable {
    private User user;
    private Tenant tenant;
    private List<UserPermission> permissions;

    public User getUser() {
        return user;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public List<UserPermission> getPermissions() {
        return permissions;
    }
}
