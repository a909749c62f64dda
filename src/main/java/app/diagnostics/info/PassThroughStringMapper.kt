/*
 * Maps a string to a CharSequence by returning it unchanged.
 */
package app.diagnostics.info

object PassThroughStringMapper : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = value
}
