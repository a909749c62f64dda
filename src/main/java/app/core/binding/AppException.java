/*
 * It is unchecked, so callers need not declare it, and the code is fixed at construction.
 */
package app.core.binding;

/**
 * 异常统一封装，携带错误码
 */
public class AppException extends RuntimeException {
    private final int code;

    public AppException(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
