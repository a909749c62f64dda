/*
 * Exception whose message is the text followed by the bracketed code.
 */
package app.device.params

class CodedException(val code: Int, val text: String) : Exception("$text[$code]") {
}
