/*
 * A zero-argument function that builds a new AdContext on each call.
 */
package app.feature.gate.ui

object InstanceFactory : Function0<AdContext> {
    override fun invoke() = AdContext()
}
