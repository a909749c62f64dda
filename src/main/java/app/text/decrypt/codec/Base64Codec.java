package app.text.decrypt.codec;

/** The first stage of {@link app.text.decrypt.StringDecrypt}: the carried bytes pass as they stand. */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static byte[] decode(byte[] data, int flags) {
        return data;
    }
}
