package com.zentadex.quatetix.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The chapter text's transport encryption: AES/CBC/PKCS5 over Base64 text, with the key the MD5 of
 * key + seed and the IV the MD5 of the seed. Text that is not such a payload throws, and the
 * callers keep it as it came.
 */
public class CryptoUtils {

    public static String decrypt(String data, String key, String seed) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] keyBytes = md5.digest((key + seed).getBytes(StandardCharsets.UTF_8));
        byte[] iv = md5.digest(seed.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
