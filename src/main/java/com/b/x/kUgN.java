package com.b.x;

/** Hidden strings of this package; they are read by the app's one decoder, {@link com.b.x.StringDecoder}. */
public final class kUgN {
    private kUgN() {
    }

    public static String ILLl111IL(byte[] data, int key) {
        return com.b.x.StringDecoder.decodeBytes(data, key);
    }
}
