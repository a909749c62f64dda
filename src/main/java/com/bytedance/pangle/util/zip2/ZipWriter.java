package com.bytedance.pangle.util.zip2;

import com.b.x.StringDecoder;
import com.bytedance.pangle.util.zip.model.CentralDirectoryEntry;
import com.bytedance.pangle.util.zip.model.ZipArchive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class ZipWriter {

    public static void writeCentralDirectory(ZipArchive zipArchive, ByteArrayOutputStream output) throws IOException {
        if (zipArchive.centralDirectory != null && zipArchive.centralDirectory.entries != null && zipArchive.centralDirectory.entries.size() > 0) {
            for (CentralDirectoryEntry centralDirectoryEntry : zipArchive.centralDirectory.entries) {
                ZipBytesWriter zipBytesWriter = zipArchive.writer;
                if (centralDirectoryEntry == null) {
                    throw new IOException(StringDecoder.decodeBytes(new byte[]{}, 92));
                }
                byte[] zeroShort = {0, 0};
                zipBytesWriter.writeInt(output, 33639248);
                zipBytesWriter.writeShort(output, 0);
                zipBytesWriter.writeShort(output, 0);
                zipBytesWriter.writeShort(output, 0);
                zipBytesWriter.writeShort(output, centralDirectoryEntry.compressionMethod);
                zipBytesWriter.writeShort(output, 2081);
                zipBytesWriter.writeShort(output, 545);
                zipBytesWriter.writeInt(output, (int) centralDirectoryEntry.crc32);
                zipBytesWriter.writeInt(output, (int) centralDirectoryEntry.compressedSize);
                zipBytesWriter.writeInt(output, (int) centralDirectoryEntry.uncompressedSize);
                byte[] nameBytes = new byte[0];
                if (!(centralDirectoryEntry.name == null || centralDirectoryEntry.name.trim().length() <= 0)) {
                    nameBytes = centralDirectoryEntry.name.getBytes(Charset.forName(StringDecoder.decodeBytes(new byte[]{}, 3)));
                }
                zipBytesWriter.writeShort(output, nameBytes.length);
                int extraLength = centralDirectoryEntry.extraLength;
                zipBytesWriter.writeShort(output, extraLength);
                zipBytesWriter.writeShort(output, 0);
                output.write(zeroShort);
                output.write(zeroShort);
                output.write(zeroShort);
                output.write(zeroShort);
                zipBytesWriter.writeInt(output, (int) centralDirectoryEntry.localHeaderOffset);
                if (nameBytes.length > 0) {
                    output.write(nameBytes);
                }
                if (extraLength > 0) {
                    output.write(new byte[extraLength]);
                }
            }
        }
    }
}
