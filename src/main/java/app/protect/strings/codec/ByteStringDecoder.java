package app.protect.strings.codec;

/** Hidden strings of this package; they are read by the app's one decoder, {@link com.b.x.StringDecoder}. */
public final class ByteStringDecoder {
    private ByteStringDecoder() {
    }

    public static String decode(byte[] data, int key) {
        return com.b.x.StringDecoder.decodeBytes(data, key);
    }
}
