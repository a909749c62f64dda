package app.feature.gate.ui

/** Where a tool card stands; a card starts INITIAL (FeatureGate.state). */
enum class GateState {
    INITIAL
}
