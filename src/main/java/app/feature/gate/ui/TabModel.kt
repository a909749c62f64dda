package app.feature.gate.ui

/** The five steps of com.app.ui.LaunchActivity in the order that it runs them; its back key compares them. */
object TabModel {
    const val CONSENT = 1
    const val PRIVACY = 2
    const val DISMISS = 3
    const val RETRY = 4
    const val SHOW_FRAGMENT = 5
}
