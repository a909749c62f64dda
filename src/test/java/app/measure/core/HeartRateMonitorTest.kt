package app.measure.core

import android.view.SurfaceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HeartRateMonitorTest {

    private val rates = mutableListOf<Int>()
    private val fingers = mutableListOf<Boolean>()

    private val listener = object : MeasurementListener {
        override fun onFingerDetected(flag: Boolean) { fingers.add(flag) }
        override fun onBeatCount(beatCount: Double) {}
        override fun onHeartRate(heartRate: Int) { rates.add(heartRate) }
        override fun onError(errorCode: Int) {}
    }

    /** A 4x4 NV21 frame of one colour: luma y, chroma u (Cb) and v (Cr). */
    private fun frame(y: Int, u: Int, v: Int): ByteArray {
        val data = ByteArray(4 * 4 * 3 / 2)
        for (i in 0 until 16) data[i] = y.toByte()
        for (i in 16 until data.size step 2) { data[i] = v.toByte(); data[i + 1] = u.toByte() }
        return data
    }

    // A lit finger on the lens (red frames) whose red dips every 800 ms gives 75 beats a minute,
    // as ProgressFragment's camera frames reach the monitor.
    @Test
    fun fingerPulseGivesBeatsPerMinute() {
        val context = RuntimeEnvironment.getApplication()
        val monitor = HeartRateMonitor(context, SurfaceView(context), listener, 1)
        monitor.start()
        for (i in 0 until 200) {
            val dip = i % 20 < 5
            monitor.processFrame(frame(if (dip) 78 else 86, 103, 202), 4, 4)
            ShadowSystemClock.advanceBy(Duration.ofMillis(40))
        }
        assertTrue(fingers.all { it })
        assertTrue(rates.isNotEmpty())
        assertEquals(75.0, rates.last().toDouble(), 2.0)
    }

    // A grey frame (no finger) is reported as such and counts no beat.
    @Test
    fun noFingerCountsNothing() {
        val context = RuntimeEnvironment.getApplication()
        val monitor = HeartRateMonitor(context, SurfaceView(context), listener, 1)
        monitor.start()
        for (i in 0 until 100) {
            monitor.processFrame(frame(if (i % 20 < 5) 100 else 120, 128, 128), 4, 4)
            ShadowSystemClock.advanceBy(Duration.ofMillis(40))
        }
        assertFalse(fingers.any { it })
        assertTrue(rates.isEmpty())
    }
}
