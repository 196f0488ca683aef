/*
 * Encrypts a string with AES in CBC mode under a key and IV held as constants, then turns the
 * ciphertext into lowercase hex. With both fixed, the same input always gives the same output.
 */
package com.yq.chain.utils;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 报表网页的参数加密：租户、用户和整串令牌用 AES/CBC/PKCS5Padding 加密，结果为小写十六进制
 * （可直接放进 URL）。报表站点须用同一密钥和向量解密。
 */
public class AesUtil {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /** 128 位密钥与向量，与报表站点约定 */
    private static final byte[] KEY = "yq_chain_report!".getBytes(UTF_8);
    private static final byte[] IV = "0102030405060708".getBytes(UTF_8);
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 加密；null 按空串处理
     */
    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            // PKCS5 padding rounds up to a multiple of 16 bytes, so even null or empty input gives
            // 16 bytes, that is 32 hex characters.
            byte[] bytes = cipher.doFinal((content == null ? "" : content).getBytes(UTF_8));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // Masking after the shift keeps negative bytes in 0 to 15; byte 0xA5 becomes 'a'
                // then '5'.
                out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
            }
            return new String(out);
        } catch (Exception e) {
            // AES/CBC/PKCS5Padding is available on every Android and JVM, so this is not expected.
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }
}
