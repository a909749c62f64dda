/*
 * Runs a countdown with vibration and progress reporting, driven by a state machine that the owner
 * steps through with advanceState. Each assignment to stateValue fires its observer, which starts,
 * halts or resumes a CountDownTimer and calls the matching callback, while currentState mirrors
 * the value so that reset can set it directly without firing the observer. The timer's ticks turn
 * the tick count into a progress value clamped at MAX_PROGRESS, and finishing or a lifecycle pause
 * clears all counters back to their defaults.
 */
package app.cache.storage

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log2.Logger2 as Log2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlin.properties.Delegates

class VibrationTimer(context: Context) : DefaultLifecycleObserver {

    /**
     * The service name is decoded at runtime and the result is cast to Vibrator.
     */
    private val vibrator = context.getSystemService(StringDecoder.decodeBytes(byteArrayOf(), 64)) as Vibrator
    private var timer: CountDownTimer? = null

    private var onStartCallback: () -> Unit = {}
    private var onProgressListener: (Int) -> Unit = {}
    private var onFinishCallback: () -> Unit = {}
    private var onPauseCallback: () -> Unit = {}
    private var onCancelCallback: () -> Unit = {}

    private var duration = DEFAULT_DURATION_MS
    private var elapsedMillis = 0L
    private var progress = 0
    private var currentState = STATE_UNSET
    private var tickCount = 0
    private var baseProgress = 0
    /**
     * The observer fires on every assignment, even an unchanged value. Setting STATE_RUNNING halts
     * the timer and saves the progress so far, while STATE_PAUSED restarts the timer for the time
     * that remained.
     */
    private var stateValue by Delegates.observable(STATE_UNSET) { _, oldVal, newVal ->
        currentState = newVal
        when (newVal) {
            STATE_IDLE -> startVibration()
            STATE_RUNNING -> {
                cancelTimer()
                baseProgress = progress
                onPauseCallback()
            }
            STATE_PAUSED -> {
                // Continue with the remaining time from the last tick
                duration = elapsedMillis
                tickCount = 0
                startVibration()
            }
            STATE_STOPPED -> reset()
        }
    }

    companion object {
        const val STATE_UNSET = -1
        const val STATE_RUNNING = 1
        const val STATE_PAUSED = 2
        const val STATE_IDLE = 0
        const val STATE_STOPPED = 3

        private const val DEFAULT_DURATION_MS = 20_000L
        private const val TICK_INTERVAL_MS = 200L
        private const val MAX_PROGRESS = 100

        private val ENCODED_LABEL = StringDecoder.decodeBytes(byteArrayOf(), 162)
    }

    private fun vibrateWaveform(
        pattern: LongArray = longArrayOf(0L, 100L),
        amplitudes: IntArray = intArrayOf(255, 255),
        repeat: Int = 0
    ) {
        // From API 26 the waveform with amplitudes is used; older devices get a fixed pattern with
        // the same repeat index.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val effect = VibrationEffect.createWaveform(pattern, amplitudes, repeat)
            vibrator.vibrate(effect)
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(longArrayOf(0L, 1000L), repeat)
        }
    }

    private fun startTimer() {
        // A new timer is built only when none exists, so callers run cancelTimer first to restart
        // with the current duration.
        if (timer == null) {
            timer = object : CountDownTimer(duration, TICK_INTERVAL_MS) {
                override fun onFinish() {
                    onFinishCallback()
                    // Passing true suppresses onCancelCallback, so a natural finish reports only
                    // onFinish.
                    reset(true)
                }

                override fun onTick(millisUntilFinished: Long) {
                    tickCount++
                    elapsedMillis = millisUntilFinished
                    // Progress equals the tick count: tick 30 gives 30/100f*100 = 30. At 200 ms
                    // per tick, the default 20 s reaches about 100 ticks.
                    val ratio = tickCount / 100f
                    val percent = (ratio * MAX_PROGRESS).toInt()
                    val value = if (stateValue == STATE_PAUSED) {
                        // After a resume the count restarts from zero and adds to the saved
                        // progress: base 40 plus 25 ticks gives 65, and 90 plus 20 is clamped to
                        // 100.
                        val total = baseProgress + percent
                        if (total > MAX_PROGRESS) MAX_PROGRESS else total
                    } else {
                        percent
                    }
                    progress = value
                    Log2.logLegacyWarn(
                        StringDecrypt.decrypt(byteArrayOf(), 215),
                        StringDecoder.decodeBytes(byteArrayOf(), 138) + stateValue +
                            StringDecrypt.decrypt(byteArrayOf(), 15) + value
                    )
                    onProgressListener(value)
                }
            }.start()
        }
    }

    /**
     * Nulling timer lets startTimer create a fresh one.
     */
    private fun cancelTimer() {
        vibrator.cancel()
        timer?.cancel()
        timer = null
    }

    private fun reset(skipCancel: Boolean = false) {
        // Sets currentState directly so the observer does not fire, leaving stateValue at its last
        // value.
        currentState = STATE_STOPPED
        duration = DEFAULT_DURATION_MS
        elapsedMillis = 0L
        progress = 0
        tickCount = 0
        baseProgress = 0
        cancelTimer()
        if (!skipCancel) onCancelCallback()
    }

    private fun startVibration(
        pattern: LongArray = longArrayOf(0L, 1000L),
        amplitudes: IntArray = intArrayOf(255, 255),
        repeat: Int = 0
    ) {
        cancelTimer()
        startTimer()
        onStartCallback()
        // A repeat of 0 loops the pattern from its start until cancelTimer stops it.
        vibrateWaveform(pattern, amplitudes, repeat)
    }

    /**
     * Cycles UNSET or STOPPED to IDLE, then IDLE to RUNNING, and alternates RUNNING and PAUSED
     * after that.
     */
    fun advanceState() {
        when (currentState) {
            STATE_UNSET, STATE_STOPPED -> stateValue = STATE_IDLE
            STATE_IDLE -> stateValue = STATE_RUNNING
            STATE_RUNNING -> stateValue = STATE_PAUSED
            STATE_PAUSED -> stateValue = STATE_RUNNING
        }
    }

    fun setCallbacks(
        onStart: () -> Unit,
        onProgress: (Int) -> Unit = {},
        onFinish: () -> Unit = {},
        onPause: () -> Unit = {},
        onCancel: () -> Unit = {}
    ) {
        onStartCallback = onStart
        onProgressListener = onProgress
        onFinishCallback = onFinish
        onPauseCallback = onPause
        onCancelCallback = onCancel
    }

    override fun onPause(owner: LifecycleOwner) {
        // Pausing the lifecycle owner stops the timer and vibration and fires onCancelCallback.
        reset()
    }

    fun vibrate() {
        // A repeat of -1 plays the default pattern once without looping.
        vibrateWaveform(repeat = -1)
    }
}
