/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.util.zip.model;

/** One entry of the central directory, with the lengths of its local record (a 30-byte header, name, extra, data). */
public final class CentralDirectoryEntry {
    public String name;
    public int compressionMethod;
    public long crc32;
    public long compressedSize;
    public long uncompressedSize;
    public int nameLength;
    public int extraLength;
    public int localExtraLength;
    public long localHeaderOffset;

    public long localHeaderLength() {
        return 30L + nameLength + localExtraLength;
    }

    public long dataLength() {
        return compressedSize;
    }

    public long totalLength() {
        return localHeaderLength() + dataLength();
    }
}
