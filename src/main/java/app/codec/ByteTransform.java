package app.codec;

public interface ByteTransform {
    byte[] transform(byte[] data, int mode);
}
