package app.cache.util;

import app.text.decrypt.StringDecrypt;

import com.strings.decoder.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BytesCipher {

    public static byte[] encrypt(String data, String key) {
        try {
            return encryptBytes(data.getBytes(StringDecoder.decodeBytes(new byte[]{}, 32)), key);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decrypt(byte[] content, String key) {
        try {
            SecretKeySpec k = new SecretKeySpec(key.getBytes(), StringDecoder.decodeBytes(new byte[]{}, 171));
            Cipher cipher = Cipher.getInstance(StringDecrypt.decrypt2(new byte[]{}, 80));
            cipher.init(2, k);
            return cipher.doFinal(content);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] encryptBytes(byte[] content, String key) {
        try {
            SecretKeySpec k = new SecretKeySpec(key.getBytes(), StringDecrypt.decrypt2(new byte[]{}, 180));
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeBytes(new byte[]{}, 205));
            cipher.init(1, k);
            return cipher.doFinal(content);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
