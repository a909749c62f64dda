/*
 * Checked exception for failed ad view creation, thrown by AdViewFactory; its four constructors
 * mirror Exception's optional message and cause.
 */
package app.ads.sdk.core.config.factory.create;

public final class AdCreateException extends Exception {
    public AdCreateException() {
        super();
    }

    public AdCreateException(String message) {
        super(message);
    }

    public AdCreateException(String message, Throwable cause) {
        super(message, cause);
    }

    public AdCreateException(Throwable cause) {
        super(cause);
    }
}
