/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.util;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipFile;

public final class FileCopier {
    private FileCopier() {
    }

    /** Copies the bytes [start, end) of the source to the target's current position. */
    public static void copy(RandomAccessFile source, RandomAccessFile target, long start, long end, String entryName)
            throws IOException {
        byte[] buffer = new byte[8192];
        source.seek(start);
        long left = end - start;
        while (left > 0) {
            int read = source.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (read < 0) {
                throw new IOException("unexpected end of " + entryName);
            }
            target.write(buffer, 0, read);
            left -= read;
        }
    }

    public static void closeZip(ZipFile zipFile) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
    }
}
