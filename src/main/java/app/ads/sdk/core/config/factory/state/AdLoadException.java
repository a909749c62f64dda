/*
 * Checked exception for ad load failures; its four constructors mirror Exception's optional
 * message and cause.
 */
package app.ads.sdk.core.config.factory.state;

public final class AdLoadException extends Exception {
    public AdLoadException() {
        super();
    }

    public AdLoadException(String message) {
        super(message);
    }

    public AdLoadException(String message, Throwable cause) {
        super(message, cause);
    }

    public AdLoadException(Throwable cause) {
        super(cause);
    }
}
