package com.util.text;

/** Hidden strings of this package; they are read by the app's one decoder, {@link com.b.x.StringDecoder}. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decodeBytes(byte[] data, int key) {
        return com.b.x.StringDecoder.decodeBytes(data, key);
    }
}
