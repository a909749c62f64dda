package app.config2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import app.cache.keys.PrefKeys;

public class AesCipher {

    // Used both as the secret key and as the IV.
    public static String key = PrefKeys.instance.getCipherKey();
    static {
        try {
            Security.addProvider(new BouncyCastleProvider());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static byte[] encryptBytes(byte[] data, byte[] keyBytes, byte[] ivBytes) throws Exception {
        PrefKeys keys = PrefKeys.instance;
        Cipher instance = Cipher.getInstance(keys.getCipherTransformation());
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, keys.getCipherAlgorithm());
        AlgorithmParameters instance2 = AlgorithmParameters.getInstance(keys.getCipherAlgorithm());
        instance2.init(new IvParameterSpec(ivBytes));
        instance.init(1, secretKeySpec, instance2);
        return instance.doFinal(data);
    }
    public static String decryptString(String text) throws Exception {
        byte[] data = android.util.Base64.decode(text, 0);
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] decryptBytes = decryptBytes(data,
                bytes,
                bytes);
        return new String(decryptBytes, StandardCharsets.UTF_8);
    }

    public static String decryptBase64(String text, String key, String iv) throws Exception {
        byte[] data = android.util.Base64.decode(text, 0);
        byte[] decryptBytes = decryptBytes(data, key.getBytes(StandardCharsets.UTF_8), iv.getBytes(StandardCharsets.UTF_8));
        return new String(decryptBytes, StandardCharsets.UTF_8);
    }

    public static String encryptString(String text) throws Exception {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] encryptBytes = encryptBytes(android.util.Base64.encode(text.getBytes(), 0),
                bytes,
                bytes);
        return new String(encryptBytes, StandardCharsets.UTF_8);
    }

    public static byte[] decryptBytes(byte[] data, byte[] keyBytes, byte[] ivBytes) throws Exception {
        PrefKeys keys = PrefKeys.instance;
        Cipher instance = Cipher.getInstance(keys.getCipherTransformation());
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, keys.getCipherAlgorithm());
        AlgorithmParameters instance2 = AlgorithmParameters.getInstance(keys.getCipherAlgorithm());
        instance2.init(new IvParameterSpec(ivBytes));
        instance.init(2, secretKeySpec, instance2);
        return instance.doFinal(data);
    }

}
