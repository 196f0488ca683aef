/*
 * Describes one tenant: id, name, an int type code, a location, an app home image path and a
 * boolean about sale order dispatch. It does not extend BaseBean and has getters only.
 */
package com.yq.chain.bean;

import java.io.Serializable;

public class Tenant implements Serializable {
    private String id;
    private String name;
    /**
     * An int code whose meaning is not defined in this class.
     */
    private int tenantType;
    private String latitude;
    private String longitude;
    private String appHomeImagePath;
    private boolean saleOrderIsNeedDispatch;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTenantType() {
        return tenantType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAppHomeImagePath() {
        return appHomeImagePath;
    }

    /**
     * The getter keeps the field name after its is prefix, giving isSaleOrderIsNeedDispatch.
     */
    public boolean isSaleOrderIsNeedDispatch() {
        return saleOrderIsNeedDispatch;
    }
}
