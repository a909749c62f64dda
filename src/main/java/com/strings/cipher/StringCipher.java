package com.strings.cipher;

/** Hidden strings of this package; they are read by the app's one decoder, {@link com.b.x.StringDecoder}. */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(byte[] data, int key) {
        return com.b.x.StringDecoder.decodeBytes(data, key);
    }
}
