/*
 * Pairs a FeatureGate with its index, and the companion constants give header and item type codes.
 */
package app.ui.state3

import app.feature.gate.ui.FeatureGate

data class IndexedItem(val index: Int, val itemValue: FeatureGate) {
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }
}
