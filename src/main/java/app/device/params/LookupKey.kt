/*
 * Three-string value key, equal only when all three strings match.
 */
package app.device.params

data class LookupKey(val namespace: String, val key: String, val tag: String) {

}
