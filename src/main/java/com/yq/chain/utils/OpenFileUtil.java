package com.yq.chain.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * 按文件类型生成打开文件的 Intent（附件查看）
 */
public class OpenFileUtil {

    public static Intent openFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.US) : "";
        if ("apk".equals(ext)) {
            return ApkUtils.getInstallIntent(file);
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (StringUtils.isEmpty(type)) {
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type);
        return intent;
    }
}
