/*
 * Holds one string key with its string value, compared by content.
 */
package app.background

internal data class KeyValue(val key: String, val value: String)
