/*
 * Lets Retrofit service methods return Deferred<T>. get picks ResponseAdapter for
 * Deferred<Response<T>> and BodyAdapter otherwise, and returns null for other types so Retrofit
 * tries the next factory. Each adapter enqueues the call as soon as adapt runs and completes a
 * CompletableDeferred from the callback. Instances come only from create().
 */
package app.config.gson.retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a Retrofit service return `Deferred<T>` (or `Deferred<Response<T>>`): the call starts at once and the
 * deferred completes with its body, or with the failure; cancelling the deferred cancels the call.
 */
class DeferredCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Deferred::class.java) return null
        // A raw Deferred with no type argument fails this cast with ClassCastException, so service
        // methods must declare Deferred<Foo>.
        val inner = getParameterUpperBound(0, returnType as ParameterizedType)
        return if (getRawType(inner) == Response::class.java) {
            // For Deferred<Response<User>>, Retrofit converts the body as User, but the adapter
            // completes with the whole Response.
            ResponseAdapter<Any>(getParameterUpperBound(0, inner as ParameterizedType))
        } else {
            BodyAdapter<Any>(inner)
        }
    }

    private class BodyAdapter<T>(private val type: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Registered before enqueue, so a cancel at any point, even before a response, reaches
            // the call; normal or failed completion leaves the call alone.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    // A success code with an empty body, such as 204, also fails with
                    // HttpException, so Deferred<T> never completes with null.
                    if (response.isSuccessful && body != null) deferred.complete(body)
                    else deferred.completeExceptionally(HttpException(response))
                }
            })
            return deferred
        }
    }

    private class ResponseAdapter<T>(private val type: Type) : CallAdapter<T, Deferred<Response<T>>> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Non-2xx responses still complete normally here and the caller checks
                    // isSuccessful; only transport failures complete exceptionally.
                    deferred.complete(response)
                }
            })
            return deferred
        }
    }

    companion object {
        @JvmStatic
        fun create(): DeferredCallAdapterFactory = DeferredCallAdapterFactory()
    }
}
