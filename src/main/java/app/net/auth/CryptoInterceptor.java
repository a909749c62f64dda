package app.net.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The content client's body-encryption step. The content server's body encoding is not rebuilt (it belongs to the
 * outside service), so each request and response passes as it is.
 */
public final class CryptoInterceptor implements Interceptor {
    private static final CryptoInterceptor INSTANCE = new CryptoInterceptor();

    public static CryptoInterceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
