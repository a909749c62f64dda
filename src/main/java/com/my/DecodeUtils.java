package com.my;

/** Hidden strings of this package; they are read by the app's one decoder, {@link com.b.x.StringDecoder}. */
public final class DecodeUtils {
    private DecodeUtils() {
    }

    public static String decrypt2(byte[] data, int key) {
        return com.b.x.StringDecoder.decodeBytes(data, key);
    }
}
