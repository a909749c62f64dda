/*
 * Signs lists of name/value pairs and builds parameter lists and an info map from AppSdk values.
 * Each signing method sorts the caller's list in place and joins the non-empty pairs. It then
 * appends a separator and the SDK app key and takes an MD5 hex digest of the result. sign and
 * encodeSigned add that digest to the list and return the rejoined list as URL-safe base64, while
 * signMd5 returns the digest itself. The builders read AppSdk on every call, so their results
 * reflect the SDK state at that moment.
 */
package app.activity.api

import app.telvezo.AppSdk
import app.text.decrypt.StringDecrypt
import com.codec.text.StringDecoder
import okio.ByteString.Companion.encodeUtf8

/**
 * 请求签名工具。
 *
 * 签名规则: 参数按 name 升序 → 跳过 name 或 value 为空的参数, 拼接为 "k=v" 串 → 末尾追加分隔串与 appKey
 *           → md5;签名参数加入后整体再 base64Url。
 */
object RequestSigner {
    // null 排在最后, 其余按 name 升序
    private val PAIR_COMPARATOR = Comparator<Pair<String, String>?> { a, b ->
        when {
            // Null entries sort last. Names are compared with String.compareTo, so ordering is
            // case-sensitive by UTF-16 code unit, and "Z" sorts before "a". Equal names return 0,
            // and the stable sort keeps them in their original order.
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    }

    /**
     * Pairs with an empty name or value are dropped, so an empty SDK value silently removes that
     * parameter from both the hash input and the returned query.
     */
    private fun buildQuery(params: List<Pair<String, String>>): String {
        return params.asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(StringDecrypt.decrypt(byteArrayOf(), 232)) { "${it.first}=${it.second}" }
    }

    fun sign(params: MutableList<Pair<String, String>>): String {
        // Sorting changes the caller's list, and the hash input depends on this order.
        params.sortWith(PAIR_COMPARATOR)

        var query = buildQuery(params)

        val sdk = AppSdk.getInstance()
        query += StringDecrypt.decrypt(byteArrayOf(), 164) + sdk.getAppKey()
        val key = query.encodeUtf8().md5().hex()

        // The digest pair is appended after sorting, so it always ends the final query. The list
        // keeps the pair afterwards, so signing the same list again would include it in the hash.
        params.add(StringDecoder.decode(byteArrayOf(), 122) to key)
        query = buildQuery(params)
        // base64Url encodes the UTF-8 bytes of the whole joined string, digest included.
        return query.encodeUtf8().base64Url()
    }

    /**
     * Computes the same hash as sign, but adds nothing to the list and returns the 32-character
     * lowercase hex digest directly.
     */
    fun signMd5(params: MutableList<Pair<String, String>>): String {
        params.sortWith(PAIR_COMPARATOR)

        var query = buildQuery(params)
        query += StringDecrypt.decrypt(byteArrayOf(), 17) + AppSdk.getInstance().getAppKey()
        return query.encodeUtf8().md5().hex()
    }

    fun encodeSigned(encode: Boolean, params: MutableList<Pair<String, String>>): String {
        params.sortWith(PAIR_COMPARATOR)

        var query = buildQuery(params)

        val sdk = AppSdk.getInstance()
        query += StringDecoder.decode(byteArrayOf(), 230) + sdk.getAppKey()
        val key = query.encodeUtf8().md5().hex()

        // Both extra pairs follow the sorted ones, the digest first and then the pair whose value
        // depends on encode.
        params.add(StringDecrypt.decrypt(byteArrayOf(), 22) to key)
        params.add(
            StringDecrypt.decrypt(byteArrayOf(), 63) to
                if (encode) StringDecoder.decode(byteArrayOf(), 216) else StringDecrypt.decrypt(byteArrayOf(), 50)
        )

        query = buildQuery(params)
        return query.encodeUtf8().base64Url()
    }

    fun getBaseParams(): List<Pair<String, String>> {
        val sdk = AppSdk.getInstance()
        val params = ArrayList<Pair<String, String>>()
        params.add(StringDecoder.decode(byteArrayOf(), 61) to sdk.getAppId())
        params.add(StringDecrypt.decrypt(byteArrayOf(), 36) to sdk.getVersion())
        params.add(StringDecoder.decode(byteArrayOf(), 149) to StringDecoder.decode(byteArrayOf(), 48))
        params.add(StringDecoder.decode(byteArrayOf(), 225) to sdk.getChannel())
        return params
    }

    fun getDeviceParams(): List<Pair<String, String>> {
        val sdk = AppSdk.getInstance()
        val params = ArrayList<Pair<String, String>>()
        params.add(StringDecoder.decode(byteArrayOf(), 47) to sdk.getOsName())
        params.add(StringDecoder.decode(byteArrayOf(), 162) to sdk.getOsVersion())
        params.add(StringDecrypt.decrypt(byteArrayOf(), 181) to sdk.getAppId())
        params.add(StringDecoder.decode(byteArrayOf(), 173) to sdk.getVersion())
        params.add(StringDecoder.decode(byteArrayOf(), 76) to StringDecoder.decode(byteArrayOf(), 181))
        // The timestamp is in milliseconds, so each call returns a different list.
        params.add(StringDecoder.decode(byteArrayOf(), 91) to System.currentTimeMillis().toString())
        params.add(StringDecrypt.decrypt(byteArrayOf(), 203) to sdk.getChannel())
        params.add(StringDecrypt.decrypt(byteArrayOf(), 106) to sdk.getDeviceId())
        params.add(StringDecoder.decode(byteArrayOf(), 159) to sdk.getOaid())
        params.add(StringDecrypt.decrypt(byteArrayOf(), 86) to sdk.getModel())
        params.add(StringDecoder.decode(byteArrayOf(), 212) to sdk.getManufacturer())
        return params
    }

    fun getSdkInfo(): Map<String, Any> {
        val sdk = AppSdk
        // LinkedHashMap keeps the entries in insertion order.
        val info = LinkedHashMap<String, Any>()
        info[StringDecoder.decode(byteArrayOf(), 209)] = sdk.getAppId()
        info[StringDecrypt.decrypt(byteArrayOf(), 171)] = sdk.getChannel()
        info[StringDecrypt.decrypt(byteArrayOf(), 50)] = sdk.getAppVersion()
        info[StringDecrypt.decrypt(byteArrayOf(), 104)] = sdk.accountId
        info[StringDecoder.decode(byteArrayOf(), 7)] = sdk.getAndroidId()
        return info
    }
}
