// Stand-in for AppLog's native encryptor (com.bytedance.applog.encryptor.EncryptorUtil), which needs native code
// that does not load on the JVM. It gives the bytes back as they are (no encryption).
package com.bytedance.applog.encryptor;

public final class EncryptorUtil {
    private EncryptorUtil() {
    }

    public static byte[] ILLl111IL(byte[] data, int length) {
        byte[] out = new byte[length];
        System.arraycopy(data, 0, out, 0, length);
        return out;
    }
}
