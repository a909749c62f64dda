/*
 * Builds Retrofit service proxies over up to four lazily created OkHttp clients, one for each
 * combination of the redirect and cache flags. createService normalizes the base URL, wraps the
 * Gson converter and an RxJava3 call adapter on the io scheduler through the optional converter
 * hook, attaches the matching client and lets the optional ServiceConfigurer adjust the builder.
 * init must run before the first getClient, because building a client reads the cache directory
 * from the stored application context. One shared HeaderInterceptor sets the user agent on every
 * client.
 */
package app.network2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.b.x.StringDecoder;

import app.log2.Logger2;
import app.log.FileLogPrinter;
import app.log.LogLevel;
import app.log.LoggingInterceptor;
import app.android.util.NetworkUtils;
import app.text.decrypt.StringDecrypt;

import app.logging.facade.GsonProvider;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {

    public static final int LIMIT = 12;

    private static RetrofitCustomizer converterHook;
    private static ServiceConfigurer clientCustomizer;

    /**
     * Indexed by cacheIndex; a slot stays null until getClient first builds that combination, and
     * the same client is returned after that.
     */
    private static OkHttpClient[] clients = new OkHttpClient[4];
    private static Context appContext;

    /**
     * Read only while a client is being built, so changing it does not affect clients already held
     * in clients.
     */
    public static boolean loggingEnabled;

    /**
     * Fallback when no converter hook is set: both factories pass through unchanged.
     */
    private static final RetrofitCustomizer identityHook = new RetrofitCustomizer() {
        @Override public Converter.Factory wrapConverterFactory(Converter.Factory factory) {
            return factory;
        }

        @Override public CallAdapter.Factory wrapCallAdapterFactory(CallAdapter.Factory factory) {
            return factory;
        }
    };

    private RetrofitClient() {
    }

    /**
     * Changes the value on the single shared interceptor, so it applies to requests on every
     * client, including clients already built.
     */
    public static void setUserAgent(String userAgent) {
        userAgentInterceptor.setHeaderValue(userAgent);
    }

    public static Context getContext() {
        return appContext;
    }

    public static <S> S createService(Class<S> serviceClass, String baseUrl, boolean followRedirects, boolean cacheEnabled) {
        // A null URL becomes empty and an empty URL is left as is; otherwise a suffix is appended
        // only when the URL does not already end in '/'.
        if (baseUrl == null) {
            baseUrl = "";
        } else if (baseUrl.length() > 0) {
            char lastChar = baseUrl.charAt(baseUrl.length() - 1);
            if (lastChar != '/') {
                baseUrl = baseUrl + StringDecrypt.decrypt2(new byte[]{}, 181);
            }
        }

        RetrofitCustomizer customizer = converterHook;
        if (customizer == null) {
            customizer = identityHook;
        }

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(
                        customizer.wrapConverterFactory(
                                GsonConverterFactory.create(GsonProvider.INSTANCE.getGson()))
                )
                .addCallAdapterFactory(
                        customizer.wrapCallAdapterFactory(
                                RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                );

        OkHttpClient client = getClient(followRedirects, cacheEnabled);
        builder.client(client);

        // Runs after the client and both factories are on the builder, so the configurer sees them
        // and can still change them before build.
        if (clientCustomizer != null) {
            clientCustomizer.configure(serviceClass, builder);
        }

        return builder.build().create(serviceClass);
    }

    public static void setConverterHook(RetrofitCustomizer hook) {
        converterHook = hook;
    }

    public static OkHttpClient getClient(boolean followRedirects, boolean cacheEnabled) {
        int index = cacheIndex(followRedirects, cacheEnabled);
        OkHttpClient client = clients[index];
        if (client == null) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

            // Always connect directly, bypassing any system proxy.
            ProxySelector proxySelector = new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }

                @Override
                public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                }
            };

            httpClientBuilder.proxySelector(proxySelector);

            // Added first, so the interceptors added later, including logging, see the request
            // with the user agent already set.
            httpClientBuilder.addInterceptor(userAgentInterceptor);

            // Only the cacheEnabled slots get the offline rewrite, but every client gets a Cache
            // below.
            if (cacheEnabled) {
                httpClientBuilder.addInterceptor(cacheInterceptor);
            }

            File cacheDir = new File(getContext().getCacheDir(), StringDecoder.decodeBytes(new byte[]{}, 150));
            // The maximum size is 10 * 1024 * 1024 = 10,485,760 bytes; getContext() is null before
            // init, so this line would throw then.
            Cache cache = new Cache(cacheDir, 10 * 1024 * 1024);
            httpClientBuilder.cache(cache);

            // Called before the logging, redirect and timeout settings, so those later calls
            // override anything the customizer set for them.
            if (clientCustomizer != null) {
                clientCustomizer.configureClient(httpClientBuilder);
            }

            if (loggingEnabled) {
                Logger2.logInfo(StringDecoder.decodeBytes(new byte[]{}, 51));
                LoggingInterceptor interceptor = new LoggingInterceptor.Builder()
                        .setDebug(true)
                        .setLogLevel(LogLevel.retryBackoff)
                        .setLevel(4)
                        .setLogger(new FileLogPrinter())
                        .setRequestTag(StringDecrypt.decrypt2(new byte[]{}, 10))
                        .setResponseTag(StringDecoder.decodeBytes(new byte[]{}, 162))
                        .addHeader(StringDecrypt.decrypt2(new byte[]{}, 204), StringDecrypt.decrypt2(new byte[]{}, 94))
                        .build2();
                httpClientBuilder.addInterceptor(interceptor);
            } else {
                Logger2.logInfo(StringDecoder.decodeBytes(new byte[]{}, 29));
            }

            // Only the false case is set; with true the builder keeps OkHttp's default of
            // following redirects.
            if (!followRedirects) {
                httpClientBuilder.followRedirects(false);
                httpClientBuilder.followSslRedirects(false);
            }

            httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
            httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
            httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);

            client = httpClientBuilder.build();
            clients[index] = client;
        }
        return client;
    }

    public static void setClientCustomizer(ServiceConfigurer customizer) {
        clientCustomizer = customizer;
    }

    /**
     * Keeps the application context from the first call and ignores later calls; holding the
     * application context avoids retaining an Activity.
     */
    public static void init(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    private static final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The request proceeds first, and the header is added to the response afterwards, only
            // when NetworkUtils reports no connection.
            Response originalResponse = chain.proceed(request);
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                // 28 days is 28 * 86,400 = 2,419,200 seconds, appended as a number after the
                // decoded header value prefix.
                long maxAge = TimeUnit.DAYS.toSeconds(28);
                return originalResponse.newBuilder()
                        .header(StringDecrypt.decrypt2(new byte[]{}, 16), StringDecoder.decodeBytes(new byte[]{}, 138) + maxAge)
                        .build();
            } else {
                return originalResponse;
            }
        }
    };

    // Maps the two flags to a slot in the clients array.
    private static int cacheIndex(boolean followRedirects, boolean cacheEnabled) {
        // Slots: redirects with cache 1, redirects only 0, no redirects with cache 3, no redirects
        // 2, covering all four array entries.
        if (followRedirects) {
            return cacheEnabled ? 1 : 0;
        } else {
            return cacheEnabled ? 3 : 2;
        }
    }

    /**
     * Lets callers wrap the converter and call adapter factories before they are added to the
     * builder; identityHook is the pass-through default.
     */
    public interface RetrofitCustomizer {
        Converter.Factory wrapConverterFactory(Converter.Factory converterFactory);

        CallAdapter.Factory wrapCallAdapterFactory(CallAdapter.Factory callAdapterFactory);
    }

    public static class HeaderInterceptor implements Interceptor {

        /**
         * baseUserAgent is fixed at construction, while userAgent is the value actually sent.
         */
        private String baseUserAgent, userAgent;

        private HeaderInterceptor(String agent) {
            baseUserAgent = agent;
            userAgent = baseUserAgent;
        }

        public synchronized void setHeaderValue(String value) {
            // A non-empty value is appended to the base, so base "A" and value "B" give "AB"; a
            // null or empty value resets it to the base alone.
            if (!TextUtils.isEmpty(value)) {
                userAgent = baseUserAgent + value;
            } else {
                userAgent = baseUserAgent;
            }
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            String usedUserAgent = this.userAgent;
            // With an empty value the request passes on untouched; otherwise header() replaces any
            // existing value for that name on a copy of the request.
            if (!TextUtils.isEmpty(usedUserAgent)) {
                Request.Builder builder = originalRequest.newBuilder();
                builder.header(StringDecrypt.decrypt2(new byte[]{}, 14), usedUserAgent);
                // Re-applies the same method and body, so the copy matches the original request
                // apart from the header.
                builder.method(originalRequest.method(), originalRequest.body());
                Request newRequest = builder.build();
                return chain.proceed(newRequest);
            }
            return chain.proceed(originalRequest);
        }
    }

    /**
     * A single instance, added to every client in getClient; its base joins two decoded parts
     * around the device's SDK_INT.
     */
    private static final HeaderInterceptor userAgentInterceptor = new HeaderInterceptor(
            StringDecrypt.decrypt2(new byte[]{}, 17) + Build.VERSION.SDK_INT + StringDecoder.decodeBytes(new byte[]{}, 113));
    public static final String USER_AGENT_TAG = StringDecrypt.decrypt2(new byte[]{}, 93);

    /**
     * configure runs once for each createService call; configureClient runs once for each client,
     * when its slot is first built.
     */
    public interface ServiceConfigurer {
        void configure(Class<?> serviceClass, Retrofit.Builder retrofitBuilder);

        void configureClient(OkHttpClient.Builder clientBuilder);
    }
}
