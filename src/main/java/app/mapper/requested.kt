/*
 * Loads the cached rule config from KvStore under a decrypted key and parses it into an
 * ApiResponse of RuleConfig.
 */
package app.mapper

import app.cache.db.KvStore
import app.config2.RuleConfig
import app.file.crypto.JsonHelper
import app.session.model.ApiResponse
import app.text.decrypt.StringDecrypt
import com.google.gson.reflect.TypeToken

// Reads the cached rule config JSON; returns null when nothing is stored.
fun requested(): ApiResponse<RuleConfig>? {
    var response: ApiResponse<RuleConfig>? = null
    val s = KvStore.getString(StringDecrypt.decrypt2(byteArrayOf(), 127))
    // Only a nonempty string is parsed; otherwise the null initial value is returned.
    if (s.length != 0) {
        // This token names a non-nullable ApiResponse, unlike the compliance reader's nullable
        // one.
        val type = object : TypeToken<ApiResponse<RuleConfig>>() {}.getType()
        response = JsonHelper.fromJson6<ApiResponse<RuleConfig>>(
            s,
            type
        ) as ApiResponse<RuleConfig>
    }
    return response
}
