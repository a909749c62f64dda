/*
 * Builds an encrypted request payload. Each call makes a fresh random key of 32 hex characters and
 * an IV of 16 hex characters, and AesEncryptor uses that key with its halves swapped. The key and
 * IV are sent in clear in front of the cipher text. encryptJson wraps the result in a new JSON
 * object tagged with version 3, or falls back to the plain JSON text with version 0 when the
 * result is empty or a step throws.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.os.Build;
import android.text.TextUtils;

import com.b.x.StringDecoder;
import com.bytedance.JProtect;

import app.text.decrypt.StringDecrypt;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONObject;

public class RequestEncryptor {

    // Result layout: version "3", random key, IV, then the Base64 cipher text.
    @JProtect
    public static String encrypt(String data) {
        // Null or empty input is returned unchanged, with no encryption.
        if (TextUtils.isEmpty(data)) {
            return data;
        }
        String key = generateKey();
        String key2 = swapHalves(key, 32);
        String iv = generateIv();
        // If the IV, the swapped key or the cipher output is null, string concatenation appends
        // the literal text "null", so non-empty input never gives an empty result.
        return "3" + key + iv +
                (key2 != null && iv != null ? AesEncryptor.encrypt(data, iv, key2) : null);
    }

    public static String generateIv() {
        String result = null;
        // Eight random bytes give 16 hex characters. The length check turns a null or malformed
        // value into null.
        String value = randomHex(8);
        if (value != null && value.length() == 16) {
            result = value;
        }
        return result;
    }

    private static SecureRandom createSecureRandom() {
        // SecureRandom.getInstanceStrong exists from API 26. If it throws, the default generator
        // is used instead.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                SecureRandom random = SecureRandom.getInstanceStrong();
                return random;
            } catch (Throwable throwable) {
                return new SecureRandom();
            }
        } else {
           return new SecureRandom();
        }
    }

    public static String generateKey() {
        String result = null;
        // Sixteen bytes give the 32 characters that swapHalves is called with.
        String value = randomHex(16);
        if (value != null && value.length() == 32) {
            result = value;
        }
        return result;
    }

    // The actual AES key is the transmitted key with its two halves swapped.
    public static String swapHalves(String text, int length) {
        if (text == null || text.length() != length) {
            return null;
        }
        // With length 32 and text "0123456789abcdef" followed by "fedcba9876543210", half is 16
        // and the result is those two runs in reverse order.
        int half = length / 2;
        return text.substring(half, length) + text.substring(0, half);
    }

    public static String randomHex(int bytesCount) {
        // A new generator is created on every call, so the key and the IV each get their own
        // instance.
        Random random = createSecureRandom();
        try {
            byte[] value = new byte[bytesCount];
            random.nextBytes(value);
            return HexEncoder.toHex(value);
        } catch (Exception e) {
            return null;
        }
    }

    @JProtect
    public static JSONObject encryptJson(JSONObject jsonObject) {
        JSONObject resJson = new JSONObject();
        // A null input gives an empty object, not null.
        if (jsonObject == null) {
            return resJson;
        }
        try {
            String encrypt = encrypt(jsonObject.toString());
            // The encrypted text goes under one key and version 3 under another. The else branch
            // sends the unencrypted JSON with version 0.
            if (!TextUtils.isEmpty(encrypt)) {
                resJson.put(StringDecrypt.decrypt2(new byte[]{}, 117), encrypt);
                resJson.put(StringDecoder.decodeBytes(new byte[]{}, 89), 3);
            } else {
                resJson.put(StringDecoder.decodeBytes(new byte[]{}, 50), jsonObject.toString());
                resJson.put(StringDecoder.decodeBytes(new byte[]{}, 225), 0);
            }
        } catch (Throwable ignored) {
            // If encryption or a put throws, the object is refilled with the plain text and
            // version 0. A second failure is swallowed, and whatever entries were already put are
            // returned.
            try {
                resJson.put(StringDecoder.decodeBytes(new byte[]{}, 168), jsonObject.toString());
                resJson.put(StringDecrypt.decrypt2(new byte[]{}, 99), 0);
            } catch (Throwable ignored2) {
            }
        }
        return resJson;
    }

}
