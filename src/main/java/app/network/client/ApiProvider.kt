/*
 * Builds one WeatherService the first time service is read and reuses it afterward: it takes an
 * OkHttp client from RetrofitClient, wraps it in Retrofit with Gson and RxJava3 adapters, and lets
 * Retrofit generate the interface implementation.
 */
package app.network.client

import app.network2.RetrofitClient
import app.weather.remote.ApiKeys
import app.weather.remote.service.WeatherService
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * WeatherService 提供者
 */
object ApiProvider {
    /**
     * 获取WeatherService实例（线程安全）
     *
     * @return WeatherService实例
     */
    val service: WeatherService by lazy {
        // 获取 OkHttpClient
        val client = RetrofitClient.getClient(true, false)

        // The base URL is the value of ApiKeys.instance.apiKey, and Rx calls subscribe on the IO
        // scheduler unless told otherwise.
        val builder = Retrofit.Builder().baseUrl(ApiKeys.instance.apiKey) // 基础地址
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
        builder.build().create(
            WeatherService::class.java
        )
    }
}
