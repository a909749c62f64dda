package garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL;

/** Hidden strings of this package; they are read by the app's one decoder, {@link com.b.x.StringDecoder}. */
public final class ILLl111IL {
    private ILLl111IL() {
    }

    public static String ILLl111IL(byte[] data, int key) {
        return com.b.x.StringDecoder.decodeBytes(data, key);
    }
}
