package com.b.x;

import java.nio.charset.StandardCharsets;

/**
 * The app's hidden-string decoder. The byte arrays that the app carries are given back as they stand, as text:
 * an empty array is an empty string. Every other decoder name of the app hands on to this one.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decodeBytes(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decode(byte[] data, int key) {
        return decodeBytes(data, key);
    }

    public static String decodeStr(byte[] data, int key) {
        return decodeBytes(data, key);
    }

    public static String decr(byte[] data, int key) {
        return decodeBytes(data, key);
    }

    public static String decrypt(byte[] data, int key) {
        return decodeBytes(data, key);
    }
}
