/*
 * Holds observable date, time and weekday text, plus the Calendar they were formatted from, and
 * refreshes them at construction and whenever a watched broadcast arrives. onEnter registers the
 * receiver and onExit unregisters it; the ticking flag turns each into a one-way switch, so
 * repeated calls neither register twice nor unregister a receiver that is not registered.
 * onCleared routes through onExit, so the receiver is released with the view model.
 */
package app.clock.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import app.core.binding.AppLifecycleCallback
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import app.viewmodel2.BaseViewModel
import com.strings.codec.StringDecoder
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class ClockViewModel : BaseViewModel(), AppLifecycleCallback {

    private val logger = Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 252))

    val dateText = MutableLiveData<CharSequence?>()
    val timeText = MutableLiveData<CharSequence?>()
    val weekdayText = MutableLiveData<CharSequence?>()
    val currentTime = MutableLiveData<Calendar?>()

    /**
     * One Calendar instance is reused: each refresh mutates it in place, so every currentTime
     * update hands observers the same object.
     */
    private val calendar: Calendar by lazy {
        Calendar.getInstance().also {
            currentTime.postValue(it)
        }
    }

    private val formats = DateFormats()
    private val ticking = AtomicBoolean()

    // Refreshes the texts when one of the watched broadcast actions arrives.
    private val timeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (StringDecrypt.decrypt2(byteArrayOf(), 205) == intent.action ||
                StringDecrypt.decrypt2(byteArrayOf(), 212) == intent.action
            ) {
                refreshTimes()
            }
        }
    }

    override fun onExit() {
        // Only a true-to-false transition unregisters, so calling onExit from both the lifecycle
        // and onCleared is harmless.
        if (ticking.compareAndSet(true, false)) {
            application.unregisterReceiver(timeReceiver)
            logger.logDebug(StringDecoder.decode(byteArrayOf(), 207))
        }
    }

    override fun onEnter() {
        // Only a false-to-true transition registers, so a second onEnter without an onExit does
        // nothing.
        if (ticking.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(StringDecrypt.decrypt2(byteArrayOf(), 13))
                addAction(StringDecrypt.decrypt2(byteArrayOf(), 250))
            }
            application.registerReceiver(timeReceiver, filter)
            logger.logDebug(StringDecoder.decode(byteArrayOf(), 159))
        }
    }


    /**
     * Uses setValue rather than postValue, so it must run on the main thread; the receiver's
     * onReceive runs there by default.
     */
    fun refreshTimes() {
        calendar.also {
            it.timeInMillis = System.currentTimeMillis()
            currentTime.value = it
            dateText.value = DateFormat.format(formats.dateFormat, it)
            timeText.value = DateFormat.format(formats.timeFormat, it)
            weekdayText.value = DateFormat.format(formats.weekdayFormat, it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        onExit()
    }

    // Patterns for the date, time and weekday texts.
    class DateFormats {
        var dateFormat: String = StringDecrypt.decrypt2(byteArrayOf(), 106)
        var timeFormat: String = StringDecrypt.decrypt2(byteArrayOf(), 73)
        var weekdayFormat: String = StringDecoder.decode(byteArrayOf(), 233)
    }

    /**
     * This init block sits after the property initializers, so formats, ticking and timeReceiver
     * already exist when refreshTimes and onEnter run.
     */
    init {
        refreshTimes()
        onEnter()
    }

}
