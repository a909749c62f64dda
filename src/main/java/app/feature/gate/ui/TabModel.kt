package app.feature.gate.ui

/** The five steps of com.app.ui.LaunchActivity in the order that it runs them, as the card's [GateState]. */
object TabModel {
    @JvmField val CONSENT = GateState.CONSENT
    @JvmField val PRIVACY = GateState.PRIVACY
    @JvmField val DISMISS = GateState.DISMISS
    @JvmField val RETRY = GateState.RETRY
    @JvmField val SHOW_FRAGMENT = GateState.SHOW_FRAGMENT
}
