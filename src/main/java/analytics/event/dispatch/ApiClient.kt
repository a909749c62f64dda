/*
 * Sends two kinds of HTTP requests using the options given at construction and turns each reply
 * into a typed JsonResponse. post compresses and encrypts an AccountInfo's JSON and parses the
 * reply as ConfigResponse. get puts three ids into a URL under config.proxy and parses the reply
 * as ArticleRecord. In both, transport exceptions are printed and swallowed, a null or empty reply
 * yields JsonResponse.FACTORY.error(), and a JSONException makes the method return null.
 */
package analytics.event.dispatch

import app.event.Options
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import com.bytedance.applog.AppLog
import org.json.JSONException

class ApiClient(val config: Options) : TaskListener {
    fun post(body: AccountInfo, path: String): JsonResponse<ConfigResponse>? {
        val headers = HashMap<String, String>()
        headers[StringDecrypt.decrypt(byteArrayOf(), 176)] =
            StringDecrypt.decrypt(byteArrayOf(), 120)
        var encKey = ""
        var encVal = ""
        // The AppLog encrypt-and-compress flag picks which strings fill the extra header, and both
        // branches set encKey and encVal, so one more header is always written after the branch.
        if (AppLog.getEncryptAndCompress()) {
            headers[StringDecoder.decodeBytes(byteArrayOf(), 92)] = StringDecrypt.decrypt(byteArrayOf(), 131)
            encKey = StringDecoder.decodeBytes(byteArrayOf(), 5)
            encVal = StringDecoder.decodeBytes(byteArrayOf(), 108)
        } else {
            encKey = StringDecrypt.decrypt(byteArrayOf(), 11)
            encVal = StringDecrypt.decrypt(byteArrayOf(), 130)
        }
        headers[encKey] = encVal

        val bodyJson = body.toJson()
        var string: String? = null
        try {
            // post passes 1, config.user plus a separator plus path, the encrypted body and 2000,
            // whereas get passes 0, no body and 1000.
            string = HttpSender.request(
                1,
                config.user + StringDecrypt.decrypt(byteArrayOf(), 110) + path,
                headers, DeviceInfo.compressAndEncrypt(bodyJson.toString()), 2000
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A swallowed exception leaves string null, so network failures and empty replies both
        // give the factory's error response, not null.
        if (string == null || string.isEmpty()) {
            return JsonResponse.FACTORY.error()
        }
        var response: JsonResponse<ConfigResponse>? = null
        try {
            response =
                JsonResponse.FACTORY.parse(string, ConfigResponse::class.java)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return response
    }

    fun get(tid: String, uid: String, did: String): JsonResponse<ArticleRecord>? {
        val headers = HashMap<String, String>()
        headers[StringDecrypt.decrypt(byteArrayOf(), 230)] =
            StringDecoder.decodeBytes(byteArrayOf(), 12)
        headers[StringDecoder.decodeBytes(byteArrayOf(), 109)] = StringDecoder.decodeBytes(byteArrayOf(), 45)
        if (AppLog.getEncryptAndCompress()) {
            headers[StringDecrypt.decrypt(byteArrayOf(), 53)] =
                StringDecrypt.decrypt(byteArrayOf(), 251)
        }

        val url: String = config.proxy + StringDecoder.decodeBytes(byteArrayOf(), 58) + tid +
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    118
                ) + uid + StringDecoder.decodeBytes(byteArrayOf(), 63) + did
        var string: String? = null
        try {
            string = HttpSender.request(0, url, headers, null, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (string == null || string.isEmpty()) {
            return JsonResponse.FACTORY.error()
        }
        var response: JsonResponse<ArticleRecord>? = null
        try {
            response =
                JsonResponse.FACTORY.parse(string, ArticleRecord::class.java)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return response
    }
}
