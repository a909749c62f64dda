/*
 * Checked exception for initialization failures; each constructor hands its message and cause
 * straight to Exception.
 */
package app.init.config;

/**
 * Generic initialization exception type for app init.
 */
public final class InitException extends Exception {

  public InitException() {
    super();
  }

  public InitException(String message) {
    super(message);
  }

  public InitException(String message, Throwable cause) {
    super(message, cause);
  }

  public InitException(Throwable cause) {
    super(cause);
  }
}
