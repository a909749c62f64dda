package app.feature.gate.ui

/**
 * The tool cards by their id (FeatureGate.findById, getLabelById) and the mode that picks their code lists
 * (FeatureGate.buildCodeList).
 */
class RequestHelper private constructor() {

    enum class Mode { BASIC, STANDARD, FULL }

    var currentMode: Mode = Mode.BASIC

    private val gates: MutableMap<Int, FeatureGate> by lazy(MapFactory)

    fun gateMap(): MutableMap<Int, FeatureGate> = gates

    companion object {
        val instance: RequestHelper by lazy { RequestHelper() }
    }
}
