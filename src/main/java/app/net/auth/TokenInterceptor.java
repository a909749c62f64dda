package app.net.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The content client's token step. The requests carry the SDK's access token in their own parameters (the senders
 * put it there from the token holder), so this step hands each request on as it is.
 */
public final class TokenInterceptor implements Interceptor {
    public static TokenInterceptor createDefault() {
        return new TokenInterceptor();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
