/*
 * Formats an ad style request as category:name followed by its value. When params is non-empty,
 * the params are appended, joined with a decoded separator; null and empty params take the same
 * branch.
 */
package app.diagnostics.info

import app.ads.config.AdStyleGroup
import app.text.decrypt.StringDecrypt
import com.strings.decode.StringDecoder

object ItemSummaryFormatter : (AdStyleGroup.Request2) -> CharSequence {
    override fun invoke(request: AdStyleGroup.Request2): CharSequence {
        val params = request.params
        return if (params.isNullOrEmpty()) {
            "${request.category}:${request.name}${StringDecrypt.decrypt2(byteArrayOf(), 201)}${request.value}]"
        } else {
            "${request.category}:${request.name}${StringDecrypt.decrypt2(byteArrayOf(), 166)}${request.value}${StringDecoder.decode(byteArrayOf(), 173)}${params.joinToString(StringDecoder.decode(byteArrayOf(), 215)) { it }})"
        }
    }
}
