/*
 * Supplies the fixed list of runtime permissions: fine and coarse location, camera, audio
 * recording and storage read and write.
 */
package com.yq.chain.permission;

import android.Manifest;

/**
 * 运行时权限列表
 */
public class PermissionUtil {

    /**
     * 启动页申请的权限：定位（考勤、拜访签到）、相机与录音（拍照、录视频）、存储（照片、视频、安装包）
     */
    public static String[] getDynamicPermissions() {
        // Each call returns a new array of six permissions.
        return new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }
}
