package app.callback2

import app.ads.log.AdLoader
import app.database.EventRecord
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * Post-processes an [EventRecord] after it has been built.
 *
 * - Maps the event title to its value using [AdLoader].
 * - For one event title whose properties carry a specific primitive value,
 *   overrides the mapped value with a fixed one.
 */
class ResultMapper : PairConsumer<Any, EventRecord> {
    override fun accept(matchResult: Any, record: EventRecord) {
        record.value = AdLoader.instance.lookup(record.title)
        runCatching {
            if (record.title == StringDecoder.decodeBytes(byteArrayOf(),100) && record.properties != null) {
                val obj = record.properties!!
                val codeElement = obj.get(StringDecrypt.decrypt2(byteArrayOf(),120))
                if (codeElement != null && codeElement.isJsonPrimitive && codeElement.asString == StringDecoder.decodeBytes(byteArrayOf(),237)) {
                    record.value = StringDecrypt.decrypt2(byteArrayOf(),110 + 67)
                }
            }
        }
    }

    /**
     * Maps a raw event [key] to its final title.
     *
     * For one key whose [properties] carry a specific value, a fixed title is returned;
     * otherwise the key is looked up in [AdLoader].
     */
    fun mapKey(key: String, properties: Map<String, Any>?): String {
        if (key == StringDecoder.decodeBytes(byteArrayOf(),86) && properties != null) {
            val codeValue = properties[StringDecoder.decodeBytes(byteArrayOf(),183)]
            if (codeValue == StringDecoder.decodeBytes(byteArrayOf(),167)) {
                return StringDecrypt.decrypt2(byteArrayOf(),110)
            }
        }
        return AdLoader.instance.lookup(key)
    }
}
