package app.log;

/** How much of an exchange {@link LoggingInterceptor} prints; the app asks for the one level it names. */
public enum LogLevel {
    retryBackoff
}
