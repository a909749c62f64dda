/*
 * Maps the content requests' error codes -1 to -5 to fixed English messages; any other code yields
 * "Error " followed by the number, so 500 gives "Error 500". messageFor and messageOf return the
 * same text as getMessage.
 */
package app.session3;

/** The message for each error code of the content requests. */
public final class ErrorMessages {
    public static String getMessage(int code) {
        switch (code) {
            case -1:
                return "Request failed";
            case -2:
                return "Bad response";
            case -3:
                return "No content";
            case -4:
                return "No network";
            case -5:
                return "Request too frequent";
            default:
                return "Error " + code;
        }
    }

    public static String messageFor(int code) {
        return getMessage(code);
    }

    public static String messageOf(int code) {
        return getMessage(code);
    }
}
