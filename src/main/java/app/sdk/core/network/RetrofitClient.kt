/*
 * Builds Retrofit services that share one Gson and one OkHttp client, made on first use with a 10
 * s connect and 30 s read timeout. client() wraps Gson conversion in the envelope-checking
 * converter. create() ties a base URL, that converter and the Flow call adapter to a service
 * interface. Service methods declared to return Flow<X> get a cold flow that performs the HTTP
 * call on the IO dispatcher each time it is collected.
 */
package app.sdk.core.network

import app.net.service.converter.JsonConverterFactory
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Retrofit services of the ad runtime, whose calls answer as flows. */
object RetrofitClient {
    private val gson = Gson()
    private val httpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /** A converter for answers wrapped in the server's envelope, whose code is [successCode] on success. */
    @JvmStatic
    fun client(successCode: Int): Converter.Factory =
        JsonConverterFactory.create(gson, GsonConverterFactory.create(gson), successCode)

    @JvmStatic
    fun <T> create(baseUrl: String, service: Class<T>, converter: Converter.Factory): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(converter)
            .addCallAdapterFactory(FlowCallAdapterFactory)
            .build()
            .create(service)

    /** Runs the call when the flow is collected and emits its body; an HTTP error ends the flow. */
    private object FlowCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null leaves return types other than Flow to Retrofit's other adapters.
            if (getRawType(returnType) != Flow::class.java) return null
            // For Flow<X>, X becomes the type the converter parses. A raw Flow with no type
            // argument fails this cast.
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, Flow<Any>> {
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any>): Flow<Any> = flow {
                    // Cloned because a Retrofit Call can run only once; each collection of the
                    // flow gets a fresh call.
                    val response = call.clone().execute()
                    val body = response.body()
                    // A non-2xx status or an empty body throws HttpException, which ends the flow
                    // with that error instead of emitting.
                    if (!response.isSuccessful || body == null) throw HttpException(response)
                    emit(body)
                }.flowOn(Dispatchers.IO)
            }
        }
    }
}
