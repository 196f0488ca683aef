/*
 * Describes one user: id, name, phone, department, role names, managed warehouse and vehicle, and
 * a nested NeedPhotoBean. Fields are read only, and the class does not extend BaseBean.
 */
package com.yq.chain.bean;

import java.io.Serializable;

public class User implements Serializable {
    private String id;
    private String name;
    private String phoneNumber;
    private String departmentId;
    private String departmentName;
    /**
     * Role names are one string, not a list; splitting it is left to callers.
     */
    private String rolesName;
    private String managedWarehouseId;
    private String managedWarehouseName;
    private String managedVehicleId;
    /**
     * Nothing here creates this object, so it is null unless supplied from outside.
     */
    private NeedPhotoBean needPhoto;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getRolesName() {
        return rolesName;
    }

    public String getManagedWarehouseId() {
        return managedWarehouseId;
    }

    public String getManagedWarehouseName() {
        return managedWarehouseName;
    }

    public String getManagedVehicleId() {
        return managedVehicleId;
    }

    public NeedPhotoBean getNeedPhoto() {
        return needPhoto;
    }
}
