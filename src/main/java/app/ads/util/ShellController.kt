package app.ads.util

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.base.AppHolder

/** The device's battery as the boost and battery cards read it. */
object ShellController {

    /** Hours of use that a full battery gives, for the estimate of the time left. */
    private const val FULL_BATTERY_HOURS = 24

    /** The battery level in percent (0..100), from the sticky battery broadcast; -1 when it is not known. */
    @JvmStatic
    fun getBatteryLevel(): Int {
        val intent: Intent = AppHolder.instance.getApplication()
            .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return -1
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (level < 0 || scale <= 0) return -1
        return level * 100 / scale
    }

    /** The time the battery still lasts at its level, as hours and minutes ("5h12m"). */
    @JvmStatic
    fun getFormattedDuration(): String {
        val level = getBatteryLevel().coerceAtLeast(0)
        val minutes = level * FULL_BATTERY_HOURS * 60 / 100
        return "${minutes / 60}h${minutes % 60}m"
    }
}
