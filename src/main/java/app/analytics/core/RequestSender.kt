/*
 * Declares a sender of one request that answers with a SendResult. success() and failure() return
 * the same shared instance on each call, with codes 0 and 1.
 */
package app.analytics.core

import com.b.x.StringDecoder

interface RequestSender {

    class SendResult(val accepted: Boolean, val code: Int, val message: String) {

        companion object {
            private val SUCCESS = SendResult(true, 0, "")
            private val FAILURE = SendResult(false, 1, StringDecoder.decode(byteArrayOf(), 26))

            @JvmStatic fun success() = SUCCESS
            @JvmStatic fun failure() = FAILURE
        }
    }

    fun send(url: String, payload: String, requestMethod: String, headers: Map<String, Any>): SendResult
}
