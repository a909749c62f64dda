package app.cache.util;

import android.util.Base64;

import app.sdk.init.SdkConfig2;
import app.sdk.init.SdkUtils;
import app.text.decrypt.StringDecrypt;

import com.strings.decoder.StringDecoder;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class CryptoUtils {
    public static Random random = new Random(System.nanoTime());
    public static final char[] hexChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String deriveKey(String key) {
        String content = String.format(Locale.getDefault(), StringDecrypt.decrypt2(new byte[]{}, 148), SdkConfig2.appId, key);
        return digestHex(content).toLowerCase().substring(0, 16);
    }

    public static String signParams(String... params) {
        if (params != null && params.length > 0) {
            try {
                List<String> sorted = new ArrayList<>();
                for (String param : params) {
                    if (param != null) {
                        sorted.add(param);
                    }
                }

                Collections.sort(sorted);
                StringBuilder sb = new StringBuilder();
                for (String item : sorted) {
                    sb.append(item);
                }

                return bytesToHex(hashBytes(sb.toString().getBytes()));
            } catch (Throwable ignored) {
            }
        }
        return "";
    }

    public static String randomToken() {
        if (!SdkUtils.isPrivacyAllowed()) {
            return "";
        } else {
            int length = 6 + random.nextInt(7);
            try {
                String uuid = UUID.randomUUID().toString();
                String hash = digestHex(uuid);
                if (hash.length() <= length) {
                    return hash;
                } else {
                    return hash.substring(0, length);
                }
            } catch (Throwable ignored) {
                return "" + length;
            }
        }
    }

    public static String encryptToBase64(String data, String key) {
        String derivedKey = deriveKey(key);
        byte[] content = BytesCipher.encrypt(data, derivedKey);
        return Base64.encodeToString(content, Base64.DEFAULT);
    }

    public static String decryptFromBase64(String data, String key) {
        String derivedKey = deriveKey(key);
        byte[] content = BytesCipher.decrypt(Base64.decode(data, Base64.DEFAULT), derivedKey);
        return new String(content);
    }

    public static byte[] digest(byte[] content, String algorithm) {
        if (content != null && content.length > 0) {
            try {
                MessageDigest digest = MessageDigest.getInstance(algorithm);
                digest.update(content);
                return digest.digest();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    public static byte[] digestBytes(byte[] content) {
        return digest(content, StringDecoder.decodeBytes(new byte[]{}, 98));
    }

    public static byte[] hashBytes(byte[] content) {
        return content != null && content.length > 0 ? digest(content, StringDecrypt.decrypt2(new byte[]{}, 125)) : null;
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        } else {
            int count = bytes.length;
            if (count <= 0) {
                return "";
            } else {
                char[] chars = new char[count << 1];
                int n = 0;
                for (int idx = 0; idx < count; ++idx) {
                    chars[n++] = hexChars[(bytes[idx] >> 4) & 15];
                    chars[n++] = hexChars[bytes[idx] & 15];
                }

                return new String(chars);
            }
        }
    }

    public static String randomShortId() {
        try {
            String value = UUID.randomUUID().toString();
            return value.substring(1, 4) + value.substring(value.length() - 4);
        } catch (Throwable e) {
            return String.valueOf(System.currentTimeMillis());
        }
    }

    public static String digestHex(String value) {
        return value != null && value.length() > 0 ? digestHexOf(value.getBytes()) : "";
    }

    public static String digestHexOf(byte[] content) {
        if (content != null && content.length > 0) {
            try {
                byte[] hash = digestBytes(content);
                return bytesToHex(hash);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
