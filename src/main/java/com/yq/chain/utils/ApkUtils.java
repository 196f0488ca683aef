package com.yq.chain.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.yq.chain.base.MyFileProvider;

import java.io.File;
import java.util.Arrays;

public class ApkUtils {
    private static final String TAG = ApkUtils.class.getSimpleName();

    /**
     * Reads the label resource of this app's own package and returns null if the package lookup
     * fails.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager;
            PackageInfo packageInfo;
            int labelRes;
            packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取版本名
     *
     * @param context 上下文
     * @return 版本名
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * 获取版本code
     *
     * @param context 上下文
     * @return 版本code
     */
    public static long getVersionCode(Context context) {
        long versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // Any exception during the lookup leaves 0 as the result.
            versionCode = packageInfo.getLongVersionCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static Intent getInstallIntent(Context context, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(new File(file.getAbsolutePath()));
        // NEW_TASK lets the intent be started from a non-Activity context, such as a Service or
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7 refuses a file:// uri handed to another app; the installer reads the file
            // through the app's FileProvider instead.
            uri = MyFileProvider.getUriForFile(context, "com.yq.chain.MyFileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * 比较版本号的大小,前者大则返回true,否则返回false
     *
     * @param version1
     * @param version2
     * @return
     */
    public static boolean compareVersion(String version1, String version2) {
        // Only equal part counts of 3, 4 or 5, or a 3-part first with a 4-part second, are
        // compared, and any other mix returns false. A non-numeric part reached in the comparison
        // throws NumberFormatException.
        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        //注意此处为正则匹配，不能用".";
        if (versionArr1.length == 3 && versionArr2.length == 3) {
            // The parts are compared in order as numbers, so "1.11.0" is older than "2.0.0". The
            // comparison is strictly greater, so equal versions return false.
            return isNewer(versionArr1, versionArr2);
        }
        if (versionArr1.length == 3 && versionArr2.length == 4) {
            // The first version's missing fourth part counts as 0.
            return isNewer(versionArr1, versionArr2);
        }
        if (versionArr1.length == 4 && versionArr2.length == 4) {
            return isNewer(versionArr1, versionArr2);
        }
        if (versionArr1.length == 5 && versionArr2.length == 5) {
            return isNewer(versionArr1, versionArr2);
        }
        return false;
    }

    /**
     * True when versionArr1 is greater at the first part that differs; a missing part counts as 0.
     */
    private static boolean isNewer(String[] versionArr1, String[] versionArr2) {
        Log.i("tag", "v1:v2==" + Arrays.toString(versionArr1) + ":" + Arrays.toString(versionArr2));
        for (int i = 0; i < Math.max(versionArr1.length, versionArr2.length); i++) {
            int part1 = i < versionArr1.length ? Integer.parseInt(versionArr1[i]) : 0;
            int part2 = i < versionArr2.length ? Integer.parseInt(versionArr2[i]) : 0;
            if (part1 != part2) {
                return part1 > part2;
            }
        }
        return false;
    }


    /**
     * 获取本地软件版本号名称
     */
    public static String getLocalVersionName(Context ctx) {
        // It starts as "", so a failed lookup returns an empty string, whereas getVersionName
        // returns null.
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
            LogUtils.d("本软件的版本号。。" + localVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

}
