package app.session3;

/** The error codes of the content requests, with their messages (see ErrorMessages). */
public final class ErrorCodes {
    public static String getMessage(int code) {
        return ErrorMessages.getMessage(code);
    }
}
