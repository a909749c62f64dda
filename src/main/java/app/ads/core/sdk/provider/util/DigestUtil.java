package app.ads.core.sdk.provider.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Digests of the ad layer: the MD5 of a text as lower-case hex (the video cache's key). */
public final class DigestUtil {
    private DigestUtil() {
    }

    public static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
