package app.feature.gate.ui

/** The tool cards by their id, as the step flow (AnimationLoader) looks them up: [RequestHelper]'s table. */
class FeatureGateRegistry private constructor() {

    fun getLabelById(id: Int): FeatureGate? = RequestHelper.instance.gateMap()[id]

    companion object {
        private val shared by lazy { FeatureGateRegistry() }

        @JvmStatic
        fun getInstance(): FeatureGateRegistry = shared
    }
}
