/*
 * OkHttp interceptor configured entirely by its Builder: each request is rebuilt with the
 * builder's extra headers, and only in debug is the exchange timed and written to the builder's
 * printer. The interceptor keeps the builder by reference and rebuilds its headers on every call,
 * so addHeader or setDebug after build2() still affects later requests.
 */
package app.log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the configured headers to each request and, in debug, prints the exchange through a {@link FileLogPrinter}:
 * the request line and headers under the request tag, the status, headers and body under the response tag.
 */
public class LoggingInterceptor implements Interceptor {
    /**
     * Response bodies larger than 65536 bytes are logged only up to this cap.
     */
    private static final long MAX_BODY = 64 * 1024;
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // addAll appends rather than replaces, so a header name the request already has appears
        // twice, once with each value.
        Request request = original.newBuilder()
                .headers(original.headers().newBuilder().addAll(builder.headers.build()).build()).build();
        if (!builder.debug) {
            return chain.proceed(request);
        }
        builder.logger.log(builder.level, builder.requestTag,
                "--> " + request.method() + " " + request.url() + "\n" + request.headers());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // peekBody copies the body up to MAX_BODY without consuming it, so the caller can still
        // read the full response afterwards.
        builder.logger.log(builder.level, builder.responseTag, "<-- " + response.code() + " " + request.url()
                + " (" + tookMs + "ms)\n" + response.headers() + response.peekBody(MAX_BODY).string());
        return response;
    }

    public static class Builder {
        private boolean debug;
        private LogLevel logLevel = LogLevel.retryBackoff;
        /**
         * 4 is android.util.Log.INFO, the priority that FileLogPrinter hands to Log.println for
         * both the request line and the response line.
         */
        private int level = 4;
        private FileLogPrinter logger = new FileLogPrinter();
        private String requestTag = "";
        private String responseTag = "";
        private final Headers.Builder headers = new Headers.Builder();

        public Builder setDebug(boolean debug) { this.debug = debug; return this; }
        public Builder setLogLevel(LogLevel logLevel) { this.logLevel = logLevel; return this; }
        public Builder setLevel(int level) { this.level = level; return this; }
        public Builder setLogger(FileLogPrinter logger) { this.logger = logger; return this; }
        public Builder setRequestTag(String tag) { this.requestTag = tag; return this; }
        public Builder setResponseTag(String tag) { this.responseTag = tag; return this; }
        public Builder addHeader(String name, String value) { headers.add(name, value); return this; }
        public LoggingInterceptor build2() { return new LoggingInterceptor(this); }
    }
}
