/*
 * Builds small single-entry string maps that describe a request outcome: an HTTP status code, a
 * failure cause or a free-text message. Every key and fixed value is produced by
 * StringDecoder.decodeBytes or StringDecrypt.decrypt2 rather than written inline. The @JvmField
 * texts on this object are exposed to Java callers as static fields.
 */
package app.config2

import app.error.CodedIOException
import android.net.ParseException
import androidx.collection.arrayMapOf
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic
import org.json.JSONException
import retrofit2.HttpException

object AdapterFactory {
    @JvmField
    val textOne = StringDecoder.decodeBytes(byteArrayOf(), 249)
    @JvmField
    val textTwo = StringDecrypt.decrypt2(byteArrayOf(), 222)
    @JvmField
    val textThree = StringDecoder.decodeBytes(byteArrayOf(), 167)
    @JvmField
    val textFour = StringDecrypt.decrypt2(byteArrayOf(), 35)
    /**
     * textSeven comes from the same decrypt2 arguments as the value that mapThrowable's else
     * branch produces.
     */
    private val textFive = StringDecrypt.decrypt2(byteArrayOf(), 40)
    private val textSix = StringDecoder.decodeBytes(byteArrayOf(), 87)
    private val textSeven = StringDecrypt.decrypt2(byteArrayOf(), 231)

    /**
     * Puts the status code as a decimal string under one decoded key, so 500 becomes "500".
     */
    @JvmStatic
    fun statusCodeMap(statusCode: Int): Map<String, String> = arrayMapOf(
        StringDecrypt.decrypt2(byteArrayOf(), 119) to statusCode.toString()
    )

    /**
     * The branches are tested in order and the first matching type wins. An HttpException with
     * code 404 gives one entry whose value is "404". For CodedIOException, the value is a decoded
     * prefix followed by the code, because + binds tighter than the infix to. Any other throwable
     * falls to the else branch.
     */
    @JvmStatic
    fun mapThrowable(throwable: Throwable): Map<String, String> = when(throwable) {
        is HttpException -> arrayMapOf(
            StringDecoder.decodeBytes(byteArrayOf(), 201) to throwable.code().toString()
        )

        is JsonParseException -> arrayMapOf(
            StringDecoder.decodeBytes(byteArrayOf(), 154) to StringDecrypt.decrypt2(byteArrayOf(), 100)
        )

        is JSONException -> arrayMapOf(
            StringDecoder.decodeBytes(byteArrayOf(), 229) to StringDecoder.decodeBytes(byteArrayOf(), 245)
        )

        is ParseException -> arrayMapOf(
            StringDecoder.decodeBytes(byteArrayOf(), 33) to StringDecoder.decodeBytes(byteArrayOf(), 236)
        )

        is ConnectException -> arrayMapOf(
            StringDecoder.decodeBytes(byteArrayOf(), 92) to StringDecoder.decodeBytes(byteArrayOf(), 16)
        )

        is UnknownHostException -> arrayMapOf(
            StringDecrypt.decrypt2(byteArrayOf(), 137) to StringDecoder.decodeBytes(byteArrayOf(), 100)
        )

        is CodedIOException -> arrayMapOf(
            StringDecrypt.decrypt2(byteArrayOf(), 130) to StringDecrypt.decrypt2(byteArrayOf(), 157) + throwable.code
        )
        else -> arrayMapOf(
            StringDecrypt.decrypt2(byteArrayOf(), 11) to StringDecrypt.decrypt2(byteArrayOf(), 231)
        )
    }

    /**
     * Stores the message unchanged as the only value under one decoded key.
     */
    @JvmStatic
    fun messageMap(message: String): Map<String, String> = arrayMapOf(
        StringDecrypt.decrypt2(byteArrayOf(), 147) to message
    )
}
