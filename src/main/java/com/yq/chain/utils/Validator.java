/*
 * Checks a whole string against the mobile pattern; null returns false, and any extra character,
 * such as a trailing space, fails matches().
 */
package com.yq.chain.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class Validator {
    /**
     * 手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
