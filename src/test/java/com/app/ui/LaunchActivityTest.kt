package com.app.ui

import android.content.Intent
import app.download.model2.DownloadTask
import app.download.model2.ParcelRecord
import app.feature.gate.ui.FeatureGate
import app.feature.gate.ui.GateState
import app.feature.gate.ui.RequestHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * com.app.ui.LaunchActivity runs a card's five steps. It takes the card by the id in its extra (the extra's name is
 * a hidden string, so the empty name) from RequestHelper's table, hands it to its view model and starts its step
 * chain on the main thread. The first step sets the card's state to CONSENT and then writes its first log line:
 * LogHelper's logger is made for a hidden name (System.getProperty("") throws), so the run ends there, before the
 * card's first page (ToolbarFragment) is shown.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @Test
    fun takesTheCardAndEndsInItsFirstStepAtTheHiddenLogName() {
        val card = object : FeatureGate() {
            override fun createSettings() = DownloadTask(9001, "", "card", "", "", "", "", "")
        }
        RequestHelper.instance.gateMap()[9001] = card
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), LaunchActivity::class.java)
                .putExtra("", ParcelRecord(9001))
            val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
            ShadowLooper.idleMainLooper()

            assertEquals(GateState.CONSENT, card.state)
            assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        } finally {
            RequestHelper.instance.gateMap().remove(9001)
        }
    }
}
