/*
 * Lets Retrofit service methods return Flow<T>; other return types get null, so later factories
 * handle them. The flow is cold: nothing runs until it is collected.
 */
package app.config.gson.retrofit.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.awaitResponse

/** Lets a Retrofit service return `Flow<T>`: each collection runs the call once and emits its body. */
class BaseAdapter : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        return FlowAdapter<Any>(getParameterUpperBound(0, returnType as ParameterizedType))
    }

    private class FlowAdapter<T>(private val type: Type) : CallAdapter<T, Flow<T>> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<T>): Flow<T> = flow {
            // Cloning gives each collection a fresh call, because a Retrofit Call can run only
            // once; without it a second collect would fail.
            val response = call.clone().awaitResponse()
            val body = response.body()
            // Non-2xx responses and empty bodies throw HttpException into the collector instead of
            // emitting.
            if (!response.isSuccessful || body == null) throw HttpException(response)
            emit(body)
        }
    }
}
