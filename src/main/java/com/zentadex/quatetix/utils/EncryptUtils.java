package com.zentadex.quatetix.utils;

import android.content.Context;

/**
 * The cached chapters' encryption ("key" + "a2o@" + payload): the payload decrypted with the key
 * as CryptoUtils does, the key standing for the seed too.
 */
public class EncryptUtils {

    public static String decode(Context context, String payload, String key) throws Exception {
        return CryptoUtils.decrypt(payload, key, key);
    }
}
