package app.cache.util;

import java.nio.charset.StandardCharsets;

/**
 * AES encryption of a request parameter with a derived key, the key serving as the IV too (as
 * app.config2.AesCipher does with its own key).
 */
public class AesCipher {

    public static byte[] encrypt(String plainText, String key) {
        return encrypt(plainText, key.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] encrypt(String plainText, byte[] key) {
        try {
            return app.config2.AesCipher.encryptBytes(plainText.getBytes(StandardCharsets.UTF_8), key, key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
