/*
 * Adds two Base64 headers to each outgoing OkHttp request: one with app, channel, brand, account
 * and device identifiers, and one with an app id and session token. Each value is built by a fresh
 * ParamMap that drops empty values, joins the rest into one string and is cleared after encoding.
 * intercept adds the device-info header and then the signature header, logging each value, and
 * passes the rebuilt request on.
 */
package app.net.headers

import android.os.Build
import app.telvezo.AppSdk
import app.log2.Logger2
import app.sdk.tracking.SdkState
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.ByteString.Companion.encodeUtf8

class HeaderInterceptor : Interceptor {
    private fun buildDeviceInfo(): String {
        val params = ParamMap()
        params.put(StringDecrypt.decrypt2(byteArrayOf(), 150), AppSdk.getAppId())
        params.put(StringDecrypt.decrypt2(byteArrayOf(), 193), AppSdk.getChannel())
        params.put(StringDecoder.decodeBytes(byteArrayOf(), 241), Build.BRAND)
        params.put(
            StringDecoder.decodeBytes(byteArrayOf(), 87),
            AppSdk.getAccountId()
        )
        params.put(StringDecrypt.decrypt2(byteArrayOf(), 2), SdkState.deviceId)
        // Header value is the joined parameters, Base64-encoded.
        val encoded: String = params.build().encodeUtf8().base64()
        params.clear()
        return encoded
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // newBuilder copies the incoming request, so headers go onto a new Request and the
        // original is left unchanged.
        val builder = chain.request().newBuilder()
        addDeviceInfoHeader(builder)
        addSignatureHeader(builder)
        return chain.proceed(builder.build())
    }

    private fun addDeviceInfoHeader(builder: Request.Builder) {
        val deviceInfo = buildDeviceInfo()
        Logger2.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 54) + deviceInfo)
        // addHeader appends, so a same-named header already on the request is kept alongside this
        // one.
        builder.addHeader(StringDecrypt.decrypt2(byteArrayOf(), 178), deviceInfo)
    }

    private fun addSignatureHeader(builder: Request.Builder) {
        val signature = buildSignature()
        Logger2.logInfo(StringDecoder.decodeBytes(byteArrayOf(), 247) + signature)
        builder.addHeader(StringDecrypt.decrypt2(byteArrayOf(), 170), signature)
    }

    private fun buildSignature(): String {
        val params = ParamMap()
        params.put(StringDecoder.decodeBytes(byteArrayOf(), 31), SdkState.getAppId())
        params.put(StringDecrypt.decrypt2(byteArrayOf(), 50), SdkState.getSessionToken())
        // If both values are empty, build returns an empty string and the header value is empty
        // too.
        val encoded: String = params.build().encodeUtf8().base64()
        params.clear()
        return encoded
    }
}
