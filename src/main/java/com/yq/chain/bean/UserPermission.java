/*
 * Holds a single permission code string, with a getter only.
 */
package com.yq.chain.bean;

import java.io.Serializable;

public class UserPermission implements Serializable {
    private String permissionCode;

    public String getPermissionCode() {
        return permissionCode;
    }
}
