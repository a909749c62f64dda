/*
 * Accepts an int and ignores it, for places that require an int callback.
 */
package app.diagnostics.info

internal object NoOpIntConsumer2 : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
