package app.codec.text.bytes;

/** Hidden strings of this package; they are read by the app's one decoder, {@link com.b.x.StringDecoder}. */
public final class ByteStringCodec {
    private ByteStringCodec() {
    }

    public static String decode(byte[] data, int key) {
        return com.b.x.StringDecoder.decodeBytes(data, key);
    }
}
