/*
 * Converts every map value to its toString form, keeping the source's iteration order through a
 * LinkedHashMap.
 */
package app.analytics.core

fun EventSink.stringifyValues(source: Map<String, Any>): Map<String, String> {
    if (source.isEmpty()) return emptyMap()
    val result = LinkedHashMap<String, String>(source.size)
    for ((key, value) in source) {
        result[key] = value.toString()
    }
    return result
}
