package app.fragment.ui

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Countdown bound to a lifecycle: it stops when the owner pauses and continues
 * with the remaining time when the owner resumes.
 */
internal class AdTemplateView(val lifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {
    companion object {
        private const val DEFAULT_DELAY_MS: Long = 3000
        private const val TICK_INTERVAL_MS: Long = 1000
    }

    private var countingDown: Boolean = false
    private var timer: CountDownTimer? = null
    private var onTick: (Int) -> Unit = {}
    private var onFinish: () -> Unit = {}
    private var remainingMillis = DEFAULT_DELAY_MS

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private fun startTimer() {
        if (remainingMillis <= 0L) {
            return
        }
        timer = object : CountDownTimer(remainingMillis, TICK_INTERVAL_MS) {
            override fun onFinish() {
                remainingMillis = 0
                countingDown = false
                this@AdTemplateView.onFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                countingDown = true
                remainingMillis = millisUntilFinished
                this@AdTemplateView.onTick((millisUntilFinished / 1000).toInt())
            }
        }.start()
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    fun setCallbacks(onTick: (Int) -> Unit, onFinish: () -> Unit) {
        this.onTick = onTick
        this.onFinish = onFinish
    }

    override fun onCreate(owner: LifecycleOwner): Unit {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner): Unit {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner): Unit {
        super.onResume(owner)
        if (!countingDown) {
            startTimer()
        }
    }

    override fun onPause(owner: LifecycleOwner): Unit {
        super.onPause(owner)
        timer?.cancel()
        countingDown = false
    }

    override fun onStop(owner: LifecycleOwner): Unit {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner): Unit {
        super.onDestroy(owner)
        timer?.cancel()
    }
}
