/*
 * Returns the given string unchanged, as the CharSequence label for it.
 */
package app.diagnostics.info

internal object StringIdentityFormatter : (String) -> CharSequence {
    override fun invoke(p1: String): CharSequence {
        return p1
    }
}
