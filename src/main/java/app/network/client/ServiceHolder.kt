/*
 * Keeps two lazily built Retrofit services behind a synchronized singleton returned by
 * getInstance. CityService is built through AdLoader with a lambda that adds
 * ParamSigningInterceptor to the OkHttp builder. IpService first registers NetSigningConfigurer
 * with RetrofitClient, a setting shared across the process, and only then asks RetrofitClient for
 * a client, so the registration comes before getClient. It then builds Retrofit with Gson
 * conversion and an RxJava3 adapter on the IO scheduler.
 */
package app.network.client

import app.coroutine.AdLoader
import app.net.signing.ParamSigningInterceptor
import app.network2.RetrofitClient
import app.text.decrypt.StringDecrypt
import app.weather.remote.ApiKeys
import app.weather.remote.service.CityService
import app.weather.remote.service.IpService
import com.b.x.StringDecoder
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 服务容器
 */
class ServiceHolder {
    /**
     * Customizer given to RetrofitClient: it appends ParamSigningInterceptor to the client builder
     * and leaves the Retrofit builder unchanged.
     */
    private class NetSigningConfigurer : RetrofitClient.ServiceConfigurer {
        override fun configureClient(clientBuilder: OkHttpClient.Builder?) {
            // A null builder is skipped, so no interceptor is added.
            if (clientBuilder != null) {
                clientBuilder.addInterceptor(ParamSigningInterceptor())
            }
        }

        override fun configure(
            serviceClass: Class<*>?,
            retrofitBuilder: Retrofit.Builder?
        ) {
            // 可选择为特定 service 调整 retrofitBuilder
        }
    }

    /**
     * 获取CityService实例（线程安全）
     *
     * @return CityService实例
     */
    val service: CityService by lazy {
        // 创建带签名拦截器的服务实例
        AdLoader
            .createServiceWithConfig(ApiKeys.instance.apiKey, CityService::class.java) { clientBuilder ->
                clientBuilder.addInterceptor(ParamSigningInterceptor())
            }
    }
    
    /**
     * 获取客户端实例（线程安全）
     *
     * @return 客户端实例
     */
    val client: IpService by lazy {
        // 注册签名拦截器
        RetrofitClient.setClientCustomizer(NetSigningConfigurer())

        // 新配置的Client
        val client = RetrofitClient.getClient(true, false)

        // 使用构建的OkHttp客户端构建Retrofit实例
        val builder = Retrofit.Builder()
            .baseUrl(StringDecoder.decode(ByteArray(0), 29))
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())

        // 创建并返回服务实例
        builder.build().create(
            IpService::class.java
        )
    }

    /**
     * INSTANCE is built only once, on the first getInstance call and under a lock, while
     * DEFAULT_TAG is computed when the companion is initialized.
     */
    companion object {
        
        // 单例实例（线程安全）
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ServiceHolder()
        }

        // 默认标签
        @JvmField
        val DEFAULT_TAG = StringDecrypt.decrypt2(ByteArray(0), 170)

        /**
         * 获取单例实例
         *
         * @return ServiceHolder实例
         */
        fun getInstance(): ServiceHolder {
            return INSTANCE
        }
    }
}
