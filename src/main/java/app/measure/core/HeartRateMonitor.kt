package app.measure.core

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.SurfaceView
import app.camera.preview.Camera2Preview
import app.camera.preview.CameraProxy
import app.camera.preview.PreviewListener
import app.camera.yuv.YuvUtils
import app.measure.processing.FrameProcessor

/**
 * Measures the heart rate from a finger held on the camera lens, with the torch on: each preview frame's
 * average red tells whether a finger covers the lens, and after start() each pulse, a dip of the red
 * below its running mean, counts as a beat. The rate is the beats per minute over the beats counted.
 * cameraApi 1 takes the legacy camera (which lights the torch), any other value Camera2.
 */
class HeartRateMonitor(
    private val context: Context,
    surfaceView: SurfaceView,
    private val listener: MeasurementListener,
    cameraApi: Int
) : FrameProcessor {

    private val preview: PreviewListener =
        if (cameraApi == 1) CameraProxy(context, surfaceView, this) else Camera2Preview(context, surfaceView, this)

    @Volatile
    private var measuring = false
    private var mean = -1.0
    private var belowMean = false
    private val beatTimes = ArrayList<Long>()

    /** Opens the camera for a preview of the given size. */
    fun setLevel(size: Int) {
        preview.onSizeChanged(size)
    }

    /** Turns the torch on or off, so that the finger on the lens is lit. */
    fun setFingerDetected(on: Boolean) {
        preview.setMirrored(on)
    }

    fun start() {
        synchronized(beatTimes) {
            clearSamples()
            measuring = true
        }
    }

    fun reset() {
        synchronized(beatTimes) {
            measuring = false
            clearSamples()
        }
    }

    fun stop() {
        reset()
        preview.setMirrored(false)
        preview.stop()
    }

    fun vibrate(millis: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(millis)
        }
    }

    override fun processFrame(data: ByteArray, width: Int, height: Int) {
        val rgb = YuvUtils.averageRgb(data, width, height) ?: return
        val red = rgb[0]
        val finger = red >= MIN_RED && rgb[1] * 2 < red && rgb[2] * 2 < red
        listener.onFingerDetected(finger)
        synchronized(beatTimes) {
            if (!finger) {
                clearSamples()
                return
            }
            if (measuring) {
                addSample(red, SystemClock.elapsedRealtime())
            }
        }
    }

    override fun reportError(code: Int) {
        listener.onError(code)
    }

    private fun clearSamples() {
        mean = -1.0
        belowMean = false
        beatTimes.clear()
    }

    private fun addSample(red: Int, time: Long) {
        if (mean < 0) {
            mean = red.toDouble()
            return
        }
        mean = mean * (1 - MEAN_WEIGHT) + red * MEAN_WEIGHT
        if (!belowMean && red < mean - HYSTERESIS) {
            belowMean = true
            if (beatTimes.isEmpty() || time - beatTimes.last() >= MIN_BEAT_INTERVAL_MS) {
                beatTimes.add(time)
                listener.onBeatCount(beatTimes.size.toDouble())
                if (beatTimes.size > 2) {
                    val span = beatTimes.last() - beatTimes.first()
                    if (span > 0) {
                        listener.onHeartRate(((beatTimes.size - 1) * 60000.0 / span).toInt())
                    }
                }
            }
        } else if (belowMean && red > mean + HYSTERESIS) {
            belowMean = false
        }
    }

    private companion object {
        /** Below this average red, no finger covers the lit lens. */
        const val MIN_RED = 90
        const val MEAN_WEIGHT = 0.1
        const val HYSTERESIS = 0.5
        /** 180 beats a minute at most. */
        const val MIN_BEAT_INTERVAL_MS = 333L
    }
}
