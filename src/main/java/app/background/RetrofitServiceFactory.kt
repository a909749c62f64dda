/*
 * Creates the AdLoader.Api Retrofit service from AdLoader's client and base URL, the shared Gson
 * wrapped in JsonConverterFactory with the argument 200, and a CallAdapterFactory.
 */
package app.background

import app.config.gson.retrofit.adapter.CallAdapterFactory
import app.net.service.converter.JsonConverterFactory
import app.logging.facade.GsonProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitServiceFactory : () -> AdLoader.Api {
    override operator fun invoke(): AdLoader.Api {
        val current = AdLoader
        // A new Retrofit instance is built on every invocation, so repeated calls return distinct
        // service objects.
        return Retrofit.Builder()
            .client(AdLoader.buildClient())
            .baseUrl(current.baseUrl())
            .addConverterFactory(
                JsonConverterFactory.create(
                    GsonProvider.gson,
                    GsonConverterFactory.create(GsonProvider.gson),
                    200
                )
            )
            .addCallAdapterFactory(CallAdapterFactory())
            .build()
            .create(AdLoader.Api::class.java)
    }
}
