/*
 * An immutable presence flag with optional code, text and payload.
 */
package app.bundle.store

open class Option(val present: Boolean, val code: Int = 0, val text: String = "", val payload: Any? = null) {
    companion object {
        val some: Option = Option(true)
        val none: Option = Option(false)
    }
}
