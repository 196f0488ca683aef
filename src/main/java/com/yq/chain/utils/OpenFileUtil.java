/*
 * Builds an ACTION_VIEW intent for a local file, picking the MIME type from its extension; APKs
 * are handed to ApkUtils.getInstallIntent instead.
 */
package com.yq.chain.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import com.yq.chain.base.MyFileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 按文件类型生成打开文件的 Intent（附件查看）
 */
public class OpenFileUtil {

    public static Intent openFile(Context context, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Taken after the last dot and lower-cased, so .PDF and .pdf match alike; a name with no
        // dot gives an empty extension.
        String ext = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.US) : "";
        if ("apk".equals(ext)) {
            return ApkUtils.getInstallIntent(context, file);
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (StringUtils.isEmpty(type)) {
            // Unknown extensions fall back to any type, so any viewer may match.
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the intent start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7 refuses a file:// uri handed to another app; the viewer reads the file
            // through the app's FileProvider instead.
            uri = MyFileProvider.getUriForFile(context, "com.yq.chain.MyFileProvider", file);
            // Without the read grant the receiving app cannot open the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, type);
        return intent;
    }
}
