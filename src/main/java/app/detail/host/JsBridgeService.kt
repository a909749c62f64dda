/*
 * Declares the contract of an ARouter provider that loads and invalidates entries keyed by a
 * string, reporting a coded result.
 */
package app.detail.host

import com.alibaba.android.arouter.facade.template.IProvider
import com.shield.strings.StringDecoder

import app.text.decrypt.StringDecrypt

import io.reactivex.rxjava3.core.Single

interface JsBridgeService : IProvider {
    fun load(data: String): Single<JsResult>
    fun invalidate(data: String)

    data class JsResult(val code: Int, val msg: String) {
        fun isCode8() = code == 8

        override fun toString(): String {
            // Concatenates two decoded fragments with code and msg, then closes with ")".
            return StringDecrypt.decrypt(byteArrayOf(), 94) + code + StringDecoder.decode(byteArrayOf(), 35) + msg + ")"
        }
    }
}
