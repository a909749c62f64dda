package app.feature.gate.ui

/**
 * Where a tool card's run stands (FeatureGate.state): INITIAL, then com.app.ui.LaunchActivity's five steps in
 * the order that it runs them (its back key compares them).
 */
enum class GateState {
    INITIAL, CONSENT, PRIVACY, DISMISS, RETRY, SHOW_FRAGMENT
}
