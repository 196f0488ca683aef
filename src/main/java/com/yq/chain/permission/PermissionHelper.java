/*
 * Checks each permission from PermissionInterface.getPermissions and asks the system only for
 * those not yet granted. When there are none, it calls requestPermissionsSuccess straight away.
 * Otherwise the answer comes back through the activity's onRequestPermissionsResult, which must
 * pass it to requestPermissionsResult to turn it into a success or fail callback.
 */
package com.yq.chain.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：只申请还没授予的权限，全部已授予时直接回调成功
 */
public class PermissionHelper {
    private final Activity mActivity;
    private final PermissionInterface mPermissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        mActivity = activity;
        mPermissionInterface = permissionInterface;
    }

    public void requestPermissions() {
        List<String> denied = new ArrayList<>();
        String[] permissions = mPermissionInterface.getPermissions();
        // A null array counts as nothing to ask for, so it ends in immediate success.
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            // Asynchronous: no callback happens here; the result arrives later with the same
            // request code.
            ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[0]),
                    mPermissionInterface.getPermissionsRequestCode());
        }
    }

    /**
     * 在 Activity.onRequestPermissionsResult 中调用
     *
     * @return 是本类发起的申请并已回调时为 true
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Another request code means the result belongs to someone else, so the caller should
        // handle it itself.
        if (requestCode != mPermissionInterface.getPermissionsRequestCode()) {
            return false;
        }
        // Empty arrays mean the request was interrupted, which counts as refused.
        boolean allGranted = grantResults != null && grantResults.length > 0;
        if (allGranted) {
            // Success needs every result granted; one denial among, say, three requested
            // permissions calls requestPermissionsFail.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }
        if (allGranted) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            mPermissionInterface.requestPermissionsFail();
        }
        return true;
    }
}
