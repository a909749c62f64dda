/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.util.zip2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/** Reads and writes the little-endian numbers of a zip file; [buffer] holds one short. */
public final class ZipBytesWriter {
    public final byte[] buffer = new byte[2];

    public static void putShort(byte[] target, int value) {
        target[0] = (byte) value;
        target[1] = (byte) (value >>> 8);
    }

    public int readShort(RandomAccessFile file) throws IOException {
        return file.readUnsignedByte() | (file.readUnsignedByte() << 8);
    }

    public long readInt(RandomAccessFile file) throws IOException {
        return (long) readShort(file) | ((long) readShort(file) << 16);
    }

    public void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >>> 8) & 0xff);
    }

    public void writeInt(OutputStream out, int value) throws IOException {
        writeShort(out, value & 0xffff);
        writeShort(out, (value >>> 16) & 0xffff);
    }
}
