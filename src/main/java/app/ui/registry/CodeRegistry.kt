package app.ui.registry

import app.feature.gate.ui.FeatureGate
import app.feature.gate.ui.RequestHelper

/** The codes of the tool cards that a card offers next: those of its code list that name a registered card. */
class CodeRegistry private constructor() {

    fun codesFor(gate: FeatureGate): List<Int> {
        val gates = RequestHelper.instance.gateMap()
        return gate.buildCodeList().filter { gates.containsKey(it) }.distinct()
    }

    companion object {
        private val sharedInstance by lazy { CodeRegistry() }
        fun get() = sharedInstance
    }
}
