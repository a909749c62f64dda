/*
 * Maps a window of a file into memory and hands it to a sink as a ByteBuffer. Each source is fixed
 * at construction to a descriptor, a start offset and a length. readChunk shifts the requested
 * offset by the start, rounds it down to a page boundary, maps that region read-only, wraps just
 * the requested bytes in a buffer built by a constructor chosen by platform level, passes it to
 * the sink and unmaps it in the finally block. The buffer points into memory that is released once
 * sink.accept returns.
 */
package com.bytedance.pangle.mapio;

import android.os.Build;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.text.codec.StringDecoder;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.PlatformUtils;

import app.text.decrypt.StringDecrypt;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.DigestException;

public final class MappedFileSource implements DataSource {
    /**
     * mmap needs its file offset to be a multiple of the page size, so readChunk rounds every
     * offset down to this value.
     */
    private static final long pageSize = Os.sysconf(OsConstants._SC_PAGESIZE);

    private final FileDescriptor fileDescriptor;
    /**
     * Added to every offset passed to readChunk, so callers address bytes relative to this window,
     * not to the file.
     */
    private final long startOffset;
    private final long length;

    public MappedFileSource(FileDescriptor fd, long offset, long size) {
        fileDescriptor = fd;
        startOffset = offset;
        length = size;
    }

    @Override
    public final long getLength() {
        return length;
    }

    @Override
    public final void readChunk(sink sink, long offset, int size) throws IOException, DigestException {
        long address = 0;
        try {
            offset += startOffset;
            // The start address for the mmap call needs to be page aligned.
        long mapAddress = offset / pageSize * pageSize;
        // The delta is the number of bytes we need to skip after the mmap pointer to reach
        // to the requested offset.
        int delta = (int) (offset - mapAddress);
        // Example with 4096-byte pages: startOffset 100 and offset 5000 give absolute offset 5100,
        // mapAddress 4096, delta 1004, and a mapping of 1004 + size bytes.
        int mapSize = delta + size;
    
        int protect = OsConstants.PROT_READ;
        // Stays 0 unless the platform check passes and the reflective OsConstants lookup succeeds;
        // failures are printed and ignored, leaving MAP_SHARED as the only flag.
        int fieldValue = 0;
        if(PlatformUtils.isDeviceSupported()){
            try {
                fieldValue = (int) FieldUtils.readField(OsConstants.class.getField(StringDecoder.decode(new byte[]{}, 214)),
                    (Object) null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // address becomes nonzero only after mmap succeeds, so the finally block unmaps only a
            // real mapping; an ErrnoException here becomes an IOException that reports mapSize.
            address = Os.mmap(
                    0, mapSize, protect, OsConstants.MAP_SHARED | fieldValue, fileDescriptor, mapAddress);
    
            // Wrap the mapped memory in a ByteBuffer through a hidden constructor.
            ByteBuffer bb = null;
            // Levels 24 to 28 use a five-argument constructor taking size, address, descriptor, a
            // null Runnable and true; other levels use a (long, int) constructor. Both start the
            // buffer at address + delta, so it begins at the requested byte and holds size bytes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                try {
                    Class<?> byteBufferClass = Class.forName(StringDecrypt.decrypt2(new byte[]{}, 163));
                    Class<?>[] parameterTypes = {Integer.TYPE, Long.TYPE, FileDescriptor.class, Runnable.class, boolean.class};
                    Constructor<?> constructor = byteBufferClass.getConstructor(parameterTypes);
                    if (constructor == null) {
                        constructor = byteBufferClass.getDeclaredConstructor(parameterTypes);
                    }
                    if (constructor != null) {
                        constructor.setAccessible(true);
                        Object[] args = new Object[]{size, address + delta, fileDescriptor, null,
                                true};
                        bb = (ByteBuffer) constructor.newInstance(args);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Class<?> byteBufferClass = Class.forName(StringDecoder.decode(new byte[]{}, 186));
                    Constructor<?> constructor =
                            byteBufferClass.getDeclaredConstructor(Long.TYPE, Integer.TYPE);
                    if (constructor != null) {
                        constructor.setAccessible(true);
                        bb = (ByteBuffer) constructor.newInstance(address + delta, size);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If every reflective step failed, bb is still null and the sink receives null.
            sink.accept(bb);
        } catch (ErrnoException e) {
            throw new IOException(StringDecrypt.decrypt2(new byte[]{}, 11) + mapSize + StringDecrypt.decrypt2(new byte[]{}, 231), e);
        } finally {
            if (address != 0) {
                try {
                    // Unmap errors are swallowed so they cannot replace the sink's result or an
                    // exception already in flight.
                    Os.munmap(address, mapSize);
                } catch (ErrnoException ignored) {
                }
            }
        }
        }catch (Throwable t){throw rethrow(t);}
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, leaves unchanged and
     * unwrapped; the return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
