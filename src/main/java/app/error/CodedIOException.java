/*
 * An IOException that carries an integer code alongside its message and cause, and returns the
 * code through getCode.
 */
package app.error;

import java.io.IOException;

public final class CodedIOException extends IOException {
    private final int code;
    public CodedIOException(final int code, final String message, final Throwable cause) {
        super(message, cause);
        this.code = code;
    }


    public final int getCode() {
        return code;
    }
}
