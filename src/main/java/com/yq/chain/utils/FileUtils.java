/*
 * Creates directory trees and deletes files or whole directory trees.
 */
package com.yq.chain.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 创建目录（含上级目录），目录已存在或创建成功时返回 true
     */
    public static boolean CreateDirectory(String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        // isDirectory comes first because mkdirs returns false when nothing new is created.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 删除文件；是目录时连同其中内容一起删除
     */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            // Children are deleted depth-first because File.delete fails on a non-empty directory;
            // the return value reflects only this file's own deletion.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
