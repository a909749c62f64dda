/*
 * Encrypts a string with a symmetric cipher whose key and IV are the raw bytes of the given
 * strings, returning the cipher text as Base64 text, or null if any step throws.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.util.Base64;

import com.b.x.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

    public static String encrypt(String plainText, String iv, String key) {
        SecretKeySpec skey = new SecretKeySpec(key.getBytes(), StringDecoder.decodeBytes(new byte[]{}, 171));
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeBytes(new byte[]{}, 220));
            // Mode 1 is Cipher.ENCRYPT_MODE, and the IV bytes come from the platform default
            // charset.
            cipher.init(1, skey, new IvParameterSpec(iv.getBytes()));
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
            return Base64.encodeToString(
                    cipher.doFinal(plainText.getBytes(StringDecoder.decodeBytes(new byte[]{}, 63))),
                    0);
        } catch (Throwable ignored) {
            return null;
        }
    }

}
