/*
 * Wraps a Retrofit call as a Throwable callback that cancels it and ignores cancel failures.
 */
package app.network.call

import retrofit2.Call

internal class CancelCallHandler(private val call: Call<*>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        try {
            call.cancel()
        } catch (_: Exception) {
            // ignore cancellation errors
        }
    }
}
