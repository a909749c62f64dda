/*
 * Holds one process-wide OkHttpClient, built lazily on the first getInstance call. It is
 * configured with a disk cache, a custom TLS socket factory, a DNS resolver, two interceptors and
 * timeouts, and comes with a main-thread Handler for callers.
 */
package app.feed.client;

import android.os.Handler;
import android.os.Looper;

import app.sdk.init.AppContextHolder;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import app.cache.util.CacheDirectories;
import app.net.auth.TokenInterceptor;
import app.net.auth.HttpRequestBuilder;
import lib.dp.lib.impl.core.net.AdContext;
import app.net.auth.CryptoInterceptor;
import network.ssl.TlsSocketFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class DpNetworkClient {
    public OkHttpClient httpClient;
    /**
     * Being volatile lets the double-checked locking in getInstance publish a fully constructed
     * client to other threads.
     */
    public static volatile DpNetworkClient instance;
    public final Handler mainHandler;

    public DpNetworkClient() {
        File cacheDir = CacheDirectories.getSecondaryDir(AppContextHolder.getAppContext());
        mainHandler = new Handler(Looper.getMainLooper());
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Responses are cached under the secondary cache directory, up to 20 * 1024 * 1024 =
        // 20971520 bytes.
        httpClientBuilder.cache(new Cache(cacheDir, 20 * 1024 * 1024L));
        httpClientBuilder.sslSocketFactory(new TlsSocketFactory(), TlsSocketFactory.trustManager);
        httpClientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        httpClientBuilder.dns(AdContext.getInstance());
        // Interceptors run in the order they are added, so the token interceptor sees each request
        // before the crypto interceptor.
        httpClientBuilder.addInterceptor(TokenInterceptor.createDefault());
        httpClientBuilder.addInterceptor(CryptoInterceptor.getInstance());
        httpClientBuilder.readTimeout(25L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(25L, TimeUnit.SECONDS);
        httpClient = httpClientBuilder.build();
    }

    public static DpNetworkClient getInstance() {
        if (instance == null) {
            synchronized (DpNetworkClient.class) {
                if (instance == null) {
                    instance = new DpNetworkClient();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Returns a new builder on each call and does not touch the shared instance.
     */
    public static HttpRequestBuilder createDataSource() {
        return new HttpRequestBuilder();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
