package com.kwad.sdk.utils.a;

import app.text.decrypt.StringDecrypt;

import com.text.decoder.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

public final class h {
    // Random 32-character lowercase hex string
    public static String PO() {
        byte[] bytes = new byte[16]; // 128 bits
        a.aWS.nextBytes(bytes);

        char[] chars = new char[32];
        for (int b=0; b<16; ++b) {
            int value = bytes[b];
            chars[b<<1] = a.aWT[(value>>4) & 0x0F];
            chars[(b<<1)+1] = a.aWT[value & 0x0F];
        }

        return new String(chars);
    }

    // Reads an int value through reflection, 4096 when that fails
    public static int PP() {
        try {
            Class<?> targetClass = Class.forName(StringDecrypt.decrypt2(
                new byte[]{},
                (int) 0x26 ));
            Field targetField = targetClass.getDeclaredField(StringDecoder.decodeBytes(
                new byte[]{},
                (int) 0xb9 ));
            targetField.setAccessible(true);

            Method targetMethod = targetClass.getDeclaredMethod(StringDecrypt.decrypt2(
                new byte[]{},
                (int) 0x64 ));
            targetMethod.setAccessible(true);

            return (int) targetMethod.invoke(targetField.get(null));
        }
        catch (Throwable thr) {
            return 4096;
        }
    }

    // Reads up to count bytes of the file into buff
    public static void a(File file, byte[] buff, int count) throws IOException {
        RandomAccessFile fileReader = new RandomAccessFile(file, StringDecrypt.decrypt2(
            new byte[]{},
            (int) 0x82 ));

        try {
            // Read remaining data until count is reached or the file ends
            for (int readCnt = 0; readCnt < count; ) {
                int readCip = fileReader.read(buff, readCnt, count - readCnt);
                if (readCip < 0)
                    break;

                readCnt += readCip;
            }
        }
        // Finally close the reader
        finally {
            closeQuietly(fileReader);
        }
    }

    // Creates the file and its parent directories if missing
    public static boolean af(File file) throws IOException {
        if (file.isFile())
            return true;

        // Create directory if needed
        File parFile = file.getParentFile();
        if (parFile != null &&
            (parFile.isDirectory() || parFile.mkdirs()) &&
            file.createNewFile()) {
            return true;
        }

        // Fail
        return false;
    }

    // Reads the whole file, null if it is not a file
    public static byte[] ag(File file) throws IOException {
        if (!file.isFile())
            return null;

        long fileLen = file.length();
        if ((fileLen >> 32) != 0L)
            throw new IllegalArgumentException(new StringBuilder(
                StringDecrypt.decrypt2(new byte[]{}, 9)).
                append(file.getPath()).
                toString());

        // Create data buffer
        byte[] buff = new byte[(int)fileLen];
        a(file, buff, buff.length);
        return buff;
    }

    private static void ah(File file) {
        if (file.isDirectory()) {
            File[] subFiles = file.listFiles();
            if (subFiles != null) for (File entry : subFiles)
                ah(entry);
        }

        file.delete();
    }

    public static int binarySearch(int[] array, int val) {
        int res = -1;
        for (int lo = 0, hi = (array.length>>1)-1; lo <= hi; ) {
            int mid = ((lo + hi) >>> 1);

            int midVal = array[(mid << 1)];
            if (midVal < val)
                lo = mid+1;
            else if (midVal > val)
                hi = mid-1;
            else
                return mid;

            res = hi;
        }

        return res;
    }

    public static void closeQuietly(Closeable handle) {
        if (handle != null) {
            try {
                handle.close();
            }
            catch (Exception ignored) {
            }
        }
    }

    // Deletes the file or directory tree, ignoring errors
    public static void h(File file) {
        try {
            if (file.exists())
                ah(file);
        }
        catch (Exception ignored) {
        }
    }

    // Writes data to a temp file, then renames it over the target
    public static boolean a(File file, byte[] data) {
        try {
            // Evaluate temp file path
            File tmpFile = new File(file.getParent(), file.getName() + StringDecoder.decodeBytes(
                new byte[]{},
                (int) 0x7d ));

            // Create file if it does not exist
            if (!af(tmpFile))
                return false;

            // Write data to file
            RandomAccessFile fileWriter = new RandomAccessFile(tmpFile, StringDecoder.decodeBytes(
                new byte[]{},
                (int) 0x4f ));
            try {
                // Truncate and write data
                fileWriter.setLength(data.length);
                fileWriter.write(data);
            }
            finally {
                closeQuietly(fileWriter);
            }

            // Update actual file
            return (!file.exists() || file.delete()) && tmpFile.renameTo(file);
        }
        catch (Exception ignored) {
        }

        return false;
    }

    public static final class a {
        public static final SecureRandom aWS = new SecureRandom();
        public static final char[] aWT = "0123456789abcdef".toCharArray();
    }
}
