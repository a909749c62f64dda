/*
 * Closes things without failing. close skips null and swallows any Throwable from close().
 * closeQuietly applies it to each argument in order, so one failure never stops the rest.
 */
package app.cache.util;

import java.io.Closeable;

/** Closes streams and writers, ignoring what closing throws. */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        if (closeables != null) {
            for (Closeable closeable : closeables) {
                close(closeable);
            }
        }
    }
}
