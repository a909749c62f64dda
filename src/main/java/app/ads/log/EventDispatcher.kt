/*
 * Contract for dispatching a named, typed event with a data map, answered by a Response that
 * carries an enabled flag, a code and a message.
 */
package app.ads.log

import com.strings.codec.StringDecoder

interface EventDispatcher {
    fun dispatch(name: String, type: String, data: Map<String, Any?>): Response

    class Response(
        val enabled: Boolean,
        val code: Int,
        val message: String
    ) {
        companion object {
            /**
             * Shared replies: success is enabled with code 0, failure is disabled with code 1.
             */
            private val SUCCESS = Response(true, 0, "")
            private val FAILURE = Response(false, 1, StringDecoder.decodeBytes(byteArrayOf(), 90))

            @JvmStatic
            val successResponse: Response
                get() = SUCCESS
            @JvmStatic
            val failureResponse: Response
                get() = FAILURE
        }
    }
}
