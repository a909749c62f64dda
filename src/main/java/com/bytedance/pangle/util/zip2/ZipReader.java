package com.bytedance.pangle.util.zip2;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;
import com.bytedance.pangle.util.zip.model.CentralDirectory;
import com.bytedance.pangle.util.zip.model.CentralDirectoryEntry;
import com.bytedance.pangle.util.zip.model.EndOfCentralDirectory;
import com.bytedance.pangle.util.zip.model.ZipArchive;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;

public final class ZipReader {

    public static ZipArchive open(String path) throws IOException {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(path, StringDecoder.decodeBytes(new byte[]{}, 11));
            if (randomAccessFile.length() < 22) {
                throw new IOException(StringDecoder.decodeBytes(new byte[]{}, 232));
            }
            ZipArchive zipArchive = new ZipArchive(path);
            long length = randomAccessFile.length();
            if (length < 22) {
                throw new IOException(StringDecrypt.decrypt2(new byte[]{}, 18));
            }
            long fileLength = length - 22;
            randomAccessFile.seek(fileLength);
            if (zipArchive.writer.readInt(randomAccessFile) != 101010256) {
                fileLength = findEndOfCentralDirectory(randomAccessFile, zipArchive);
            }
            randomAccessFile.seek(fileLength + 4);
            EndOfCentralDirectory endOfCentralDirectory = new EndOfCentralDirectory();
            randomAccessFile.skipBytes(6);
            endOfCentralDirectory.totalEntries = zipArchive.writer.readShort(randomAccessFile);
            randomAccessFile.skipBytes(4);
            endOfCentralDirectory.centralDirectoryOffset = zipArchive.writer.readInt(randomAccessFile);
            zipArchive.endOfCentralDirectory = endOfCentralDirectory;
            if (endOfCentralDirectory.totalEntries == 0) {
                return zipArchive;
            }
            readCentralDirectory(randomAccessFile, zipArchive);
            try {
                randomAccessFile.close();
            } catch (IOException e) {
            }
            return zipArchive;
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e2) {
                }
            }
        }
    }

    // Scans backwards from the end of the file for the end-of-central-directory signature.
    private static long findEndOfCentralDirectory(RandomAccessFile randomAccessFile, ZipArchive zipArchive) throws IOException {
        long nextRemaining;
        long offset = randomAccessFile.length() - 22;
        long fileLength = randomAccessFile.length();
        long remaining = 65536;
        if (fileLength < 65536) {
            remaining = randomAccessFile.length();
        }
        while (true) {
            nextRemaining = remaining - 1;
            if (remaining <= 0 || offset <= 0) {
                break;
            }
            offset--;
            randomAccessFile.seek(offset);
            if (zipArchive.writer.readInt(randomAccessFile) == 101010256) {
                return offset;
            }
            remaining = nextRemaining;
        }
        throw new IOException(StringDecoder.decodeBytes(new byte[]{}, 187));
    }

    private static void readCentralDirectory(RandomAccessFile randomAccessFile, ZipArchive zipArchive) throws IOException {
        CentralDirectory centralDirectory = new CentralDirectory();
        ArrayList arrayList = new ArrayList();
        EndOfCentralDirectory endOfCentralDirectory = zipArchive.endOfCentralDirectory;
        long offset = endOfCentralDirectory.centralDirectoryOffset;
        int i = 0;
        long entryCount = endOfCentralDirectory.totalEntries;
        randomAccessFile.seek(offset);
        while (true) {
            int index = i;
            if (index < entryCount) {
                CentralDirectoryEntry centralDirectoryEntry = new CentralDirectoryEntry();
                if (zipArchive.writer.readInt(randomAccessFile) != 33639248) {
                    throw new IOException(StringDecrypt.decrypt2(new byte[]{}, 177) + (index + 1) + StringDecrypt.decrypt2(new byte[]{}, 152));
                }
                randomAccessFile.skipBytes(6);
                centralDirectoryEntry.compressionMethod = zipArchive.writer.readShort(randomAccessFile);
                randomAccessFile.skipBytes(4);
                centralDirectoryEntry.crc32 = zipArchive.writer.readInt(randomAccessFile);
                centralDirectoryEntry.compressedSize = zipArchive.writer.readInt(randomAccessFile);
                centralDirectoryEntry.uncompressedSize = zipArchive.writer.readInt(randomAccessFile);
                centralDirectoryEntry.nameLength = zipArchive.writer.readShort(randomAccessFile);
                centralDirectoryEntry.extraLength = zipArchive.writer.readShort(randomAccessFile);
                int commentLength = zipArchive.writer.readShort(randomAccessFile);
                randomAccessFile.skipBytes(8);
                centralDirectoryEntry.localHeaderOffset = zipArchive.writer.readInt(randomAccessFile);
                if (centralDirectoryEntry.nameLength > 0) {
                    byte[] nameBytes = new byte[centralDirectoryEntry.nameLength];
                    randomAccessFile.readFully(nameBytes);
                    centralDirectoryEntry.name = new String(nameBytes, Charset.forName(StringDecoder.decodeBytes(new byte[]{}, 110)));
                    randomAccessFile.skipBytes(centralDirectoryEntry.extraLength);
                    if (commentLength > 0) {
                        randomAccessFile.skipBytes(commentLength);
                    }
                    long filePointer = randomAccessFile.getFilePointer();
                    // extra field length inside the local file header
                    randomAccessFile.seek(centralDirectoryEntry.localHeaderOffset + 28);
                    centralDirectoryEntry.localExtraLength = zipArchive.writer.readShort(randomAccessFile);
                    randomAccessFile.seek(filePointer);
                    arrayList.add(centralDirectoryEntry);
                    i = index + 1;
                } else {
                    throw new IOException(StringDecoder.decodeBytes(new byte[]{}, 116));
                }
            } else {
                centralDirectory.entries = arrayList;
                zipArchive.centralDirectory = centralDirectory;
                return;
            }
        }
    }
}
