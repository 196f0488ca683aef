package com.yq.chain.permission;

/**
 * 申请运行时权限的界面实现此接口，由 PermissionHelper 回调
 */
public interface PermissionInterface {

    /**
     * 申请权限用的请求码
     */
    int getPermissionsRequestCode();

    /**
     * 要申请的权限
     */
    String[] getPermissions();

    /**
     * 全部权限已授予
     */
    void requestPermissionsSuccess();

    /**
     * 有权限被拒绝
     */
    void requestPermissionsFail();
}
