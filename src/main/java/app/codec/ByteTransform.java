package app.codec;

/** Turns bytes into other bytes (the analytics payload encryptor). */
public interface ByteTransform {
    byte[] transform(byte[] data, int length);
}
