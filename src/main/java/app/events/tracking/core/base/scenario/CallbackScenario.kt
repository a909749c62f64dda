package app.events.tracking.core.base.scenario

/**
 * The push callbacks' scenario (PushOpenActivity, PushWakeActivity, PushClickActivity): [wakeScenario] marks that a
 * push woke the app and gives that scenario; [current] is the last one marked.
 */
object CallbackScenario {
    enum class Scenario { NONE, WAKE }

    @Volatile
    private var current: Scenario = Scenario.NONE

    @JvmStatic
    fun wakeScenario(): Scenario {
        current = Scenario.WAKE
        return current
    }

    fun current(): Scenario = current
}
