/*
 * Small string helpers: blank checks for strings and text views, a whole-id search inside a comma
 * list, and building a file path once its directory has been created.
 */
package com.yq.chain.utils;

import android.widget.TextView;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 控件为空或其文字（去掉首尾空白后）为空时为 true，EditText 同样适用
     */
    public static boolean checkTextIsEmpty(TextView textView) {
        return textView == null || textView.getText() == null || isEmpty(textView.getText().toString());
    }

    /**
     * ids（如 "3,7,"）中有完整的 id 时为 true：id 前后紧挨的不是字母或数字
     */
    public static boolean containsId(String ids, String id) {
        // The lookarounds stop "3" from matching inside "13" or "30", and quote makes any regex
        // characters in id literal; for example, containsId("13,3,", "3") skips index 1 (preceded
        // by '1') and matches at index 3.
        return Pattern.compile("(?<![0-9A-Za-z])" + Pattern.quote(id) + "(?![0-9A-Za-z])")
                .matcher(ids).find();
    }

    /**
     * 建好目录，返回目录下的文件（文件本身不创建）
     */
    public static File getFilePath(String dirPath, String fileName) {
        FileUtils.CreateDirectory(dirPath);
        return new File(dirPath, fileName);
    }
}
