package com.app.feature.report

import app.telvezo.EventTracker

/**
 * LaunchActivity's reports on a tool card's run, under the card's name: its leave prompt shown, the choice made
 * there, a back press after the last step, and the run's end (with its track data), through the app's three-field
 * event ([EventTracker.trackEventFields]); the step is the field's [Step] name.
 */
object AdTemplateView {
    enum class Step { SHOW, ACTION, BACK, FINISH }

    private fun report(name: String, step: Step, value: String = "") {
        EventTracker.trackEventFields(name, step.name.lowercase(), value, "")
    }

    @JvmStatic
    fun trackShow(name: String) = report(name, Step.SHOW)

    @JvmStatic
    fun trackAction(name: String, action: String) = report(name, Step.ACTION, action)

    @JvmStatic
    fun trackBack(name: String) = report(name, Step.BACK)

    @JvmStatic
    fun trackFinish(trackData: String, name: String) = report(name, Step.FINISH, trackData)
}
