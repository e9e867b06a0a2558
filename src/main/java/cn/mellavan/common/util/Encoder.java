/*
 * A single stateless static step. Callers pass the key and the ciphertext, and cannot tell a
 * failure from an empty plaintext, because both give "".
 */
package cn.mellavan.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 解密：DES/CBC/PKCS5Padding，IV "12345678"，密钥取 key 的前 8 个字节（UTF-8），密文为 Base64；失败返回 ""
 */
public class Encoder {

    public static String decode(String key, String s) {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // DES needs exactly 8 key bytes, so longer keys are cut and shorter ones are padded
            // with zero bytes.
            byte[] k = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 8);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "DES"),
                    new IvParameterSpec("12345678".getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.decode(s, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
