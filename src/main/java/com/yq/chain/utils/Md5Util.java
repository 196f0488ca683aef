/*
 * Produces lowercase hexadecimal MD5 digests of strings and files, two hex characters per byte, 32
 * characters in all.
 */
package com.yq.chain.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class Md5Util {
    private static final String[] hexDigits = {// 用来将字节转换成 16 进制表示的字符
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++)
            resultSb.append(byteToHexString(b[i]));
        return resultSb.toString();
    }

    /**
     * Maps the signed byte to 0..255, then splits it into high and low nibbles. For example, byte
     * -1 becomes 255, giving d1 15 and d2 15, so "ff".
     */
    private static String byteToHexString(byte b) {
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String MD5Encode(String origin) {

        return MD5Encode(origin, "");
    }

    //  charset 编码 utf-8
    public static String MD5Encode(String origin, String charset) {
        // With no charset, the platform default encoding is used. If a step after the copy fails,
        // such as an unknown charset, the input text itself is returned instead of a digest; a
        // null input returns null.
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            if (charset == null || "".equals(charset))
                resultString = byteArrayToHexString(md.digest(resultString.getBytes()));

            else
                resultString = byteArrayToHexString(md.digest(resultString.getBytes(charset)));
        } catch (Exception exception) {
        }
        return resultString;
    }

    /**
     * Returns null for anything that is not a regular file or when reading fails. The file is read
     * in 1024-byte chunks, so it is never held in memory at once.
     */
    public static String getFileMD5(File file) {
        if (!file.isFile())
            return null;

        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1)
                digest.update(buffer, 0, len);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return byteArrayToHexString(digest.digest());
    }
}
