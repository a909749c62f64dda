/*
 * Builds OkHttp clients and Retrofit services that share one base URL, an RxJava call adapter on
 * the io scheduler and a Gson converter. Each create method makes a fresh client and Retrofit
 * instance, so no connection pool is shared between services. The variants differ only in adding a
 * ProgressInterceptor or an EventListener to the common builder.
 */
package app.binding.download.task.listener

import com.b.x.StringDecoder

import position.BaseAdapter.BaseAdapter.BaseAdapter.RxCallAdapterFactory

import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.EventListener
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    private val ENCODED_TEXT_ONE = StringDecoder.decode(byteArrayOf(), 241)

    private val ENCODED_TEXT_TWO = StringDecoder.decode(byteArrayOf(), 11)

    /**
     * Allows 10 seconds to connect but 300 seconds of inactivity per read or write, and retries on
     * connection failure.
     */
    private fun createClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
    }

    fun createClient(): OkHttpClient {
        return createClientBuilder().build()
    }

    fun createRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(StringDecoder.decode(byteArrayOf(), 106))
            .addCallAdapterFactory(RxCallAdapterFactory.create(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> createService(c: Class<T>): T {
        val retrofit = createRetrofit(createClient())
        return retrofit.create(c)
    }

    fun <T> createServiceWithProgress(c: Class<T>, listener: DownloadListener2): T {
        // Added as an application interceptor, so it sees the final response after redirects and
        // the body handed to the service is the progress-reporting one.
        val retrofit = createRetrofit(createClientBuilder().addInterceptor(ProgressInterceptor(listener)).build())
        return retrofit.create(c)
    }

    fun <T> createServiceWithListener(c: Class<T>, listener: EventListener): T {
        val retrofit = createRetrofit(createClientBuilder().apply {
            // The same listener instance receives lifecycle events for every call this client
            // makes.
            eventListener(listener)
        }.build())
        return retrofit.create(c)
    }
}
