/*
 * Groups three strings, with equality and copying generated as a data class.
 */
package app.background

internal data class TextTriple(val first: String, val second: String, val third: String)
