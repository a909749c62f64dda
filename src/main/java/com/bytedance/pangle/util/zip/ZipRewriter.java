/*
 * Wraps a parsed ZipArchive for rewriting and provides the static file helpers ZipAligner relies
 * on: copying a byte range between two open files and deleting its temporary file.
 */
package com.bytedance.pangle.util.zip;

import com.strings.codec.StringDecoder;
import com.bytedance.pangle.util.FileCopier;
import com.bytedance.pangle.util.zip2.ZipWriter;
import com.bytedance.pangle.util.zip.model.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

public final class ZipRewriter {

    public final ZipArchive archive;

    public final ZipWriter writer = new ZipWriter();

    public ZipRewriter(ZipArchive zipArchive) {
        this.archive = zipArchive;
    }

    /**
     * Throws only when the file exists and cannot be deleted; a missing file is not an error.
     */
    public static void deleteIfExists(File file) throws ZipException {
        if (file.exists() && !file.delete()) {
            throw new ZipException(StringDecoder.decodeBytes(new byte[]{}, 58));
        }
    }

    /**
     * Turns a length into an end position: offset 100 with length 28 copies bytes 100 up to 128.
     */
    public static void copyRange(RandomAccessFile source, RandomAccessFile target, long offset, long length, String entryName) throws IOException {
        FileCopier.copy(source, target, offset, offset + length, entryName);
    }
}
