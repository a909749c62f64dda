package app.strings.ByteStringCodec.ByteStringDecoder.StringDecoder;

/** Hidden strings of this package; they are read by the app's one decoder, {@link com.b.x.StringDecoder}. */
public final class StringDecrypt {
    private StringDecrypt() {
    }

    public static String decrypt2(byte[] data, int key) {
        return com.b.x.StringDecoder.decodeBytes(data, key);
    }
}
