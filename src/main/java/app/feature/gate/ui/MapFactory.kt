/*
 * Each call returns a new empty LinkedHashMap, which iterates in insertion order.
 */
package app.feature.gate.ui

object MapFactory : Function0<MutableMap<Int, FeatureGate>> {
    override fun invoke()
        = LinkedHashMap<Int, FeatureGate>()
}
