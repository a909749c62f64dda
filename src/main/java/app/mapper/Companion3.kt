/*
 * Loads the cached compliance config from KvStore under a decoded key and parses it with
 * JsonHelper into an ApiResponse of ComplianceConfig.
 */
package app.mapper

import app.cache.db.KvStore
import app.config2.ComplianceConfig
import app.file.crypto.JsonHelper
import app.session.model.ApiResponse
import com.b.x.StringDecoder
import com.google.gson.reflect.TypeToken

// Reads the cached compliance config JSON; returns null when nothing is stored.
fun companion3(): ApiResponse<ComplianceConfig>? {
    var response: ApiResponse<ComplianceConfig>? = null
    val s = KvStore.getString(StringDecoder.decodeBytes(byteArrayOf(), 129))
    // Only a nonempty string is parsed; an empty one leaves response null.
    if (s.length != 0) {
        // TypeToken keeps the generic arguments that erasure would drop, so the parser can build
        // ComplianceConfig inside ApiResponse.
        val type = object : TypeToken<ApiResponse<ComplianceConfig>?>() {}.getType()
        response = JsonHelper.fromJson6<ApiResponse<ComplianceConfig>>(
            s,
            type
        ) as ApiResponse<ComplianceConfig>
    }
    return response
}
